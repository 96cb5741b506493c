// Stand-in for the runtime-permission library the app reaches as lib.permission.core (its only
// name in the code; AndPermission 2 API): a request for the notification permission
// (notify.PermissionRequest).
package lib.permission.core.special;

public interface SpecialRequest {

    void start();
}
