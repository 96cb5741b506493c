/*
 * Binds periodical article list entries into periodical_ariticle_list_item rows, loading the image
 * through CommonUtils.loadThumbnail and showing the title and a viewMode marker.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.PeriodicalAriticleListBean;

import app.util.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PeriodicalArticleListAdapter extends BaseQuickAdapter<PeriodicalAriticleListBean.DataBean, BaseViewHolder> {

    public PeriodicalArticleListAdapter(List<PeriodicalAriticleListBean.DataBean> data) {
        super(R.layout.periodical_ariticle_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PeriodicalAriticleListBean.DataBean item) {
        CommonUtils.loadThumbnail(helper.itemView.getContext(), item.getImgUrl(), (ImageView) helper.getView(R.id.imgUrl));
        helper.setText(R.id.title, item.getTitle());
        // viewMode 0 shows the marker and 1 makes it INVISIBLE; any other value leaves the
        // visibility a recycled row had before.
        if(item.getViewMode() == 0){
            helper.getView(R.id.viewMode).setVisibility(View.VISIBLE);
        }
        else if(item.getViewMode() == 1){
            helper.getView(R.id.viewMode).setVisibility(View.INVISIBLE);
        }
    }

}
