package app.presenter;

import app.base.BaseView;
import app.base.ViewSubscriber;
import com.wc.ebook.model.bean.CommonInfo;

/**
 * Passes the head image update result to the presenter's view as it is at delivery; baseView
 * only reaches the superclass.
 */
public class ImageUploadSubscriber extends ViewSubscriber<CommonInfo> {
    public final ImageCompressPresenter presenter;

    public ImageUploadSubscriber(ImageCompressPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CommonInfo uploadProgress) {
        presenter.view.onHeadImgUpdated(uploadProgress);
    }
}
