/*
 * Serves pager pages and tab titles from two public lists that must be assigned before the pager
 * asks for pages, with position i giving fragments[i] and titles[i].
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTitlePagerAdapter extends FragmentPagerAdapter {

    public List<String> titles;
    public List<Fragment> fragments;

    public FragmentTitlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from fragments, so titles needs at least as many entries or
        // getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
