// Stand-in for androidx.viewpager.widget.PagerAdapter (AAR-only): supplies a ViewPager's pages.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    /**
     * Makes the page for position in container; returns the object that stands for the page.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /**
     * Drops the page for position from container; the pager calls it for each page when its
     * adapter is replaced. Does nothing unless overridden.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * Tells the adapter which page is now the current one.
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    /**
     * Called when the pager has finished a round of page changes.
     */
    public void finishUpdate(ViewGroup container) {
    }

    public abstract boolean isViewFromObject(View view, Object object);

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
