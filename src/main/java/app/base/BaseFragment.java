/*
 * Base for fragments that inflate a layout from getLayoutId, bind views with ButterKnife and run
 * initData once view state is restored. Loading is deferred through LazyLoadHelper:
 * onActivityCreated marks the helper prepared, and the visibility, hidden-state and configuration
 * callbacks ask it to retry. lazyLoad therefore runs only after preparation and while the user
 * visible hint is true. loadingDialog holds at most one dialog at a time. onDestroyView unbinds
 * views, closes that dialog and clears the helper's references.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.base.lazy.LazyLoadHelper;
import app.base.lazy.LazyLoadOwner;
import app.ui.widget.dialog.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment implements LazyLoadOwner {

    /**
     * Set in onAttach before super runs, and used as the context for every loading dialog built
     * here.
     */
    public Context context;
    public View rootView;
    public LoadingDialog.LoadingDialogBuilder dialogBuilder;
    public LoadingDialog loadingDialog;
    public Unbinder unbinder;
    private Handler handler = new Handler();
    /**
     * Built with this in the field initializer; the helper's constructor accepts it because this
     * class implements LazyLoadOwner.
     */
    public LazyLoadHelper lazyLoadHelper = new LazyLoadHelper(this);

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the view is not attached here; the returned view is also
        // stored for subclasses.
        rootView = inflater.inflate(getLayoutId(), null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs on every restore of view state, which follows onViewCreated, so the views are
        // already bound when initData is called.
        initData();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // prepared is set only here, so setUserVisibleHint calls made before this point find it
        // false and load nothing.
        lazyLoadHelper.prepared = true;
        lazyLoadHelper.lazyLoadIfNeeded();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        lazyLoadHelper.lazyLoadIfNeeded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Expects the view to have been bound in onViewCreated; unbinder is null before that.
        unbinder.unbind();
        dismissLoading();
        lazyLoadHelper.fragment = null;
        // With fragment null, the helper's lazyLoadIfNeeded and the forwarding in onHiddenChanged
        // both do nothing.
        lazyLoadHelper.owner = null;
    }

    public abstract int getLayoutId();

    public abstract void initData();


    public void showLoading() {
        // Each call builds a new dialog; an open one is closed first, as loadingDialog holds only
        // the latest.
        dismissLoading();
        dialogBuilder = new LoadingDialog.LoadingDialogBuilder(context);
        dialogBuilder.showMessage = false;
        dialogBuilder.cancelOutside = false;
        loadingDialog = dialogBuilder.create();
        loadingDialog.show();

    }

    public void showLoadingWithMessage(String message) {
        dismissLoading();
        dialogBuilder = new LoadingDialog.LoadingDialogBuilder(context);
        // showMessage keeps the builder's default here, unlike showLoading, which turns it off.
        dialogBuilder.message = message;
        dialogBuilder.cancelOutside = false;
        loadingDialog = dialogBuilder.create();
        loadingDialog.show();
    }


    /**
     * Shows the loading dialog before a page of data is requested; hideLoading closes it.
     */
    public void loadPageData() {
        showLoading();
    }

    public void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }


    @Override
    public boolean isLazyLoadEnabled() {
        // Enables lazy loading by default; a subclass can return false so that lazyLoad is never
        // called.
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment fragment = lazyLoadHelper.fragment;
        // The hidden flag is forwarded inverted, as the visible hint, to setUserVisibleHint, which
        // rechecks lazy loading.
        if (fragment != null)
            fragment.setUserVisibleHint(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadHelper.lazyLoadIfNeeded();
    }

}
