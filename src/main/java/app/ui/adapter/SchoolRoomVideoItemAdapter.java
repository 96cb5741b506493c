package app.ui.adapter;

import android.graphics.Color;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.SchoolRoomDetailBean;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

public class SchoolRoomVideoItemAdapter extends b_2<SchoolRoomDetailBean.DataBean.ArticleListBeanX
        .ArticleListBean, d_2> {

    public SchoolRoomVideoItemAdapter(List<SchoolRoomDetailBean.DataBean.ArticleListBeanX
            .ArticleListBean> datas) {
        super(R.layout.video_item_1, datas);
    }

    @Override
    public void a(d_2 helper, SchoolRoomDetailBean.DataBean.ArticleListBeanX
            .ArticleListBean item) {
        helper.a(R.id.videoName, item.getTitle());
        if (item.isPlay()) {
            helper.d(R.id.videoName, Color.parseColor(""));
        } else {
            helper.d(R.id.videoName, Color.parseColor(""));
        }
        if (item.getMultiType() == 1) {
            helper.c(R.id.type, R.mipmap.home_article_audio);
        } else {
            helper.c(R.id.type, R.mipmap.home_article_video);
        }
    }
}
