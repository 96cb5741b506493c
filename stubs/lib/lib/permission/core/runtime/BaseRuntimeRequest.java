// Stand-in for the runtime-permission library the app reaches as lib.permission.core (its only
// name in the code; AndPermission 2 API): the request behind RuntimeRequest. The system permission
// dialog is a device feature: going on with a request answers with the permissions' current state.
package lib.permission.core.runtime;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.permission.core.Action;
import lib.permission.core.Rationale;
import lib.permission.core.RequestExecutor;
import lib.permission.core.source.PermissionSource;

public class BaseRuntimeRequest implements RuntimeRequest, RequestExecutor {

    public final PermissionSource source;
    public String[] permissions = new String[0];
    public Rationale<List<String>> rationale;
    public Action<List<String>> granted;
    public Action<List<String>> denied;

    public BaseRuntimeRequest(PermissionSource source) {
        this.source = source;
    }

    @Override
    public RuntimeRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * All granted: granted runs at once. Else the rationale (when set) is shown for the ones the
     * system would explain, then the request goes on.
     */
    @Override
    public void start() {
        List<String> deniedList = getDeniedPermissions();
        if (deniedList.isEmpty()) {
            dispatch();
            return;
        }
        List<String> rationaleList = new ArrayList<>();
        for (String permission : deniedList) {
            if (source.isShowRationalePermission(permission)) {
                rationaleList.add(permission);
            }
        }
        if (!rationaleList.isEmpty() && rationale != null) {
            rationale.showRationale(source.getContext(), rationaleList, this);
        } else {
            execute();
        }
    }

    @Override
    public void execute() {
        dispatch();
    }

    @Override
    public void cancel() {
        dispatch();
    }

    /**
     * granted gets every permission asked for, denied the ones still not granted.
     */
    void dispatch() {
        List<String> deniedList = getDeniedPermissions();
        if (deniedList.isEmpty()) {
            if (granted != null) {
                granted.onAction(Arrays.asList(permissions));
            }
        } else if (denied != null) {
            denied.onAction(deniedList);
        }
    }

    List<String> getDeniedPermissions() {
        Context context = source.getContext();
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        return deniedList;
    }
}
