package app.ui.adapter;

import com.wc.ebook.R;
import com.wc.ebook.model.db.SearchHistoryBean;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

public class SearchHistoryBeanAdapter extends b_2<SearchHistoryBean, d_2> {


    public SearchHistoryBeanAdapter(List<SearchHistoryBean> datas) {
        super(R.layout.search_history_item, datas);
    }

    @Override
    public void a(d_2 helper, SearchHistoryBean item) {
        helper.a(R.id.search_history_item, item.getItem());

    }
}
