/*
 * Reads and writes login state and profile strings in the private "chuangxin" preferences of
 * App.instance. Each setter saves at once, and getters return "" or false when nothing is stored.
 * Also holds a few small string helpers.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wc.ebook.app.App;

import java.util.List;

/**
 * 登录状态与用户信息, 存在 "chuangxin" 偏好里 (TokenInterceptor 从这里读 TOKEN)
 */
public class SetMealUtils {

    public static SharedPreferences prefs() {
        // App.instance must already be set when any method here runs.
        return App.instance.getSharedPreferences("chuangxin", Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // commit writes synchronously on the calling thread, and its success flag is ignored.
        prefs().edit().putString(key, value).commit();
    }

    public static boolean isLoggedIn() {
        return prefs().getBoolean("IS_LOGIN", false);
    }

    public static void setLoggedIn(boolean login) {
        prefs().edit().putBoolean("IS_LOGIN", login).commit();
    }

    public static void setToken(String token) {
        put("TOKEN", token);
    }

    public static void setUserId(String userId) {
        put("USER_ID", userId);
    }

    /**
     * 登录账号 (手机号), 也是本地笔记所属的用户名
     */
    public static void setAccount(String account) {
        put("ACCOUNT", account);
    }

    public static String getUserName() {
        // Reads the ACCOUNT key written by setAccount, not a separate user name key.
        return prefs().getString("ACCOUNT", "");
    }

    public static void setPhone(String phone) {
        put("PHONE", phone);
    }

    public static void setAvatar(String headImg) {
        put("HEAD_IMG", headImg);
    }

    public static String getAvatar() {
        return prefs().getString("HEAD_IMG", "");
    }

    public static void setNickname(String nickname) {
        put("NICKNAME", nickname);
    }

    public static String getNickname() {
        return prefs().getString("NICKNAME", "");
    }

    public static void saveVipType(String vipType) {
        put("VIP_TYPE", vipType);
    }

    /**
     * 推送注册号, 登录时随账号发送
     */
    public static String getDeviceId() {
        return prefs().getString("DEVICE_ID", "");
    }

    public static boolean isEmpty(String s) {
        // Whitespace-only strings count as empty, e.g. " " gives true.
        return s == null || s.trim().isEmpty();
    }

    /**
     * 以逗号连接, 如 "1,2,3"
     */
    public static String listToString(List<String> list) {
        // An empty list gives "", and a null element is written as "null".
        return String.join(",", list);
    }

    public static String getResourceUri(Context context, int resId) {
        return "android.resource://" + context.getPackageName() + "/" + resId;
    }
}
