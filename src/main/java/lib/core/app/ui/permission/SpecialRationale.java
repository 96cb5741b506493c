package lib.core.app.ui.permission;

import android.content.Context;

import app.ui.permission.PermissionDialogHandler;

import lib.permission.core.Rationale;
import lib.permission.core.RequestExecutor;

/**
 * Rationale of the notification-permission request (SimpleActivity.requestSpecialPermission): the
 * prompt of PermissionDialogHandler, whose buttons go on with or drop the request.
 */
public class SpecialRationale implements Rationale<Void> {

    @Override
    public void showRationale(Context context, Void data, RequestExecutor executor) {
        new PermissionDialogHandler().showRationale(context, data, executor);
    }
}
