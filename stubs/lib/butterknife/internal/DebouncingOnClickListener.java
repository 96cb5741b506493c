// Stand-in for butterknife.internal.DebouncingOnClickListener (ButterKnife runtime, AAR-only):
// lets one click through per main-looper turn, so a double tap does not fire twice.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {

    /**
     * Shared by every listener: false from a click until the main looper runs ENABLE_AGAIN.
     */
    static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            // Posted before doClick, so an exception there cannot leave clicks disabled.
            new Handler(Looper.getMainLooper()).post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
