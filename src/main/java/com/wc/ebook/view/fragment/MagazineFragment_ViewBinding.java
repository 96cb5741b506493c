/*
 * Binds MagazineFragment's banner2 field from the layout and nulls it again on unbind; a second
 * unbind throws.
 */
package com.wc.ebook.view.fragment;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.wc.ebook.R;
import com.xw.banner.Banner;

public class MagazineFragment_ViewBinding implements Unbinder {
  public MagazineFragment target;

  public MagazineFragment_ViewBinding(MagazineFragment target, View source) {
    this.target = target;
    // Throws if the layout has no banner2 view of type Banner.
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.banner2 = null;
    target = null;
  }
}
