package com.wc.ebook.view.fragment;

import com.wc.ebook.R;
import com.xw.banner.Banner;

import app.base.BaseMvpFragment;
import app.base.Presenter;
import app.ebook.view.NullView;

/**
 * A periodicals page with a banner; no tab shows it and it loads nothing.
 */
public class MagazineFragment extends BaseMvpFragment<Presenter> implements NullView {
    public Banner banner2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_magazine;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initComponent() {
    }
}
