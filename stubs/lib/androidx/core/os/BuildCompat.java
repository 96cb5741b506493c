// Stand-in for androidx.core.os.BuildCompat (androidx core, AAR-only; Glide needs it).
package androidx.core.os;

import android.os.Build;

public class BuildCompat {

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
