/*
 * Connects BookShelfActivity to its layout. The constructor looks up each required view in source
 * and stores it in the activity's fields, and it sends clicks on the edit, back and delete views
 * to the activity's onClick. unbind undoes this by clearing the activity's view fields and the
 * stored click views, and it can run only once per binding.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

public class BookShelfActivity_ViewBinding implements Unbinder {
  public BookShelfActivity target;

  /**
   * Views whose click listeners were set, kept so unbind can remove those listeners.
   */
  public View btnEditView;
  public View btnBackView;
  public View tvDeleteView;

  public BookShelfActivity_ViewBinding(final BookShelfActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutBittom = Utils.findRequiredViewAsType(source, R.id.layout_bittom, "field 'layoutBittom'", LinearLayout.class);
    target.listItemCb = Utils.findRequiredViewAsType(source, R.id.list_item_cb, "field 'listItemCb'", CheckBox.class);
    // btn_edit is looked up once, cast to Button for btnEdit, and also wired to onClick.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    btnEditView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops repeated clicks arriving
    // in quick succession before calling onClick.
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
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a second unbind finds null and throws instead of
    // touching the views again.
    BookShelfActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.layoutBittom = null;
    target.listItemCb = null;
    target.btnEdit = null;

    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
