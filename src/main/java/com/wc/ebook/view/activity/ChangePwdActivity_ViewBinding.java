/*
 * Connects ChangePwdActivity to its layout. The constructor fills the three password EditText
 * fields and sends clicks on back and submit to the activity's onClick. unbind clears those fields
 * and removes both click listeners, and a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  public ChangePwdActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  public View btnBackView;
  public View submitView;

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType lookup fails if the layout lacks the id or the view is of
    // another type.
    target.etOldpwd = Utils.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'etOldpwd'", EditText.class);
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    target.etSurepwd = Utils.findRequiredViewAsType(source, R.id.et_surepwd, "field 'etSurepwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etOldpwd = null;
    target.etNewpwd = null;
    target.etSurepwd = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
