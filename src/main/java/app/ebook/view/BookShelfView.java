/*
 * Bookshelf screen callbacks: the BookShelfBean contents, and the CommonInfo result of a deletion.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.BookShelfBean;
import com.wc.ebook.model.bean.CommonInfo;

import app.base.BaseView;

public interface BookShelfView extends BaseView {
    void showBookShelf(BookShelfBean bookShelfBean);
    void onBookShelfDeleted(CommonInfo commonInfo);
}
