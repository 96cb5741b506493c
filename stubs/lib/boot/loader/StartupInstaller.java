// Stand-in for an SDK initialiser the app calls at start-up (App.onCreate); the SDK is not rebuilt,
// so install() does nothing.
package boot.loader;

import android.content.Context;

public final class StartupInstaller {

    private StartupInstaller() {
    }

    public static void install(Context context) {
    }
}
