// Stand-in for the push SDK's entry point the app calls at start-up (App.onCreate:
// setDebugMode/init); the SDK is not rebuilt, so it only records the debug flag.
package dev.tools.app.config;

import android.content.Context;

public final class DevConfig {

    public static boolean debug;

    private DevConfig() {
    }

    public static void setDebug(boolean debug) {
        DevConfig.debug = debug;
    }

    public static void init(Context context) {
    }
}
