package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.PeriodicalArticleDetailListBean;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

/**
 * Uses the same periodical_ariticle_list_item layout as PeriodicalArticleListAdapter, but loads
 * the image through the e.f.a.c_2 chain.
 */
public class PeriodicalArticleDetailAdapter extends b_2 {

    public PeriodicalArticleDetailAdapter(List<PeriodicalArticleDetailListBean.DataBean> data) {
        super(R.layout.periodical_ariticle_list_item, data);
    }

    @Override
    public void a(d_2 helper, Object object) {
        PeriodicalArticleDetailListBean.DataBean item = (PeriodicalArticleDetailListBean.DataBean) object;
        e.f.a.c_2.d(helper.a.getContext()).a(item.getImgUrl()).a((ImageView) helper.d(R.id.imgUrl));
        helper.a(R.id.title, item.getTitle());
        // Only view modes 0 and 1 touch the viewMode badge. Any other value leaves its visibility
        // unchanged.
        if(item.getViewMode() == 0){
            helper.d(R.id.viewMode).setVisibility(View.VISIBLE);
        }
        else if(item.getViewMode() == 1){
            helper.d(R.id.viewMode).setVisibility(View.INVISIBLE);
        }
    }

}
