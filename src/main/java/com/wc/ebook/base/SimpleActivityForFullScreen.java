/*
 * Base activity for full-screen screens. onCreate sets the fullscreen flag, inflates getLayoutId()
 * and binds views with ButterKnife. It then runs initViews, registration in CommonUtils and
 * initData, in that order. onDestroy closes the loading dialog and unbinds.
 */
package com.wc.ebook.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.widget.dialog.LoadingDialog;
import app.util.CommonUtils;

import me.yokeyword.fragmentation.SupportActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Full-screen twin of SimpleActivity: hides the status bar, then binds the layout, registers with
 * CommonUtils and wraps the context for the default font.
 */
public abstract class SimpleActivityForFullScreen extends SupportActivity {

    public Unbinder unbinder;
    public Activity activity;
    public LoadingDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏显示, 在加载布局之前设置
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it comes right after setContentView and before
        // subclasses use views in initViews.
        unbinder = ButterKnife.bind(this);
        activity = this;
        initViews();
        CommonUtils.addActivity(this);
        initData();
    }

    public void initViews() {
    }

    public abstract void initData();

    public abstract int getLayoutId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing, so it is not left attached to the destroyed
        // activity.
        dismissDialog();
        unbinder.unbind();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * 打开加载进度框
     */
    public void showLoadingDialog() {
        // Closing any previous dialog first keeps only one on screen. The new dialog cannot be
        // cancelled by back or an outside touch, so code must call dismissDialog.
        dismissDialog();
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(activity);
        builder.cancelable = false;
        builder.cancelOutside = false;
        dialog = builder.create();
        dialog.show();
    }

    /**
     * 关闭进度框
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
