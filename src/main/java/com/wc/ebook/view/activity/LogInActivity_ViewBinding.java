/*
 * Fills LogInActivity's seven view fields from the layout and puts a debounced listener on four
 * views that forwards to onClick. unbind reverses both and throws on a second call.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

/**
 * Binds the login fields and sends the back, mode, code and login clicks to onClick.
 */
public class LogInActivity_ViewBinding implements Unbinder {
  public LogInActivity target;

  /**
   * Holds the back button plus three views that are also bound as fields. unbind loops over this
   * array to clear their listeners.
   */
  public View[] clickViews;

  public LogInActivity_ViewBinding(final LogInActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    // tvMode, tvCode and btnLogin must be assigned above before this line. Otherwise null would
    // enter the array and setOnClickListener would fail in the loop.
    clickViews = new View[] {Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'"),
        target.tvMode, target.tvCode, target.btnLogin};
    for (View view : clickViews) {
      // Each view gets its own listener instance. All of them pass the clicked view, so onClick
      // can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    LogInActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.etCode = null;
    target.llCode = null;
    target.tvCode = null;
    target.tvMode = null;
    target.btnLogin = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropped after the loop; a repeated unbind never reaches here because the target check throws
    // first.
    clickViews = null;
  }
}
