package app.ui.adapter;

import android.widget.ImageView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.ArticleDetailbean;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

/**
 * Binds the cover image, title, read count, and the label, which is shown in the remark view.
 */
public class ArticleEntityAdapter extends b_2 {

    public ArticleEntityAdapter(List<ArticleDetailbean.DataBean.ArticleEntityListBean> data) {
        super(R.layout.article_entity_item, data);
    }


    @Override
    public void a(d_2 helper, Object object) {
        ArticleDetailbean.DataBean.ArticleEntityListBean item = (ArticleDetailbean.DataBean.ArticleEntityListBean) object;
        e.f.a.c_2.d(helper.a.getContext()).a(item.getImgUrl()).a((ImageView) helper.d(R.id.imgUrl));
        helper.a(R.id.title, item.getTitle());
        helper.a(R.id.remark, item.getLabel());
        helper.a(R.id.readNum, item.getReadNum()+"");
    }
}
