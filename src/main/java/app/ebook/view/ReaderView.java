/*
 * Single callback carrying the CommonInfo result of a password update.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;

import app.base.BaseView;

public interface ReaderView extends BaseView {
    void onPwdUpdated(CommonInfo commonInfo);
}
