/*
 * Binds the tab layout and view pager of AllMagazineActivity to their layout ids and routes back
 * and search clicks into its onClick. unbind clears those fields, detaches both listeners, and
 * throws if the binding was already cleared.
 */
package com.wc.ebook.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.wc.ebook.R;

public class AllMagazineActivity_ViewBinding implements Unbinder {
  public AllMagazineActivity target;

  public View backView;

  public View searchView;

  public AllMagazineActivity_ViewBinding(AllMagazineActivity target, View source) {
    this.target = target;

    View view;
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // btn_back and searchContent are click-only; their views are kept in fields solely so unbind
    // can remove the listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchContent, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AllMagazineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.xTablayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
