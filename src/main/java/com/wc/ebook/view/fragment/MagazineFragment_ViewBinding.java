package com.wc.ebook.view.fragment;

import android.view.View;

import butterknife.Unbinder;

import c.c.c_2;

import com.wc.ebook.R;
import com.xw.banner.Banner;

public class MagazineFragment_ViewBinding implements Unbinder {
  public MagazineFragment_ViewBinding(MagazineFragment target, View source) {
    Banner banner2 = c_2.b(source, R.id.banner2, "field 'banner2'", Banner.class);
    throw null;
  }

  @Override
  public void a() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
