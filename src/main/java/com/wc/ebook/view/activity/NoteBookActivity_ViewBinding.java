/*
 * Binds NoteBookActivity to its layout. It stores the RecyclerView, SmartRefreshLayout and
 * LoadDataLayout found in the source view on the activity, and routes back-button clicks through a
 * debouncing listener to the activity's onClick. unbind clears those three fields and the back
 * listener, and throws IllegalStateException if called again.
 */
package com.wc.ebook.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;
import com.wc.ebook.view.widget.loading.LoadDataLayout;

public class NoteBookActivity_ViewBinding implements Unbinder {
  public NoteBookActivity target;

  public View btnBackView;

  public NoteBookActivity_ViewBinding(final NoteBookActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.loadData = Utils.findRequiredViewAsType(source, R.id.loadData, "field 'loadData'", LoadDataLayout.class);
    // The back button is kept only in this binding so unbind can detach its listener; the activity
    // has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NoteBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.loadData = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
