/*
 * Holds the Fragment whose host activity FragmentActivityProvider looks up.
 */
package app.di.providers;

import androidx.fragment.app.Fragment;

public class FragmentModule {

    public Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

}
