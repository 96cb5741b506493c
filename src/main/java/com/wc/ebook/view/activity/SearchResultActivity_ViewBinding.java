package com.wc.ebook.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.c.b_2;
import c.c.c_2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;
import com.wc.ebook.view.widget.loading.LoadDataLayout;

/**
 * Binds the refresh layout, the list, the load layout and the back button to the activity. a()
 * undoes this exactly once.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  public SearchResultActivity target;

  public View viewBtnBack;

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = c_2.b(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = c_2.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadData = c_2.b(source, R.id.loadData, "field 'loadData'", LoadDataLayout.class);
    view = c_2.a(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void a() {
    SearchResultActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.loadData = null;

    // The listener is detached so the stored view no longer calls back into the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
