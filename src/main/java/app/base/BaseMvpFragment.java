package app.base;

import android.os.Bundle;
import android.view.View;

import com.wc.ebook.app.App;

import app.component.AppComponent;
import app.component.FragmentComponent;
import app.component.FragmentComponentImpl;
import app.di.providers.FragmentModule;
import app.util.ToastUtil;

/**
 * Presenter基类fragment
 */
public abstract class BaseMvpFragment<T extends Presenter> extends BaseFragment implements BaseView {

    public T presenter;
    public final g.a.v.a_2<e.q.a.d.a_2> lifecycleSubject = new g.a.v.a_2<>();

    @Override
    public void a(View view, Bundle savedInstanceState) {
        // initComponent must leave a non-null BasePresenter in presenter, or the next line throws.
        initComponent();
        //这里view的赋值放在initData前 可能会在initData里调用view的方法,若不先赋值则会导致空指针
        ((BasePresenter) presenter).view = this;
        super.a(view, savedInstanceState);
    }

    public FragmentComponent buildFragmentComponent() {
        FragmentComponentImpl.Builder builder = new FragmentComponentImpl.Builder();
        AppComponent appComponent = App.getAppComponent();
        // Both dependencies are checked before the builder is used; a missing one fails here with
        // NullPointerException.
        if (appComponent == null) {
            throw new NullPointerException();
        }
        builder.appComponent = appComponent;
        FragmentModule fragmentModule = createFragmentModule();
        if (fragmentModule == null) {
            throw new NullPointerException();
        }
        builder.fragmentModule = fragmentModule;
        if (builder.fragmentModule == null) {
            throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        return new FragmentComponentImpl(builder);
    }

    public abstract void initComponent();

    public FragmentModule createFragmentModule() {
        return new FragmentModule(this);
    }

    @Override
    public void o0() {
        // Runs before super.o0, so the presenter drops this view and cancels its subscriptions
        // while the views are still bound.
        if (presenter != null) {
            ((BasePresenter) presenter).detachView();
        }
        super.o0();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        ToastUtil.showToast(message, 1000);
    }

    @Override
    public void showErrorMessage(String message) {
        dismissLoading();
        ToastUtil.showToast(message, 1000);
    }


    @Override
    public final g.a.v.a_2<e.q.a.d.a_2> getLifecycleSubject() {
        return lifecycleSubject;
    }
}
