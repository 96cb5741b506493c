/*
 * Click handler that dismisses the PopupWindow it was built with; the class and its method are
 * final, so this behaviour cannot be overridden.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupCloseListener implements View.OnClickListener {
    private final PopupWindow popupWindow;

    public PopupCloseListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        popupWindow.dismiss();
    }
}
