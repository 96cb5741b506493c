// Stand-in for the runtime-permission library the app reaches as lib.permission.core (its only
// name in the code; AndPermission 2 API): the runtime-permission option of a source (runtime.Runtime).
package lib.permission.core.runtime;

import java.util.List;

import lib.permission.core.source.PermissionSource;

public class RuntimeOption {

    /**
     * Makes the request object for a source.
     */
    public interface RequestFactory {
        RuntimeRequest create(PermissionSource source);
    }

    public static final RequestFactory factory = BaseRuntimeRequest::new;

    /**
     * Permissions the manifest declares; filled by the caller on the first request.
     */
    public static List<String> registeredPermissions;

    public final PermissionSource source;

    public RuntimeOption(PermissionSource source) {
        this.source = source;
    }
}
