// Stand-in for the runtime-permission library the app reaches as lib.permission.core (its only
// name in the code; AndPermission 2 API): a runtime-permission request (runtime.PermissionRequest).
package lib.permission.core.runtime;

public interface RuntimeRequest {

    /**
     * Sets the permissions to ask for.
     */
    RuntimeRequest permission(String... permissions);

    void start();
}
