/*
 * Search screen callbacks: history arrives as a List of database-model SearchHistoryBean rows, hot
 * searches as one HotSearcherBean.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.HotSearcherBean;
import com.wc.ebook.model.db.SearchHistoryBean;

import java.util.List;

import app.base.BaseView;

public interface SearchView extends BaseView {
    void showSearchHistory(List<SearchHistoryBean> searchHistoryBeans);
    void showHotSearch(HotSearcherBean hotSearcherBean);
}
