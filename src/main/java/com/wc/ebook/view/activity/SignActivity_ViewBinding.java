/*
 * Looks up the sign-in screen's views in source, stores them in SignActivity's fields, and wires
 * the sign and back buttons to onClick; unbind undoes all of it. The constructor must run after
 * the layout is inflated, because every lookup is required and throws when its id is absent.
 * unbind may run only once: a second call finds target null and throws. The two click views are
 * kept in this object so unbind can remove their listeners.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;

/**
 * Binds the calendar, the integral texts and the record list, and sends back and sign clicks to
 * SignActivity.onClick.
 */
public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also marks whether the bindings are already cleared.
   */
  public SignActivity target;

  public View btnBackView;
  public View tvSignView;

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // tv_sign is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept in tvSignView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so a fast double tap on sign calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_back has no field, so only its view is kept, to remove its listener later.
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
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tvMonth = null;
    target.tvIntegralCount = null;
    target.tvSign = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a
    // listener that reaches the cleared activity.
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
