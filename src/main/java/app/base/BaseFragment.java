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

import j.a.a.j_2;

/**
 * Base fragment that inflates getLayoutId(), binds views with ButterKnife, runs initData() and
 * drives lazy loading through lazyLoadHelper.
 */
public abstract class BaseFragment extends j_2 implements LazyLoadOwner {

    public Context context;
    public View rootView;
    public LoadingDialog.LoadingDialogBuilder dialogBuilder;
    public LoadingDialog loadingDialog;
    public Unbinder unbinder;
    private Handler handler = new Handler();
    /**
     * Built in the field initializer; the helper's instanceof check passes because this class
     * implements LazyLoadOwner.
     */
    public LazyLoadHelper lazyLoadHelper = new LazyLoadHelper(this);

    @Override
    public void a(Context context) {
        Activity activity = (Activity) context;
        this.context = context;
        super.a(context);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the XML root are not applied against
        // container.
        rootView = inflater.inflate(getLayoutId(), null);
        return rootView;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.a(this, view);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        initData();
    }


    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Lazy loading is allowed only from here on; earlier lazyLoadIfNeeded calls do nothing.
        lazyLoadHelper.prepared = true;
        lazyLoadHelper.lazyLoadIfNeeded();
    }


    @Override
    public void d(Bundle outState) {
        super.d(outState);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        lazyLoadHelper.lazyLoadIfNeeded();
    }

    @Override
    public void o0() {
        super.o0();
        // Expects the view to have been bound in a(View, Bundle); unbinder is null before that.
        unbinder.a();
        // With fragment cleared, later lazyLoadIfNeeded calls do nothing.
        lazyLoadHelper.fragment = null;
        lazyLoadHelper.owner = null;
    }

    public abstract int getLayoutId();

    public abstract void initData();


    public void showLoading() {
        // Each call builds a new dialog and overwrites loadingDialog, so dismissLoading reaches
        // only the latest one.
        dialogBuilder = new LoadingDialog.LoadingDialogBuilder(context);
        dialogBuilder.showMessage = false;
        dialogBuilder.canTouchOutside = false;
        loadingDialog = dialogBuilder.create();
        loadingDialog.show();

    }

    public void showLoadingWithMessage(String message) {
        dialogBuilder = new LoadingDialog.LoadingDialogBuilder(context);
        dialogBuilder.message = message;
        dialogBuilder.canTouchOutside = false;
        loadingDialog = dialogBuilder.create();
        loadingDialog.show();
    }


    public void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }


    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void a(boolean isVisibleToUser) {
        super.a(isVisibleToUser);
        Fragment fragment = lazyLoadHelper.fragment;
        // Visibility is forwarded inverted, as a hidden flag, to f, which rechecks lazy loading.
        if (fragment != null)
            fragment.f(!isVisibleToUser);
    }

    @Override
    public void f(boolean hidden) {
        super.f(hidden);
        lazyLoadHelper.lazyLoadIfNeeded();
    }

}
