// Stand-in for the push SDK's internal logger (sdk.core.log.Logger): writes to android.util.Log.
package sdk.core.log;

import android.util.Log;

public final class Logger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
