// Stand-in for the runtime-permission library the app reaches as lib.permission.core (its only
// name in the code; AndPermission 2 API): the notification-permission option of a source (notify.Notify).
package lib.permission.core.special;

import lib.permission.core.source.PermissionSource;

public class SpecialBuilder {

    /**
     * Makes the request object for a source.
     */
    public interface RequestFactory {
        SpecialRequest create(PermissionSource source);
    }

    public static final RequestFactory factory = BaseSpecialRequest::new;

    public final PermissionSource source;

    public SpecialBuilder(PermissionSource source) {
        this.source = source;
    }
}
