package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.PeriodicalAriticleListBean;

import app.util.CommonUtils;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

/**
 * Uses the same row layout as PeriodicalArticleDetailAdapter. The thumbnail goes through
 * CommonUtils.loadThumbnail instead.
 */
public class PeriodicalArticleListAdapter extends b_2 {

    public PeriodicalArticleListAdapter(List<PeriodicalAriticleListBean.DataBean> data) {
        super(R.layout.periodical_ariticle_list_item, data);
    }

    @Override
    public void a(d_2 helper, Object object) {
        PeriodicalAriticleListBean.DataBean item = (PeriodicalAriticleListBean.DataBean) object;
        CommonUtils.loadThumbnail(helper.a.getContext(), item.getImgUrl(), (ImageView) helper.d(R.id.imgUrl));
        helper.a(R.id.title, item.getTitle());
        // Mode 0 shows the badge. Mode 1 hides it but keeps its space (INVISIBLE). Other values
        // leave it as it was.
        if(item.getViewMode() == 0){
            helper.d(R.id.viewMode).setVisibility(View.VISIBLE);
        }
        else if(item.getViewMode() == 1){
            helper.d(R.id.viewMode).setVisibility(View.INVISIBLE);
        }
    }

}
