/*
 * Click handler that does nothing but cancel the CustomDialog it was built with; the fragment
 * argument is not stored.
 */
package app.ui.listener;

import android.view.View;

import com.wc.ebook.view.fragment.CollectionNewFragment;

import app.ui.dialog.CustomDialog;

public class CollectionNewCancelListener implements View.OnClickListener{

    public final CustomDialog dialog;

    public CollectionNewCancelListener(CollectionNewFragment collectionNewFragment, CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
