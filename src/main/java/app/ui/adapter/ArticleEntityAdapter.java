/*
 * Binds article entity rows: BaseQuickAdapter inflates article_entity_item for each list item and
 * calls convert, which loads the image URL through Glide and fills the title, label and read count
 * into that row's views.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.ArticleDetailbean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArticleEntityAdapter extends BaseQuickAdapter<ArticleDetailbean.DataBean.ArticleEntityListBean, BaseViewHolder> {

    public ArticleEntityAdapter(List<ArticleDetailbean.DataBean.ArticleEntityListBean> data) {
        super(R.layout.article_entity_item, data);
    }


    @Override
    public void convert(BaseViewHolder helper, ArticleDetailbean.DataBean.ArticleEntityListBean item) {
        Glide.with(helper.itemView.getContext()).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.imgUrl));
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.remark, item.getLabel());
        // Concatenating with "" turns the numeric read count into a String, so the text overload
        // of setText is used.
        helper.setText(R.id.readNum, item.getReadNum()+"");
    }
}
