package app.base.lazy;

import androidx.fragment.app.Fragment;

public class LazyLoadHelper {
    public Fragment fragment;
    public LazyLoadOwner owner;
    public boolean prepared;

    public LazyLoadHelper(Fragment fragment) {
        this.fragment = fragment;
        if (!(fragment instanceof LazyLoadOwner)) {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
        this.owner = (LazyLoadOwner) fragment;
    }


    /**
     * Loads only when fragment is non-null, prepared is set, its user visible hint holds and the
     * owner enables it;
     * each qualifying call loads again.
     */
    public final void lazyLoadIfNeeded() {
        if (fragment != null) {
            if (prepared && fragment.getUserVisibleHint() && owner.isLazyLoadEnabled()) {
                owner.lazyLoad();
            }
        }
    }
}
