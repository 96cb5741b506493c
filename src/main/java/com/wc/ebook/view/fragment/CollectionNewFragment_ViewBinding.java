/*
 * Butter Knife view binding for CollectionNewFragment. The constructor finds the fragment's five
 * views in the inflated layout, stores them in its public fields, and routes clicks on the delete
 * view to the fragment's onClick. unbind clears the fields and the click listener again, and it
 * may run only once per binding.
 */
package com.wc.ebook.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;
import com.wc.ebook.view.widget.loading.LoadDataLayout;

public class CollectionNewFragment_ViewBinding implements Unbinder {
  public CollectionNewFragment target;

  public View deleteView;

  public CollectionNewFragment_ViewBinding(final CollectionNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has another type, so the layout must contain every one of these views.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadData = Utils.findRequiredViewAsType(source, R.id.loadData, "field 'loadData'", LoadDataLayout.class);
    target.layoutBittom = Utils.findRequiredViewAsType(source, R.id.layout_bittom, "field 'layoutBittom'", LinearLayout.class);
    target.listItemCb = Utils.findRequiredViewAsType(source, R.id.list_item_cb, "field 'listItemCb'", CheckBox.class);
    // The delete view is kept so that unbind can detach its listener. DebouncingOnClickListener
    // drops rapid repeated clicks, so a double tap opens only one dialog.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CollectionNewFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.loadData = null;
    target.layoutBittom = null;
    target.listItemCb = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
