/*
 * Binds ModifyTelActivity to its layout. The password, phone and code EditTexts are looked up and
 * stored on the activity. The code text, back button and submit button each get a debouncing
 * listener that forwards the click to the activity's onClick. unbind may run once: it nulls the
 * four activity fields and removes the three listeners, and a second call throws
 * IllegalStateException.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

public class ModifyTelActivity_ViewBinding implements Unbinder {
  public ModifyTelActivity target;

  public View tvCodeView;

  public View btnBackView;

  public View submitView;

  public ModifyTelActivity_ViewBinding(final ModifyTelActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_code is both a field and a click target. The one found view is cast to TextView for the
    // activity and also kept here so its listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyTelActivity target = this.target;
    // Nulling target before anything else is what makes a repeated unbind fail at once instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etTel = null;
    target.etCode = null;
    target.tvCode = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
