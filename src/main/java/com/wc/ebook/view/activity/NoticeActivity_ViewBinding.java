/*
 * Binds NoticeActivity's system and account notice views to the activity's onClick through
 * debouncing listeners. Each view is kept here because the activity has no fields for them. unbind
 * detaches both listeners, and nulling target first makes a second unbind throw
 * IllegalStateException.
 */
package com.wc.ebook.view.activity;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  public NoticeActivity target;

  public View systemNoticeView;

  public View accountNoticeView;

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, so both notice views must be in the layout.
    view = Utils.findRequiredView(source, R.id.system_notice, "method 'onClick'");
    systemNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_notice, "method 'onClick'");
    accountNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    systemNoticeView.setOnClickListener(null);
    systemNoticeView = null;
    accountNoticeView.setOnClickListener(null);
    accountNoticeView = null;
  }
}
