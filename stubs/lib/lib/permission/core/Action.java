// Stand-in for the runtime-permission library the app reaches as lib.permission.core (its only
// name in the code; AndPermission 2 API): the callback for a granted or denied request.
package lib.permission.core;

public interface Action<T> {

    void onAction(T data);
}
