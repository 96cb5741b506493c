/*
 * Looks up NewFragment's refresh layout, list and banner by id in a source view and assigns them
 * to its fields. unbind clears those three fields and throws if it is called a second time.
 */
package com.wc.ebook.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;
import com.xw.banner.Banner;

public class NewFragment_ViewBinding implements Unbinder {
  public NewFragment target;

  public NewFragment_ViewBinding(NewFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
  }

  @Override
  public void unbind() {
    NewFragment target = this.target;
    // target doubles as the marker for bindings that are already cleared, so it is nulled before
    // the fragment's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.banner2 = null;
  }
}
