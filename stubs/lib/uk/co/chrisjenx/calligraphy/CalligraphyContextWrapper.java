// Stand-in for uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper (Calligraphy 2, AAR-only): a
// ContextWrapper over the base; fonts are not injected into inflated views.
package uk.co.chrisjenx.calligraphy;

import android.content.Context;
import android.content.ContextWrapper;

public class CalligraphyContextWrapper extends ContextWrapper {

    public CalligraphyContextWrapper(Context base) {
        super(base);
    }

    /**
     * Wraps an activity's base context (from attachBaseContext).
     */
    public static ContextWrapper wrap(Context base) {
        return new CalligraphyContextWrapper(base);
    }
}
