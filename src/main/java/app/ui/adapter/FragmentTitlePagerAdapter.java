package app.ui.adapter;

import androidx.fragment.app.Fragment;

import b.k.a.h_2;
import b.k.a.l_2;

import java.util.List;

public class FragmentTitlePagerAdapter extends l_2 {

    public List<String> titles;
    public List<Fragment> fragments;

    public FragmentTitlePagerAdapter(h_2 fm) {
        super(fm);
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public CharSequence a(int position) {
        return titles.get(position);
    }
}
