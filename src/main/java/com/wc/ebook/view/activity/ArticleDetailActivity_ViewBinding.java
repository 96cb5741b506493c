/*
 * Binds the views of ArticleDetailActivity: a header image, the title, author and content texts,
 * two lists, a web view, a scroll container, the load-state layout, counters and a bottom tips
 * area. It also wires six clickable views to the activity's single onClick. The constructor
 * resolves each view by layout id and stores typed references on the activity. unbind nulls every
 * one of those fields, removes every listener set here, and rejects a second call.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;
import com.wc.ebook.view.widget.loading.LoadDataLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; null means the binding has already been
   * cleared.
   */
  public ArticleDetailActivity target;

  /**
   * These six fields exist only so unbind can reach the views whose click listeners it must
   * remove.
   */
  public View loveView;

  public View bottomTipsView;

  public View leftBlackView;

  public View commentView;

  public View writeCommentView;

  public View shareView;

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted description names the field in that error.
    target.loadData = Utils.findRequiredViewAsType(source, R.id.loadData, "field 'loadData'", LoadDataLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.mHeader, "field 'mHeader'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.articleEntity = Utils.findRequiredViewAsType(source, R.id.articleEntity, "field 'articleEntity'", RecyclerView.class);
    // love is both stored on the activity and made clickable. findRequiredView and castView are
    // therefore called separately, which keeps the untyped view for the listener.
    view = Utils.findRequiredView(source, R.id.love, "field 'love' and method 'onClick'");
    target.love = Utils.castView(view, R.id.love, "field 'love'", ImageView.class);
    loveView = view;
    // Every clickable view forwards to the same target.onClick, which must distinguish them by
    // view id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.readNum = Utils.findRequiredViewAsType(source, R.id.readNum, "field 'readNum'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.articlePing = Utils.findRequiredViewAsType(source, R.id.articlePing, "field 'articlePing'", RecyclerView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    // Like love, bottomTips is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.bottomTips, "field 'bottomTips' and method 'onClick'");
    target.bottomTips = Utils.castView(view, R.id.bottomTips, "field 'bottomTips'", TextView.class);
    bottomTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored as a plain View with no type cast.
    target.bottomTipsLine = Utils.findRequiredView(source, R.id.bottomTipsLine, "field 'bottomTipsLine'");
    // left_black, comment, writeComment and share are click-only; none of them is stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.left_black, "method 'onClick'");
    leftBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'onClick'");
    commentView = view;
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
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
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
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeated unbind stops at the check instead of acting
    // on nulled references.
    this.target = null;

    target.loadData = null;
    target.mHeader = null;
    target.nestedScrollView = null;
    target.title = null;
    target.author = null;
    target.content = null;
    target.articleEntity = null;
    target.love = null;
    target.remark = null;
    target.readNum = null;
    target.webview = null;
    target.articlePing = null;
    target.commentCount = null;
    target.bottomTips = null;
    target.bottomTipsLine = null;

    // Listeners are removed along with the references, so these views no longer point back at the
    // activity through the debouncing callbacks.
    loveView.setOnClickListener(null);
    loveView = null;
    bottomTipsView.setOnClickListener(null);
    bottomTipsView = null;
    leftBlackView.setOnClickListener(null);
    leftBlackView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    writeCommentView.setOnClickListener(null);
    writeCommentView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
