/*
 * Attaches GroupVipActivity's views from the inflated layout and routes its clicks. The
 * constructor fills six target fields and puts one shared listener on three clickable views.
 * unbind must then run once to clear them. Each lookup throws if its id is absent from source, so
 * the layout must hold all nine ids.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

/**
 * Binds the licence field and the group texts, and sends back, query and join clicks to
 * GroupVipActivity.onClick.
 */
public class GroupVipActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is what makes a second unbind throw.
   */
  public GroupVipActivity target;

  /**
   * The activity has no fields for these clickable views, so they are kept here for unbind to
   * remove the listener.
   */
  public View btnBackView;
  public View tvQueryView;
  public View tvJoinView;

  public GroupVipActivity_ViewBinding(final GroupVipActivity target, View source) {
    this.target = target;

    View view;
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tvVipType'", TextView.class);
    target.etLicence = Utils.findRequiredViewAsType(source, R.id.et_licence, "field 'etLicence'", EditText.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    // One debounced listener serves all three views, and onClick tells them apart by id. A click
    // that follows another before the main thread's next turn is dropped.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
    tvQueryView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onClick'");
    tvJoinView = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    GroupVipActivity target = this.target;
    // Guards against a double unbind. Target is read into a local first so the shared field can be
    // cleared before the view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipType = null;
    target.etLicence = null;
    target.llGroup = null;
    target.tvGroupName = null;
    target.tvEndTime = null;
    target.tvMemberCount = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // listener, which captures the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
  }
}
