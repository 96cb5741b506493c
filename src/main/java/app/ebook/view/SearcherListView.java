/*
 * Declares one callback, taking a SearcherListBean for the screen to show.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.SearcherListBean;

import app.base.BaseView;

public interface SearcherListView extends BaseView {
    void showSearcherList(SearcherListBean searcherListBean);
}
