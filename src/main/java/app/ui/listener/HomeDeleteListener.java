package app.ui.listener;

import android.view.View;

import com.wc.ebook.view.fragment.HomeFragment;

import app.ui.dialog.CustomDialog;

public class HomeDeleteListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final CustomDialog dialog;
    public final String articleId;

    public HomeDeleteListener(HomeFragment fragment, CustomDialog dialog, String id) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.articleId = id;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        fragment.downloadUpdate(articleId);
    }

}
