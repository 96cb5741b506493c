/*
 * Each outer row holds a group of periodicals and shows them in a nested RecyclerView as a
 * three-column grid built by PeriodicalYearAdapter.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.PeriodicalAllListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PeriodicalYearGridAdapter extends BaseQuickAdapter<List<PeriodicalAllListBean
        .DataBean>, BaseViewHolder> {


    public PeriodicalYearGridAdapter(List<List<PeriodicalAllListBean
            .DataBean>> list) {
        super(R.layout.year_magazine_item, list);
    }

    @Override
    public void convert(BaseViewHolder helper, List<PeriodicalAllListBean
            .DataBean> item) {
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // A new layout manager and adapter are built on every bind, so a recycled row never keeps
        // its previous group. The span count is 3, so a group of 7 covers fills grid rows of 3, 3
        // and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);
        PeriodicalYearAdapter adapter = new PeriodicalYearAdapter(item);
        recyclerView.setAdapter(adapter);

    }
}
