// Stand-in for org.litepal.LitePal (LitePal 3, AAR-only): keeps the application context the
// database is opened with.
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context context;

    /**
     * Called once from Application.onCreate.
     */
    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The context given to initialize; throws when LitePal was not initialised.
     */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("LitePal is not initialized: call LitePal.initialize(Context)");
        }
        return context;
    }
}
