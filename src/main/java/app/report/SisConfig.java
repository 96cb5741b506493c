/*
 * Stores the report URL list from a SIS answer as one comma-joined preference and splits it back
 * for ReportUtils.send. The single shared instance holds no state of its own.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.core.prefs.PrefKeys;
import sdk.core.prefs.PrefStore;

/**
 * The report URLs the SIS answer gives ("urls" of its "ret"), kept in the SDK's preferences.
 */
public final class SisConfig {
    public static final SisConfig instance = new SisConfig();

    public static SisConfig getInstance() {
        return instance;
    }

    public void updateUrls(Context context, JSONObject ret) throws Exception {
        // getJSONArray throws when "urls" is absent or not an array, and nothing is stored then.
        JSONArray array = ret.getJSONArray("urls");
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            urls.add(array.getString(i));
        }
        PrefStore.set(context, PrefKeys.reportUrls(), TextUtils.join(",", urls));
    }

    public List<String> getReportUrls(Context context) {
        String urls = PrefStore.get(context, PrefKeys.reportUrls());
        // "a,b" gives [a, b] and an empty value gives an empty list. Arrays.asList is fixed-size,
        // so callers cannot add to it, and entries round-trip only if they hold no comma.
        return urls.isEmpty() ? new ArrayList<>() : Arrays.asList(urls.split(","));
    }
}
