/*
 * Receives a UserSignListBean list and the CommonInfo result of a sign action.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.UserSignListBean;

import app.base.BaseView;

public interface UserSignView extends BaseView {
    void showSignList(UserSignListBean userSignListBean);
    void onSigned(CommonInfo commonInfo);
}
