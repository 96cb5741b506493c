/*
 * Holds the Activity that ActivityProvider returns; the field stays reassignable.
 */
package app.di.providers;

import android.app.Activity;

public class ActivityModule {

    public Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

}
