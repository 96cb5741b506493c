/*
 * A progress dialog whose builder holds public options that create() reads once. Changing them
 * after create() does not affect a dialog already built.
 */
package app.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.wc.ebook.R;

/**
 * 加载进度框, 由 LoadingDialogBuilder 创建
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class LoadingDialogBuilder {
        public Context context;
        /**
         * Defaults: the text is shown, and the dialog closes on back or on an outside touch.
         */
        public String message = "加载中...";
        public boolean showMessage = true;
        public boolean cancelable = true;
        public boolean cancelOutside = true;

        public LoadingDialogBuilder(Context context) {
            this.context = context;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // The layout must be set before findViewById, or tv_message would not be found.
            dialog.setContentView(R.layout.dialog_loading);
            TextView messageView = dialog.findViewById(R.id.tv_message);
            messageView.setText(message);
            messageView.setVisibility(showMessage ? View.VISIBLE : View.GONE);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelOutside);
            return dialog;
        }
    }
}
