// Stand-in for the runtime-permission library the app reaches as lib.permission.core (its only
// name in the code; AndPermission 2 API): the request behind SpecialRequest. The notification
// settings screen is a device feature: going on with a request answers with the current state.
package lib.permission.core.special;

import android.app.NotificationManager;
import android.content.Context;

import lib.permission.core.Action;
import lib.permission.core.Rationale;
import lib.permission.core.RequestExecutor;
import lib.permission.core.source.PermissionSource;

public class BaseSpecialRequest implements SpecialRequest, RequestExecutor {

    public final PermissionSource source;
    public Rationale<Void> rationale;
    public Action<Void> granted;
    public Action<Void> denied;

    public BaseSpecialRequest(PermissionSource source) {
        this.source = source;
    }

    /**
     * Notifications allowed: granted runs at once. Else the rationale (when set) is shown first.
     */
    @Override
    public void start() {
        if (canNotify()) {
            dispatch();
        } else if (rationale != null) {
            rationale.showRationale(source.getContext(), null, this);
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
        if (denied != null) {
            denied.onAction(null);
        }
    }

    void dispatch() {
        if (canNotify()) {
            if (granted != null) {
                granted.onAction(null);
            }
        } else if (denied != null) {
            denied.onAction(null);
        }
    }

    boolean canNotify() {
        NotificationManager manager = (NotificationManager) source.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return manager == null || manager.areNotificationsEnabled();
    }
}
