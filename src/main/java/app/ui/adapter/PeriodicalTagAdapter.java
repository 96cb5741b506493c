/*
 * Shows each string in the list as the title of one home_new_periodical_item row.
 */
package app.ui.adapter;

import com.wc.ebook.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PeriodicalTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PeriodicalTagAdapter(List<String> list) {
        super(R.layout.home_new_periodical_item, list);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
    }
}
