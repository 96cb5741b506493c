/*
 * Group detail screen: receives a GroupDetailBean, and separately the CommonInfo result of an add
 * action.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.GroupDetailBean;

import app.base.BaseView;

public interface GroupDetailView extends BaseView {
    void showGroupDetail(GroupDetailBean groupDetailBean);

    void onGroupAdded(CommonInfo commonInfo);
}
