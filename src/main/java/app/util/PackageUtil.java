/*
 * Checks whether a package name is installed; a lookup that throws NameNotFoundException means it
 * is not.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用安装检查
 */
public class PackageUtil {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
