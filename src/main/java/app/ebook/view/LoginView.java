/*
 * Single callback handing a LogInBean login result to the screen.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.LogInBean;

import app.base.BaseView;

public interface LoginView extends BaseView {
    void showLogin(LogInBean logInBean);
}
