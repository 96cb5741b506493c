/*
 * Binds MyFragment's view fields to views found by id in a source view, and routes clicks on
 * fifteen views to MyFragment.onClick, whose switch tells them apart by id. The constructor
 * assigns the fragment's eleven view fields and keeps each clickable view in a field of its own.
 * unbind reverses this: it nulls the fragment's fields and detaches every listener, and it may run
 * only once.
 */
package com.wc.ebook.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it back to null, which is how a second unbind is
   * detected.
   */
  public MyFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners, even though most of them
   * have no field in MyFragment.
   */
  public View viewLogin;

  public View viewAvatar;

  public View viewRecharge;

  public View viewSetting;

  public View viewBookshelf;

  public View viewCollection;

  public View viewSingle;

  public View viewIntegral;

  public View viewAbout;

  public View viewGroupVip;

  public View viewBookshelfs;

  public View viewCollections;

  public View viewIntegrals;

  public View viewNotebook;

  public View viewRechargeBb;

  /**
   * target is final because every anonymous listener captures it. findRequiredView throws when the
   * id is absent and castView throws when the view has the wrong type; the quoted text names the
   * field or method in that error.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and clickable is found once and then cast, so one lookup serves
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    viewLogin = view;
    // Each listener forwards the clicked view to target.onClick. DebouncingOnClickListener drops
    // further clicks that arrive before the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and typed in one step.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTime_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime_1'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRecharge_1 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_1, "field 'tvRecharge_1'", TextView.class);
    target.tvPeriodicalCount = Utils.findRequiredViewAsType(source, R.id.tv_periodicalCount, "field 'tvPeriodicalCount'", TextView.class);
    target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integralCount, "field 'tvIntegralCount'", TextView.class);
    target.tvReadingVolume = Utils.findRequiredViewAsType(source, R.id.tv_readingVolume, "field 'tvReadingVolume'", TextView.class);
    // From here on, the views only carry click listeners. MyFragment has no field for them, and
    // onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bookshelf, "method 'onClick'");
    viewBookshelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collection, "method 'onClick'");
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.single, "method 'onClick'");
    viewSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_integral, "method 'onClick'");
    viewIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_groupvip, "method 'onClick'");
    viewGroupVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_bookshelfs, layout_collections and layout_integrals each reach the same screen in
    // onClick as their counterpart without the trailing s.
    view = Utils.findRequiredView(source, R.id.layout_bookshelfs, "method 'onClick'");
    viewBookshelfs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collections, "method 'onClick'");
    viewCollections = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_integrals, "method 'onClick'");
    viewIntegrals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notebook, "method 'onClick'");
    viewNotebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bb, "method 'onClick'");
    viewRechargeBb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views. vipType, its only non-view field, is not
    // touched.
    target.tv_login = null;
    target.tv_name = null;
    target.ivAvatar = null;
    target.tvTime = null;
    target.tvTime_1 = null;
    target.tvVip = null;
    target.tvRecharge = null;
    target.tvRecharge_1 = null;
    target.tvPeriodicalCount = null;
    target.tvIntegralCount = null;
    target.tvReadingVolume = null;

    // Removing each listener cuts the path from the view back to the fragment, which every
    // listener holds through target.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewBookshelf.setOnClickListener(null);
    viewBookshelf = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewSingle.setOnClickListener(null);
    viewSingle = null;
    viewIntegral.setOnClickListener(null);
    viewIntegral = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewGroupVip.setOnClickListener(null);
    viewGroupVip = null;
    viewBookshelfs.setOnClickListener(null);
    viewBookshelfs = null;
    viewCollections.setOnClickListener(null);
    viewCollections = null;
    viewIntegrals.setOnClickListener(null);
    viewIntegrals = null;
    viewNotebook.setOnClickListener(null);
    viewNotebook = null;
    viewRechargeBb.setOnClickListener(null);
    viewRechargeBb = null;
  }
}
