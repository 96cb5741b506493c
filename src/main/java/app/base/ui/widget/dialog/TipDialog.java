/*
 * Inflates the shared dialog_custom layout and exposes its title, content and two button views as
 * public fields, so callers set texts and click listeners after construction.
 */
package app.base.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.wc.ebook.R;

/**
 * 提示框: 标题、内容、确定和取消; 点击由调用方设置 (同 CustomDialog 的布局)
 */
public class TipDialog extends Dialog {

    public TextView titleText;
    public TextView contentText;
    public TextView confirmButton;
    public TextView cancelButton;

    public TipDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_custom);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        // tv_left is the confirm button and tv_right cancel, the same mapping CustomDialog uses.
        confirmButton = findViewById(R.id.tv_left);
        cancelButton = findViewById(R.id.tv_right);
    }
}
