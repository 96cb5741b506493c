// Stand-in for the runtime-permission library the app reaches as lib.permission.core (its only
// name in the code; AndPermission 2 API): explains a request before it is made.
package lib.permission.core;

import android.content.Context;

public interface Rationale<T> {

    /**
     * Shows why the request is made; the user's answer goes to executor (execute or cancel).
     */
    void showRationale(Context context, T data, RequestExecutor executor);
}
