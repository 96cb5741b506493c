/*
 * Connects CollectionActivity to its layout. The constructor stores the tab layout, the pager and
 * the edit button in the activity's fields and sends clicks on edit and back to its onClick.
 * unbind clears those fields and listeners, and since target is nulled first, a second call throws
 * IllegalStateException.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.wc.ebook.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  public CollectionActivity target;

  public View btnEditView;
  public View btnBackView;

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // The tab layout is looked up by id xTablayout and must be an XTabLayout; a missing or
    // mistyped view fails the lookup.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tabLayout'", XTabLayout.class);
    target.vpCollection = Utils.findRequiredViewAsType(source, R.id.vp_collection, "field 'vpCollection'", ViewPager.class);
    // btn_edit is looked up once, cast to Button for btnEdit, and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabLayout = null;
    target.vpCollection = null;
    target.btnEdit = null;

    // Removing the listeners drops the views' click handlers, which refer back to the activity
    // through target.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
