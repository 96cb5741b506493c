package app.ui.adapter;

import com.wc.ebook.R;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

public class SearchHistoryAdapter extends b_2<String, d_2> {


    public SearchHistoryAdapter(List<String> datas) {
        super(R.layout.search_history_item, datas);
    }

    @Override
    public void a(d_2 helper, String item) {
        helper.a(R.id.search_history_item, item);

    }
}
