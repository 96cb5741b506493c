/*
 * Delivers each UploadFileBean to showUploadResult on the ImageCompressPresenter's view, which it
 * reaches through the ImageErrorHandler that created it in onSuccess.
 */
package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import app.presenter.ImageCompressPresenter.ImageErrorHandler;
import com.wc.ebook.model.bean.UploadFileBean;

public class UploadFileSubscriber extends ViewSubscriber<UploadFileBean> {
    public final ImageErrorHandler presenter;

    public UploadFileSubscriber(ImageErrorHandler presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UploadFileBean uploadFileBean) {
        // The view is read at delivery through the handler's owner field, so it must not be null
        // by then.
        presenter.owner.view.showUploadResult(uploadFileBean);
    }
}
