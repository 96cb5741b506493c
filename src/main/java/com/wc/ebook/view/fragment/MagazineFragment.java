package com.wc.ebook.view.fragment;

import app.base.BaseMvpFragment;
import app.ebook.view.NullView;

public class MagazineFragment extends BaseMvpFragment<Object> implements NullView {
}
