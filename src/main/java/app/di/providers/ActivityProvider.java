/*
 * Dagger factory that returns the Activity held in an ActivityModule.
 */
package app.di.providers;

import android.app.Activity;

import app.util.CommonUtils;

import dagger.internal.Factory;

public final class ActivityProvider implements Factory<Activity> {
    public final ActivityModule module;

    public ActivityProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        // The module field is read on each call, so a later reassignment is seen; the value goes
        // through checkNotNull before it is returned.
        Activity activity = module.activity;
        CommonUtils.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

}
