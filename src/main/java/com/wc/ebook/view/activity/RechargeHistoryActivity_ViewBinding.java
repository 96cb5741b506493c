/*
 * Connects RechargeHistoryActivity to its layout. The constructor fills the refresh layout, list
 * and loading-state fields by id and routes clicks on btn_back to onClick through a debouncing
 * listener. unbind nulls those fields and removes the listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.wc.ebook.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;
import com.wc.ebook.view.widget.loading.LoadDataLayout;

public class RechargeHistoryActivity_ViewBinding implements Unbinder {
  public RechargeHistoryActivity target;

  /**
   * Kept only so that unbind can take the back button's listener off.
   */
  public View view2131296349;

  @UiThread
  public RechargeHistoryActivity_ViewBinding(final RechargeHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadData = Utils.findRequiredViewAsType(source, R.id.loadData, "field 'loadData'", LoadDataLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeHistoryActivity target = this.target;
    // A null target means unbind already ran once, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.loadData = null;

    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
