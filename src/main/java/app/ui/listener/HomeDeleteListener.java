/*
 * On click it closes the dialog, then asks the stored HomeFragment to download an update from the
 * stored URL.
 */
package app.ui.listener;

import android.view.View;

import com.wc.ebook.view.fragment.HomeFragment;

import app.ui.dialog.CustomDialog;

public class HomeDeleteListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final CustomDialog dialog;
    public final String downloadUrl;

    /**
     * The URL is fixed at construction, so each dialog needs its own listener instance.
     */
    public HomeDeleteListener(HomeFragment fragment, CustomDialog dialog, String downloadUrl) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        fragment.downloadUpdate(downloadUrl);
    }

}
