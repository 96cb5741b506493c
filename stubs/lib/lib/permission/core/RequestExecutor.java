// Stand-in for the runtime-permission library the app reaches as lib.permission.core (its only
// name in the code; AndPermission 2 API): continues or drops a request after its rationale.
package lib.permission.core;

public interface RequestExecutor {

    /**
     * Goes on with the request.
     */
    void execute();

    /**
     * Drops the request; its callback gets the permissions' current state.
     */
    void cancel();
}
