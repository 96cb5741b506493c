/*
 * Base activity for screens that have a presenter. In the view setup that SimpleActivity.onCreate
 * runs, it plays a slide-in transition, lets the subclass inject its presenter, then points the
 * presenter's view at this activity. onDestroy detaches that view before the parent teardown. It
 * also builds per-activity dependency components from the shared app component, closes the loading
 * dialog before showing a message as a toast, and plays a slide-out transition whenever the
 * activity finishes.
 */
package com.wc.ebook.base;

import com.wc.ebook.R;
import com.wc.ebook.app.App;

import app.base.BasePresenter;
import app.base.BaseView;
import app.base.Presenter;
import app.component.ActivityComponent;
import app.component.AppComponent;
import app.component.ActivityComponentImpl;
import app.di.providers.ActivityModule;
import app.util.ToastUtil;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseActivity<T extends Presenter> extends SimpleActivity implements BaseView {

    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    public T presenter;

    @Override
    public void initViews() {
        super.initViews();
        enterAnimation();
        // initInjector is expected to assign presenter. If it stays null, no view is attached and
        // onDestroy skips detaching. The cast assumes every presenter is a BasePresenter.
        initInjector();
        if (presenter != null) {
            ((BasePresenter) presenter).view = this;
        }
    }

    /**
     * Each call builds a new component. If the app component or the module is null, it throws
     * NullPointerException before construction.
     */
    public ActivityComponent getActivityComponent() {
        ActivityComponentImpl.Builder builder = new ActivityComponentImpl.Builder();
        AppComponent appComponent = App.getAppComponent();
        if (appComponent == null) {
            throw new NullPointerException();
        }
        builder.appComponent = appComponent;
        ActivityModule activityModule = createActivityModule();
        if (activityModule == null) {
            throw new NullPointerException();
        }
        builder.activityModule = activityModule;
        return new ActivityComponentImpl(builder);
    }

    /**
     * Overridable so a subclass can supply its own module. Returning null makes
     * getActivityComponent throw.
     */
    public ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    public abstract void initInjector();

    public void enterAnimation() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public void exitAnimation() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        dismissDialog();
        ToastUtil.show(message, 1000);
    }

    @Override
    public void showErrorMessage(String message) {
        dismissDialog();
        ToastUtil.show(message, 1000);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition is set right after finish, so it replaces the default close
        // animation.
        exitAnimation();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy, which dismisses the dialog and unbinds
        // the views.
        if (presenter != null) {
            ((BasePresenter) presenter).detachView();
        }
        super.onDestroy();
    }

    @Override
    public final BehaviorSubject<ActivityEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }
}
