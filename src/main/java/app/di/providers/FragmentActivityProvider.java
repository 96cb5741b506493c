/*
 * Dagger factory that yields the FragmentActivity hosting the Fragment held in a FragmentModule.
 */
package app.di.providers;

import androidx.fragment.app.FragmentActivity;

import app.util.CommonUtils;

import dagger.internal.Factory;

public final class FragmentActivityProvider implements Factory<FragmentActivity> {
    public final FragmentModule module;

    public FragmentActivityProvider(FragmentModule module) {
        this.module = module;
    }

    @Override
    public FragmentActivity get() {
        // getActivity returns null while the fragment is not attached to a host, so a get made
        // then runs into the checkNotNull.
        FragmentActivity activity = module.fragment.getActivity();
        CommonUtils.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

}
