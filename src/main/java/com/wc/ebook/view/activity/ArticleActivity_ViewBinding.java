/*
 * Binds the refresh layout, list, load-state layout and banner of ArticleActivity to their layout
 * ids and routes back-button clicks into its onClick. unbind clears those four fields and the
 * listener, and throws if it is called twice.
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
import com.xw.banner.Banner;

public class ArticleActivity_ViewBinding implements Unbinder {
  public ArticleActivity target;

  public View backView;

  public ArticleActivity_ViewBinding(ArticleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // description names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadData = Utils.findRequiredViewAsType(source, R.id.loadData, "field 'loadData'", LoadDataLayout.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind fails at the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.loadData = null;
    target.banner2 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
