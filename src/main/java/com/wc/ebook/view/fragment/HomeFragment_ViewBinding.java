/*
 * Binds HomeFragment's seven view fields from the inflated layout, and sends clicks on the
 * message, articleMore, bookMore and periodical views to HomeFragment.onClick. The fragment's
 * fields are only valid after this constructor has run. unbind nulls those fields, detaches the
 * click listeners, and can run only once per binding.
 */
package com.wc.ebook.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;
import com.xw.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners later.
   */
  public View messageView;

  public View articleMoreView;

  public View bookMoreView;

  public View periodicalView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout lacks the id or the view has a
    // different type.
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.article = Utils.findRequiredViewAsType(source, R.id.article, "field 'article'", RecyclerView.class);
    target.newPeriodical = Utils.findRequiredViewAsType(source, R.id.newPeriodical, "field 'newPeriodical'", RecyclerView.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.coverImg, "field 'coverImg'", ImageView.class);
    target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unreadCount, "field 'unreadCount'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
    messageView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a quick double tap does not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.articleMore, "method 'onClick'");
    articleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookMore, "method 'onClick'");
    bookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.periodical, "method 'onClick'");
    periodicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled on the first call, so a second unbind fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner2 = null;
    target.article = null;
    target.newPeriodical = null;
    target.coverImg = null;
    target.unreadCount = null;
    target.title = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners drops the anonymous listeners' references to the fragment along with
    // the views.
    messageView.setOnClickListener(null);
    messageView = null;
    articleMoreView.setOnClickListener(null);
    articleMoreView = null;
    bookMoreView.setOnClickListener(null);
    bookMoreView = null;
    periodicalView.setOnClickListener(null);
    periodicalView = null;
  }
}
