/*
 * Connects ArticlePingListActivity to its layout: it looks up love, articlePing and
 * smartRefreshLayout in the source view and assigns them to the activity's fields, and routes taps
 * on love, btn_back, writeComment and share to target.onClick. unbind undoes all of this, clearing
 * the fields and click listeners, and throws if the bindings were already cleared.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;

public class ArticlePingListActivity_ViewBinding implements Unbinder {
  public ArticlePingListActivity target;

  public View viewLove;

  public View viewBtnBack;

  public View viewWriteComment;

  public View viewShare;

  /**
   * findRequiredView fails with an error naming the field or method in its description if an id is
   * absent from the layout.
   */
  public ArticlePingListActivity_ViewBinding(final ArticlePingListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.love, "field 'love' and method 'onClick'");
    target.love = Utils.castView(view, R.id.love, "field 'love'", ImageView.class);
    viewLove = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, then forwards the
    // view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.articlePing = Utils.findRequiredViewAsType(source, R.id.articlePing, "field 'articlePing'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // These three views are only click sources, so no field on the target is assigned for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.writeComment, "method 'onClick'");
    viewWriteComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticlePingListActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.love = null;
    target.articlePing = null;
    target.smartRefreshLayout = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // them.
    viewLove.setOnClickListener(null);
    viewLove = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewWriteComment.setOnClickListener(null);
    viewWriteComment = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
