/*
 * Wires AboutActivity's views. The constructor looks up two text views by id and assigns them into
 * the activity's public fields, then sends back-button clicks to target.onClick through a
 * debouncing listener. unbind reverses this and works only once; a second call throws
 * IllegalStateException.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

/**
 * Binds the name and version texts and sends back clicks to AboutActivity.onClick.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View btnBackView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from source. The quoted text names the
    // field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Butter Knife's debouncing listener drops clicks that come too soon after one already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Nulling target right after the check is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvVersion = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
