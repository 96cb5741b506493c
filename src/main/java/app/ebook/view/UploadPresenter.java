/*
 * Adds one image-compression request, taking an Android Context and an image string.
 */
package app.ebook.view;

import android.content.Context;

import app.base.Presenter;

/**
 * Presenter typed to UploadView.
 */
public interface UploadPresenter extends Presenter<UploadView> {
    void compressImage(Context context, String image);
}
