package com.wc.ebook.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.c.b_2;
import c.c.c_2;

import com.wc.ebook.R;
import com.wc.ebook.view.widget.loading.LoadDataLayout;

/**
 * Binds ArticleDetailActivity's views and six click handlers. Each clickable view is kept in a
 * field so unbind() can detach its listener.
 */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
  public ArticleDetailActivity target;

  public View loveView;

  public View bottomTipsView;

  public View leftBlackView;

  public View commentView;

  public View writeCommentView;

  public View shareView;

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.loadData = c_2.b(source, R.id.loadData, "field 'loadData'", LoadDataLayout.class);
    target.mHeader = c_2.b(source, R.id.mHeader, "field 'mHeader'", ImageView.class);
    target.nestedScrollView = c_2.b(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
    target.author = c_2.b(source, R.id.author, "field 'author'", TextView.class);
    target.content = c_2.b(source, R.id.content, "field 'content'", TextView.class);
    target.articleEntity = c_2.b(source, R.id.articleEntity, "field 'articleEntity'", RecyclerView.class);
    // love and bottomTips are both bound fields and click targets, so each is stored on the target
    // and also given a listener.
    view = c_2.a(source, R.id.love, "field 'love' and method 'onClick'");
    target.love = c_2.a(view, R.id.love, "field 'love'", ImageView.class);
    loveView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.remark = c_2.b(source, R.id.remark, "field 'remark'", TextView.class);
    target.readNum = c_2.b(source, R.id.readNum, "field 'readNum'", TextView.class);
    target.webview = c_2.b(source, R.id.webview, "field 'webview'", WebView.class);
    target.articlePing = c_2.b(source, R.id.articlePing, "field 'articlePing'", RecyclerView.class);
    target.commentCount = c_2.b(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    view = c_2.a(source, R.id.bottomTips, "field 'bottomTips' and method 'onClick'");
    target.bottomTips = c_2.a(view, R.id.bottomTips, "field 'bottomTips'", TextView.class);
    bottomTipsView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // bottomTipsLine is bound with no class argument, unlike the typed fields around it.
    target.bottomTipsLine = c_2.a(source, R.id.bottomTipsLine, "field 'bottomTipsLine'");
    // left_black, comment, writeComment and share are click targets only and get no field on the
    // target.
    view = c_2.a(source, R.id.left_black, "method 'onClick'");
    leftBlackView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c_2.a(source, R.id.comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c_2.a(source, R.id.writeComment, "method 'onClick'");
    writeCommentView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c_2.a(source, R.id.share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Bindings can be cleared only once. Nulling the target first makes a second call throw.
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Every listener captures the activity through the constructor's target parameter. Removing
    // them drops those references before the view fields are cleared.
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
