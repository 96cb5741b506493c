/*
 * Wraps report data in a JSON body of "keys" (the distinct item types) plus either the data or a
 * Base64 file, then posts it with the app key header. toJsonArray and extractKeys prepare the
 * input for reportData, and reportFile builds its own body. Both end in send, which tries each URL
 * in turn until one answers HTTP 200.
 */
package app.report;

import android.content.Context;
import android.util.Base64;

import base.tools.SdkUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.core.config.AppConfig;
import sdk.core.http.HttpRequest;

/**
 * Reports data and files to the report URLs of SisConfig, each with the keys (the items' types)
 * it holds.
 */
public final class ReportUtils {

    /**
     * A JSONArray, a JSONObject or JSON text as an array; null when there is nothing to report.
     */
    public static JSONArray toJsonArray(Object data) throws Exception {
        // Whitespace-only text stays a String and falls through to null. Text starting with "["
        // parses as an array, any other text as an object, and malformed JSON throws.
        if (data instanceof String && !((String) data).trim().isEmpty()) {
            String text = ((String) data).trim();
            data = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text);
        }
        // A single non-empty object becomes a one-item array; empty objects and arrays, and any
        // other type, give null.
        if (data instanceof JSONObject && ((JSONObject) data).length() > 0) {
            return new JSONArray().put(data);
        }
        if (data instanceof JSONArray && ((JSONArray) data).length() > 0) {
            return (JSONArray) data;
        }
        return null;
    }

    public static Set<String> extractKeys(JSONArray array) {
        // LinkedHashSet drops repeats but keeps first-seen order, e.g. types a, b, a give [a, b].
        // Entries that are not objects, or have no non-empty "type", add nothing.
        Set<String> keys = new LinkedHashSet<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null && !item.optString("type").isEmpty()) {
                keys.add(item.optString("type"));
            }
        }
        return keys;
    }

    public static boolean reportData(Context context, JSONArray array, Set<String> keys) throws Exception {
        JSONObject body = new JSONObject();
        body.put("keys", new JSONArray(keys));
        body.put("data", array);
        return send(context, body, null);
    }

    /**
     * payload goes with the file's name and Base64 content; url, when not null, replaces the
     * report URLs.
     */
    public static boolean reportFile(Context context, Set keys, JSONObject payload, File file, String url) throws Exception {
        // Copying through toString leaves the caller's payload unchanged, and the keys, file and
        // content entries then overwrite any same-named payload fields.
        JSONObject body = new JSONObject(payload.toString());
        body.put("keys", new JSONArray(keys));
        body.put("file", file.getName());
        // The whole file is read into memory; NO_WRAP keeps the Base64 text on one line inside the
        // JSON string.
        body.put("content", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
        return send(context, body, url);
    }

    public static String buildAuthorization(String key) {
        // HTTP Basic credentials with user "sis" and key as the password.
        return "Basic " + Base64.encodeToString(("sis:" + key).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static boolean send(Context context, JSONObject body, String url) {
        // An explicit url is the only target. Otherwise the stored list is tried in order, and an
        // empty list sends nothing and returns false.
        for (String reportUrl : url != null ? Collections.singletonList(url)
                : SisConfig.getInstance().getReportUrls(context)) {
            HttpRequest request = new HttpRequest(reportUrl);
            request.headers.put("Content-Type", "application/json");
            request.headers.put("X-App-Key", String.valueOf(AppConfig.getAppKey(context)));
            request.doOutput = true;
            request.doInput = true;
            request.setBody(body.toString().getBytes(StandardCharsets.UTF_8));
            // Any status other than 200 moves on to the next URL.
            if (SdkUtils.execute(context, request).getStatusCode() == 200) {
                return true;
            }
        }
        return false;
    }
}
