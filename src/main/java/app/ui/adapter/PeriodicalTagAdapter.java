package app.ui.adapter;

import com.wc.ebook.R;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

public class PeriodicalTagAdapter extends b_2 {
    public PeriodicalTagAdapter(List<String> list) {
        super(R.layout.home_new_periodical_item, list);
    }

    @Override
    public void a(d_2 helper, Object item) {
        helper.a(butterknife.R.id.title, (String) item);
    }
}
