/*
 * Shows the app name and version. initData styles the status and navigation bars, then writes into
 * tvName and tvVersion, so those fields must already be bound when it runs. If the package lookup
 * fails, the version view keeps its layout text.
 */
package com.wc.ebook.view.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.wc.ebook.R;
import com.wc.ebook.base.SimpleActivity;

/**
 * 关于: 应用名称和版本
 */
public class AboutActivity extends SimpleActivity {

    public TextView tvName;
    public TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.my_top)
                .navigationBarColor(R.color.white)
                .init();
        tvName.setText(R.string.app_name);
        try {
            // Looks up this app's own package with flags 0. Only versionName is read from the
            // result.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // version_name is a format string, and the version is inserted as its single argument.
            tvVersion.setText(getString(R.string.version_name, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only btn_back is handled. Clicks from any other id do nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }
}
