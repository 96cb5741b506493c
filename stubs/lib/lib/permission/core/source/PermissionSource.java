// Stand-in for the runtime-permission library the app reaches as lib.permission.core (its only
// name in the code; AndPermission 2 API): the activity a request starts from (source.Source).
package lib.permission.core.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PermissionSource {

    public final Activity activity;

    public PermissionSource(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Whether the system would show a rationale for permission.
     */
    public boolean isShowRationalePermission(String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
