/*
 * Adds an MVP presenter on top of BaseFragment. In onViewCreated, a subclass's initComponent
 * supplies the presenter, which then receives this fragment as its view before views are bound and
 * initData runs. getFragmentComponent assembles a fragment component from the app component and
 * createFragmentModule. Messages and errors close the loading dialog and show a toast.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import com.wc.ebook.app.App;

import app.component.AppComponent;
import app.component.FragmentComponent;
import app.component.FragmentComponentImpl;
import app.di.providers.FragmentModule;
import app.util.ToastUtil;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Presenter基类fragment
 */
public abstract class BaseMvpFragment<T extends Presenter> extends BaseFragment implements BaseView {

    public T presenter;
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initComponent must leave presenter non-null and a BasePresenter, or the cast below
        // fails.
        initComponent();
        //这里view的赋值放在initData前 可能会在initData里调用view的方法,若不先赋值则会导致空指针
        ((BasePresenter) presenter).view = this;
        super.onViewCreated(view, savedInstanceState);
    }

    public FragmentComponent getFragmentComponent() {
        FragmentComponentImpl.Builder builder = new FragmentComponentImpl.Builder();
        AppComponent appComponent = App.getAppComponent();
        if (appComponent == null) {
            // Fails at once when the application component is not available.
            throw new NullPointerException();
        }
        builder.appComponent = appComponent;
        FragmentModule fragmentModule = createFragmentModule();
        if (fragmentModule == null) {
            throw new NullPointerException();
        }
        builder.fragmentModule = fragmentModule;
        return new FragmentComponentImpl(builder);
    }

    public abstract void initComponent();

    /**
     * Can be overridden; a null return makes getFragmentComponent throw.
     */
    public FragmentModule createFragmentModule() {
        return new FragmentModule(this);
    }

    @Override
    public void onDestroyView() {
        // Runs before super, so the presenter drops this view and cancels its subscriptions
        // while the views are still bound.
        if (presenter != null) {
            ((BasePresenter) presenter).detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void hideLoading() {

        dismissLoading();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        ToastUtil.show(message, 1000);
    }

    @Override
    public void showErrorMessage(String message) {
        dismissLoading();
        ToastUtil.show(message, 1000);
    }


    @Override
    public final BehaviorSubject<ActivityEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }
}
