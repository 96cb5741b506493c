// Stand-in for the push SDK's internal preference store (sdk.core.prefs.PrefStore) over
// SharedPreferences.
package sdk.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefStore {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sdk_prefs", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, PrefKeys.Key<T> key) {
        Object value = prefs(context).getAll().get(key.name);
        return value == null ? key.defaultValue : (T) value;
    }

    public static void set(Context context, PrefKeys.Key<Long> key, long value) {
        prefs(context).edit().putLong(key.name, value).commit();
    }

    public static void set(Context context, PrefKeys.Key<String> key, String value) {
        prefs(context).edit().putString(key.name, value).commit();
    }
}
