// Stand-in for the runtime-permission library the app reaches as lib.permission.core (its only
// name in the code; AndPermission 2 API): the options for one source (the library's Boot).
package lib.permission.core;

import lib.permission.core.source.PermissionSource;

public class PermissionOptions {

    public final PermissionSource source;

    public PermissionOptions(PermissionSource source) {
        this.source = source;
    }
}
