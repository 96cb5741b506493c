package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.MainBean;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import app.util.CommonUtils;

import java.util.List;

public class HomeArticleAdapter extends b_2<MainBean.DataBean
        .ArticleListBean, d_2> {
    public List<MainBean.DataBean.ArticleListBean> articleList;

    public HomeArticleAdapter(List<MainBean.DataBean.ArticleListBean> datas) {
        super(R.layout.home_article_item, datas);
        articleList = datas;
    }

    @Override
    public void a(d_2 helper, MainBean.DataBean.ArticleListBean item) {
        ImageView imgUrl = (ImageView) helper.d(R.id.imgUrl);
        CommonUtils.loadThumbnail(helper.a.getContext(), item.getImgUrl(), imgUrl);
        helper.a(R.id.title, item.getTitle());
        if (helper.d() == articleList.size() - 1) {
            helper.d(R.id.tips).setVisibility(View.INVISIBLE);
        }
        if (item.getMultiType() == 1) {
            helper.c(R.id.home_article_type, R.mipmap.home_article_audio);
            helper.a(R.id.time, "");
            helper.c(R.id.imgUrl_type, R.mipmap.home_article_audio_bg);
        } else if (item.getMultiType() == 2) {
            helper.c(R.id.home_article_type, R.mipmap.home_article_video);
            helper.a(R.id.time, "");
            helper.c(R.id.imgUrl_type, R.mipmap.home_article_video_bg);
        }
        helper.a(R.id.readNum, item.getReadNum() + "");
    }
}
