/*
 * Presenter tied to EmptyRecordView through BasePresenter and Presenter, with no fields or methods
 * of its own.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.Presenter;
import app.ebook.view.EmptyRecordView;
import net.ellazo.ApiServiceImpl;

public class HotSearchPresenter extends BasePresenter<EmptyRecordView> implements Presenter<EmptyRecordView> {
    public HotSearchPresenter(ApiServiceImpl api) {
    }
}
