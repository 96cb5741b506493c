/*
 * Binds periodical list entries to article_list_item rows, loading the cover through
 * CommonUtils.loadThumbnail and filling title, author and intro. Once the title has been laid out,
 * the intro's maximum line count is set from how many lines the title wrapped to.
 */
package app.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.SchoolRoomPeriodicalListBean;

import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArticleListAdapter extends BaseQuickAdapter<SchoolRoomPeriodicalListBean.DataBean, BaseViewHolder> {

    public ArticleListAdapter(List<SchoolRoomPeriodicalListBean.DataBean> data) {
        super(R.layout.article_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SchoolRoomPeriodicalListBean.DataBean item) {
        CommonUtils.loadThumbnail(helper.itemView.getContext(), item.getCoverImg(), (ImageView) helper.getView(R.id.imgUrl));
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.author, item.getAuthor());
        helper.setText(R.id.intro, item.getIntro());
        // 根据标题行数调整简介的最大行数
        helper.getView(R.id.title).post(()->{
            if(((TextView)helper.getView(R.id.title)).getLineCount()==1){
                ((TextView)helper.getView(R.id.intro)).setMaxLines(2);
            }else if(((TextView)helper.getView(R.id.title)).getLineCount()==2){
                ((TextView)helper.getView(R.id.intro)).setMaxLines(1);
            }
        });
    }
}
