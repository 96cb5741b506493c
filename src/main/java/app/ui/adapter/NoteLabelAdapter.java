/*
 * Shows each string of the list as the text of label_item in its own note_label_item row.
 */
package app.ui.adapter;

import com.wc.ebook.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoteLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NoteLabelAdapter(List<String> data) {
        super(R.layout.note_label_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.label_item, (String) item);
    }
}
