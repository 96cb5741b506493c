package app.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.PeriodicalAllListBean;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

public class PeriodicalYearGridAdapter extends b_2<List<PeriodicalAllListBean
        .DataBean>, d_2> {


    public PeriodicalYearGridAdapter(List<List<PeriodicalAllListBean
            .DataBean>> list) {
        super(R.layout.year_magazine_item, list);
    }

    @Override
    public void a(d_2 helper, List<PeriodicalAllListBean
            .DataBean> item) {
        RecyclerView recyclerView = (RecyclerView) helper.d(R.id.recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(w, 3);
        recyclerView.setLayoutManager(layoutManager);
        PeriodicalYearAdapter adapter = new PeriodicalYearAdapter(item);
        recyclerView.setAdapter(adapter);

    }
}
