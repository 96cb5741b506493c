/*
 * Binds the periodical article list screen. The constructor looks up the back button, title, list
 * and footer controls under a root view and stores them in PeriodicalArticleDetailListActivity. It
 * routes the three clickable ids to the activity's onClick through debouncing listeners. unbind
 * undoes this once and throws if called again.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

public class PeriodicalArticleDetailListActivity_ViewBinding implements Unbinder {
  public PeriodicalArticleDetailListActivity target;

  /**
   * Views that got a click listener, held only so unbind can remove it.
   */
  public View leftBackView;

  public View addUserPeriodicalView;

  public View subscribeView;

  public PeriodicalArticleDetailListActivity_ViewBinding(
      PeriodicalArticleDetailListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws here, so the activity's fields are never
    // left null after a successful bind.
    view = Utils.findRequiredView(source, R.id.left_back, "field 'left_back' and method 'onClick'");
    target.left_back = Utils.castView(view, R.id.left_back, "field 'left_back'", Button.class);
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.subscribe_ll = Utils.findRequiredViewAsType(source, R.id.subscribe_ll, "field 'subscribe_ll'", RelativeLayout.class);
    target.addUserPeriodical_ll = Utils.findRequiredViewAsType(source, R.id.addUserPeriodical_ll, "field 'addUserPeriodical_ll'", RelativeLayout.class);
    target.subscribe_iv = Utils.findRequiredViewAsType(source, R.id.subscribe_iv, "field 'subscribe_iv'", ImageView.class);
    target.foot = Utils.findRequiredViewAsType(source, R.id.foot, "field 'foot'", LinearLayout.class);
    // addUserPeriodical and subscribe get no activity field. The activity sees them only through
    // onClick's argument, whose id selects the branch.
    view = Utils.findRequiredView(source, R.id.addUserPeriodical, "method 'onClick'");
    addUserPeriodicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe, "method 'onClick'");
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PeriodicalArticleDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.left_back = null;
    target.title = null;
    target.recyclerView = null;
    target.subscribe_ll = null;
    target.addUserPeriodical_ll = null;
    target.subscribe_iv = null;
    target.foot = null;

    // Listeners are removed because each one forwards to the activity, which would otherwise stay
    // reachable from these views.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    addUserPeriodicalView.setOnClickListener(null);
    addUserPeriodicalView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}
