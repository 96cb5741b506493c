/*
 * Home screen callbacks, one per payload type: the MainBean feed, an AppInfoBean and a LogInBean.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.AppInfoBean;
import com.wc.ebook.model.bean.LogInBean;
import com.wc.ebook.model.bean.MainBean;

import app.base.BaseView;

public interface MainView extends BaseView {
    void showMain(MainBean mainBean);
    void showAppInfo(AppInfoBean appInfoBean);
    void showLogin(LogInBean logInBean);
}
