/*
 * Binds a category's video rows with the title, a text color for the play state and a type icon.
 */
package app.ui.adapter;

import android.graphics.Color;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.SchoolRoomDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SchoolRoomVideoItemAdapter extends BaseQuickAdapter<SchoolRoomDetailBean.DataBean.ArticleListBeanX
        .ArticleListBean, BaseViewHolder> {

    public SchoolRoomVideoItemAdapter(List<SchoolRoomDetailBean.DataBean.ArticleListBeanX
            .ArticleListBean> datas) {
        super(R.layout.video_item_1, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, SchoolRoomDetailBean.DataBean.ArticleListBeanX
            .ArticleListBean item) {
        helper.setText(R.id.videoName, item.getTitle());
        // Colors are set in both branches on every bind, so a reused row never keeps the previous
        // row's highlight.
        if (item.isPlay()) {
            helper.setTextColor(R.id.videoName, Color.parseColor("#25506B"));
        } else {
            helper.setTextColor(R.id.videoName, Color.parseColor("#333333"));
        }
        // multiType 1 shows the audio icon. Every other value shows the video icon.
        if (item.getMultiType() == 1) {
            helper.setImageResource(R.id.type, R.mipmap.home_article_audio);
        } else {
            helper.setImageResource(R.id.type, R.mipmap.home_article_video);
        }
    }
}
