/*
 * Shows periodical covers, and serves as the inner grid of PeriodicalYearGridAdapter. Tapping a
 * cover opens that periodical's article list with its id and title.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.widget.ImageView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.PeriodicalAllListBean;
import com.wc.ebook.view.activity.PeriodicalArticleDetailListActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.CommonUtils;

import java.util.List;

public class PeriodicalYearAdapter extends BaseQuickAdapter<PeriodicalAllListBean.DataBean,
        BaseViewHolder> {


    public PeriodicalYearAdapter(List<PeriodicalAllListBean.DataBean> datas) {
        super(R.layout.year_magazine_item_1, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, PeriodicalAllListBean.DataBean item) {
        ImageView imgUrl = (ImageView) helper.getView(R.id.coverImg);
        CommonUtils.loadThumbnail(helper.itemView.getContext(), item.getCoverImg(), imgUrl);

        // The lambda captures the item from this bind, so a recycled cover opens the periodical it
        // currently shows. mContext is the context held by BaseQuickAdapter. The keys match those
        // BookShelfClickListener sends to the same activity.
        helper.getView(R.id.coverImg).setOnClickListener(v -> {
            Bundle bundle = new Bundle();

            bundle.putInt("periodicalId",
                    item.getPeriodicalId());
            bundle.putString("titleStr",
                    item.getTitle());

            CommonUtils.startActivityWithExtras(mContext, PeriodicalArticleDetailListActivity.class, bundle);
        });
    }
}
