// Stand-in for an SDK initialiser the app calls at start-up (App.onCreate); the SDK is not rebuilt,
// so init() does nothing.
package lib.ui.core;

import android.content.Context;

public final class UiInitializer {

    private UiInitializer() {
    }

    public static void init(Context context) {
    }
}
