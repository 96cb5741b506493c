// Stand-in for com.gyf.immersionbar.ImmersionBar 3 (not on Maven Central): a status/navigation bar
// styler; it records the settings and init() leaves the window as it is.
package com.gyf.immersionbar;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class ImmersionBar {

    public final Activity activity;
    public boolean fitsSystemWindows;
    public int statusBarColor;
    public boolean statusBarDarkFont;
    public int navigationBarColor;
    public boolean navigationBarDarkIcon;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Styles the bars of the fragment's activity; the fragment must be attached.
     */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity());
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    /**
     * alpha applies on systems without dark status-bar icons.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        this.statusBarDarkFont = isDarkFont;
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColor) {
        this.navigationBarColor = navigationBarColor;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean isDarkIcon, float alpha) {
        this.navigationBarDarkIcon = isDarkIcon;
        return this;
    }

    /**
     * Applies the settings; the stand-in leaves the window as it is.
     */
    public void init() {
    }
}
