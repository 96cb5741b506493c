/*
 * Single callback handing a UserInfo object to the screen to display.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.UserInfo;

import app.base.BaseView;

public interface UserInfoView extends BaseView {
    void showUserInfo(UserInfo userInfo);
}
