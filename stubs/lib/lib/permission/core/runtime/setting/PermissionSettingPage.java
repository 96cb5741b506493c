// Stand-in for the runtime-permission library the app reaches as lib.permission.core (its only
// name in the code; AndPermission 2 API): the app's permission settings screen
// (runtime.setting.RuntimeSettingPage).
package lib.permission.core.runtime.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import lib.permission.core.source.PermissionSource;

public class PermissionSettingPage {

    /**
     * The device maker, lower case; picks the maker's own permission screen.
     */
    public static final String manufacturer = Build.MANUFACTURER.toLowerCase();

    public final PermissionSource source;

    public PermissionSettingPage(PermissionSource source) {
        this.source = source;
    }

    /**
     * The system's details screen of this app.
     */
    public static Intent defaultIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    /**
     * Whether some installed activity answers intent.
     */
    public static boolean hasActivity(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }
}
