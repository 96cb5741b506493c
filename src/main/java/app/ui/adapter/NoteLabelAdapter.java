package app.ui.adapter;

import com.wc.ebook.R;

import e.g.a.c.a.b_2;
import e.g.a.c.a.d_2;

import java.util.List;

/**
 * Each item is cast to String and bound to label_item in a note_label_item row.
 */
public class NoteLabelAdapter extends b_2 {
    public NoteLabelAdapter(List<String> data) {
        super(R.layout.note_label_item, data);
    }

    @Override
    public void a(d_2 helper, Object item) {
        helper.a(R.id.label_item, (String) item);
    }
}
