/*
 * Full-screen counterpart of BaseActivity. It attaches the injected presenter's view during
 * initViews, detaches it in onDestroy, and plays the same slide transitions on entry and on
 * finish. It shows error messages as toasts after closing the loading dialog. It builds no
 * activity component of its own, so initInjector alone must set presenter.
 */
package com.wc.ebook.base;

import com.wc.ebook.R;

import app.base.BasePresenter;
import app.base.BaseView;
import app.base.Presenter;
import app.util.ToastUtil;

public abstract class BaseActivityForFullScreen<T extends Presenter> extends SimpleActivityForFullScreen implements BaseView {

    public T presenter;

    @Override
    public void initViews() {
        super.initViews();
        enterAnimation();
        initInjector();
        // Same contract as BaseActivity: presenter is set by initInjector, and the cast requires a
        // BasePresenter.
        if (presenter != null) {
            ((BasePresenter) presenter).view = this;
        }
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
    public void showErrorMessage(String message) {
        dismissDialog();
        ToastUtil.show(message, 1000);
    }

    @Override
    public void finish() {
        super.finish();
        exitAnimation();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            ((BasePresenter) presenter).detachView();
        }
        super.onDestroy();
    }
}
