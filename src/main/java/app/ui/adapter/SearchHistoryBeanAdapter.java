/*
 * Shows saved SearchHistoryBean records. Each record's item text goes into the same row layout
 * that SearchHistoryAdapter uses for plain strings.
 */
package app.ui.adapter;

import com.wc.ebook.R;
import com.wc.ebook.model.db.SearchHistoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchHistoryBeanAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {


    public SearchHistoryBeanAdapter(List<SearchHistoryBean> datas) {
        super(R.layout.search_history_item, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchHistoryBean item) {
        helper.setText(R.id.search_history_item, item.getItem());

    }
}
