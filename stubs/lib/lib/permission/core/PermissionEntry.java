// Stand-in for the runtime-permission library the app reaches as lib.permission.core (its only
// name in the code; AndPermission 2 API): the library's entry point (AndPermission).
package lib.permission.core;

import android.app.Activity;

import java.util.List;

import lib.permission.core.source.PermissionSource;

public class PermissionEntry {

    public static PermissionOptions with(Activity activity) {
        return new PermissionOptions(new PermissionSource(activity));
    }

    /**
     * True when some permission of deniedPermissions may no longer be asked for (the system shows
     * no rationale for it).
     */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        PermissionSource source = new PermissionSource(activity);
        for (String permission : deniedPermissions) {
            if (!source.isShowRationalePermission(permission)) {
                return true;
            }
        }
        return false;
    }
}
