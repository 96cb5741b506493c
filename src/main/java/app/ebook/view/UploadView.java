/*
 * Upload screen callbacks: an UploadFileBean upload result, plus CommonInfo results for head-image
 * update and logout.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.UploadFileBean;

import app.base.BaseView;

public interface UploadView extends BaseView {
    void showUploadResult(UploadFileBean uploadFileBean);
    void onHeadImgUpdated(CommonInfo commonInfo);
    void onLoggedOut(CommonInfo commonInfo);
}
