/*
 * Single callback carrying the CommonInfo result of a group update.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;

import app.base.BaseView;

public interface GroupView extends BaseView {
    void onGroupUpdate(CommonInfo commonInfo);
}
