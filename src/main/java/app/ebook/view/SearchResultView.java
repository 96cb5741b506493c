/*
 * Single callback carrying the CommonInfo result of a nickname update.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;

import app.base.BaseView;

public interface SearchResultView extends BaseView {
    void onNickNameUpdated(CommonInfo commonInfo);
}
