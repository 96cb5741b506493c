/*
 * Shows each past search string, unchanged, as the text of one search_history_item row.
 */
package app.ui.adapter;

import com.wc.ebook.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SearchHistoryAdapter(List<String> datas) {
        super(R.layout.search_history_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.search_history_item, item);

    }
}
