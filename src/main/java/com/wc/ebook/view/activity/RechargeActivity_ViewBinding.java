/*
 * Connects RechargeActivity to its inflated layout. The constructor looks up the recycler view and
 * the two check icons by id and stores them in the activity's fields. It then attaches a click
 * listener to each of six views, and each listener forwards to RechargeActivity.onClick. Those six
 * views are kept in fields so that unbind can later remove their listeners. unbind clears the
 * activity's view fields and every listener, and it may run only once, because a second call
 * throws IllegalStateException.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  public RechargeActivity target;

  /**
   * This field and the five below each hold one clickable view, in the order they are bound in the
   * constructor, so that unbind can detach its listener.
   */
  public View view2131296349;

  public View view2131296365;

  public View view2131296423;

  public View view2131296425;

  public View view2131296422;

  public View view2131296442;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or has another view type;
    // the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivZfbs = Utils.findRequiredViewAsType(source, R.id.iv_zfbs, "field 'ivZfbs'", ImageView.class);
    target.ivWxs = Utils.findRequiredViewAsType(source, R.id.iv_wxs, "field 'ivWxs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296349 = view;
    // The debouncing listener passes the clicked view on to onClick, where its id selects the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history, "method 'onClick'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s_recharge, "method 'onClick'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zfb, "method 'onClick'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onClick'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gz, "method 'onClick'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // target also serves as a flag: null means the bindings were already cleared, so a second
    // unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its hold on the layout views after unbinding.
    target.recyclerView = null;
    target.ivZfbs = null;
    target.ivWxs = null;

    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
