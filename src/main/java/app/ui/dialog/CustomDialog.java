/*
 * Inflates dialog_custom, the layout TipDialog also uses, and additionally exposes the icon view.
 * The caller sets texts and button listeners through the public fields.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.wc.ebook.R;

/**
 * 提示对话框: 标题、内容、左边确定和右边取消按钮; 点击由调用方设置
 */
public class CustomDialog extends Dialog {

    public TextView iconView;
    public TextView titleView;
    public TextView messageView;
    public TextView confirmButton;
    public TextView cancelButton;

    public CustomDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_custom);
        iconView = findViewById(R.id.tv_icon);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.tv_left);
        cancelButton = findViewById(R.id.tv_right);
    }

    /**
     * Only the resource-id overload is redirected into titleView; setTitle(CharSequence) still
     * sets the Dialog's own window title.
     */
    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }
}
