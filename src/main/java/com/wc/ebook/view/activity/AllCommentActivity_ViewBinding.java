/*
 * Connects an AllCommentActivity to the views in its inflated layout. The constructor looks up
 * each required view by id, stores typed references in the activity's fields, and routes clicks
 * from four views into the activity's single onClick. unbind reverses this by clearing the
 * activity's view fields and detaching every listener set here, and it may succeed only once per
 * binding.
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

public class AllCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so it can be nulled; a null value marks the binding as already cleared.
   */
  public AllCommentActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other three view fields serve the same
   * purpose.
   */
  public View periodicalLoveView;

  public View backView;

  public View writeCommentView;

  public View shareView;

  public AllCommentActivity_ViewBinding(AllCommentActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing from the
    // layout. periodical_love is both stored as a field and made clickable.
    view = Utils.findRequiredView(source, R.id.periodical_love, "field 'periodicalLove' and method 'onClick'");
    target.periodicalLove = Utils.castView(view, R.id.periodical_love, "field 'periodicalLove'", ImageView.class);
    periodicalLoveView = view;
    // All four clickable views share target.onClick, which tells them apart by view id. The
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.articlePing = Utils.findRequiredViewAsType(source, R.id.articlePing, "field 'articlePing'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.writeComment, "method 'onClick'");
    writeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.periodical_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AllCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind call fails at the check above instead of
    // touching nulled fields.
    this.target = null;

    target.periodicalLove = null;
    target.articlePing = null;
    target.smartRefreshLayout = null;

    periodicalLoveView.setOnClickListener(null);
    periodicalLoveView = null;
    backView.setOnClickListener(null);
    backView = null;
    writeCommentView.setOnClickListener(null);
    writeCommentView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
