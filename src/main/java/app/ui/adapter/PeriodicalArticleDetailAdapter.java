/*
 * Binds periodical article detail entries: each row shows the image at imgUrl, the title, and a
 * viewMode marker whose visibility follows the item.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wc.ebook.R;
import com.wc.ebook.model.bean.PeriodicalArticleDetailListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Uses the same periodical_ariticle_list_item layout as PeriodicalArticleListAdapter, but loads
 * the image through Glide.
 */
public class PeriodicalArticleDetailAdapter extends BaseQuickAdapter<PeriodicalArticleDetailListBean.DataBean, BaseViewHolder> {

    public PeriodicalArticleDetailAdapter(List<PeriodicalArticleDetailListBean.DataBean> data) {
        super(R.layout.periodical_ariticle_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PeriodicalArticleDetailListBean.DataBean item) {
        Glide.with(helper.itemView.getContext()).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.imgUrl));
        helper.setText(R.id.title, item.getTitle());
        // viewMode 0 shows the marker and 1 hides it with INVISIBLE, keeping its space; any other
        // value leaves the visibility a recycled row had.
        if(item.getViewMode() == 0){
            helper.getView(R.id.viewMode).setVisibility(View.VISIBLE);
        }
        else if(item.getViewMode() == 1){
            helper.getView(R.id.viewMode).setVisibility(View.INVISIBLE);
        }
    }

}
