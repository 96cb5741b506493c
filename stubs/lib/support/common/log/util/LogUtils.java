// Stand-in for the push SDK's internal log helper (support.common.log.util.LogUtils).
package support.common.log.util;

import android.util.Log;

public final class LogUtils {

    public static void logThrowable(String message, Throwable throwable, String tag) {
        Log.w(tag, message + throwable);
    }
}
