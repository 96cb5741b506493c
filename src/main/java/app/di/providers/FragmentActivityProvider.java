package app.di.providers;

import androidx.fragment.app.FragmentActivity;

import app.util.CommonUtils;

import f.b.b_2;

public final class FragmentActivityProvider implements b_2 {
    public final FragmentModule module;

    public FragmentActivityProvider(FragmentModule module) {
        this.module = module;
    }

    @Override
    public FragmentActivity get() {
        // A null module.fragment throws NullPointerException here, before the check. The result is
        // fetched again on each call.
        FragmentActivity activity = module.fragment.q();
        CommonUtils.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

}
