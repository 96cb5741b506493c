/*
 * Static helpers used across screens: starting activities with the right intent flags, cache
 * sizing and deletion, package and network queries, URL encoding and Glide image loading. The only
 * shared state is the activities list, which base activities append to in onCreate.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.pm.PermissionInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 通用工具: 页面跳转、空值检查、生命周期绑定、网络与权限名称
 */
public class CommonUtils {

    /**
     * 打开过的页面, 由 SimpleActivity 加入
     */
    public static List<Activity> activities = new ArrayList<>();

    /**
     * Appends in creation order, with no duplicate check.
     */
    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    /**
     * A context that is not an activity starts the screen in a new task.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK makes
        // Android throw, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityWithExtras(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void startActivityForResultWithExtras(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        // Unlike startActivity, the bundle is passed on without a null check. The result comes
        // back to activity.onActivityResult with requestCode.
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开页面并关闭它之上的页面
     */
    public static void startActivityClearTop(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // NEW_TASK is added even when context is an activity. CLEAR_TOP finishes any screens above
        // an existing instance of cls in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns the reference, so the check can wrap an assignment inline.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    public static <T, R> LifecycleTransformer<T> bindUntilEvent(Observable<R> lifecycle, R event) {
        // The returned transformer ends the stream once lifecycle emits event.
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    /**
     * 已安装版本号 (versionCode), 读不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 means the package info could not be read, not a real version.
            return 0;
        }
    }

    /**
     * 缓存大小: 内部缓存加上 (存储卡挂载时) 外部缓存, 如 "0K"、"12.50KB"、"1.20MB"
     */
    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFolderSize counts that as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Trace: 1,310,720 bytes is 1280 KB, which is at least 1024, so the loop divides once to
        // 1.25 and the result is "1.25MB". Under 1024 bytes gives "0K".
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        // Stops at TB, so larger sizes stay in TB with values over 1024.
        while (kiloByte >= 1024 && unit < units.length - 1) {
            kiloByte /= 1024;
            unit++;
        }
        // BigDecimal keeps two decimals with half-up rounding, so 12.5 KB prints as "12.50KB".
        return new BigDecimal(kiloByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 删除目录及其中的文件
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        // Children go first because File.delete fails on a non-empty directory. Children's results
        // are not reported, only whether dir itself was removed. For a plain file listFiles is
        // null, so the file is deleted directly.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which gives false.
        return info != null && info.isConnected();
    }

    public static boolean isValidPhoneNumber(String phone) {
        // matches needs the whole string to fit: 11 digits, the first 1 and the second 3 to 9.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 权限的可读名称, 找不到时用权限名本身
     */
    public static List<String> getPermissionNames(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        for (String permission : permissions) {
            String name;
            try {
                PermissionInfo info = packageManager.getPermissionInfo(permission, 0);
                name = info.loadLabel(packageManager).toString();
            } catch (PackageManager.NameNotFoundException e) {
                name = permission;
            }
            // Two permissions with the same label add that label once, keeping first-seen order.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeChatInstalled(Context context) {
        try {
            // Same check as PackageUtil.isAppInstalled, fixed to the WeChat package name.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 复制到剪贴板
     */
    public static void copyToClipboard(Context context, CharSequence text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the copied content is the text argument.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * UTF-8 URL 编码 (评论内容发送前)
     */
    public static String urlEncode(String text) {
        try {
            // Form encoding turns a space into "+", e.g. "a b" becomes "a+b". UTF-8 is always
            // supported, so the catch only satisfies the checked exception.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * UTF-8 URL 解码; text that is not valid URL encoding (a malformed % sequence) is returned undecoded.
     */
    public static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            // URLDecoder throws this for input such as "%zz", which is then returned as it came. A
            // "+" decodes to a space.
            return text;
        }
    }

    /**
     * 加载头像: url 的图片裁成圆形放入 imageView (Glide; 失败时保持原样)
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 加载封面缩略图: url 的图片放入 imageView (Glide; 失败时保持原样)
     */
    public static void loadThumbnail(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * dp 转 px (四舍五入)
     */
    public static int dp2px(float dp) {
        // Uses the system display density, not the app context's. Adding 0.5 before the cast
        // rounds, e.g. 10 dp at density 2.75 is 27.5 + 0.5, giving 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
