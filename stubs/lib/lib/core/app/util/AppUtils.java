// Stand-in for an SDK initialiser the app calls at start-up (App.onCreate); the SDK is not rebuilt,
// so init() does nothing.
package lib.core.app.util;

import android.content.Context;

public final class AppUtils {

    private AppUtils() {
    }

    public static void init(Context context) {
    }
}
