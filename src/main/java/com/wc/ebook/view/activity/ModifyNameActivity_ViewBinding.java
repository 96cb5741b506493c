/*
 * Wires a ModifyNameActivity to its inflated layout. The constructor stores the nickname EditText
 * on the activity and gives the back and submit views debouncing listeners that forward each click
 * to the activity's onClick. unbind undoes this exactly once by clearing the activity's field and
 * both listeners, and any later call throws IllegalStateException.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  public ModifyNameActivity target;

  public View btnBackView;

  public View submitView;

  /**
   * findRequiredView and findRequiredViewAsType fail when the id is absent from the layout, so the
   * nickname field, back button and submit button must all exist.
   */
  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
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
    ModifyNameActivity target = this.target;
    // Clearing target first makes unbind one-shot, and the local copy still lets the activity's
    // field be reset below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
