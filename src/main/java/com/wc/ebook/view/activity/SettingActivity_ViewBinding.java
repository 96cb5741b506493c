/*
 * Looks up the avatar image and the cache text for SettingActivity by id and stores them in its
 * fields. It also routes clicks from seven rows and buttons to the activity's single onClick,
 * which tells them apart by view id. Each listener is debounced, so rapid repeated taps do not
 * each reach onClick. unbind undoes all of this and can run only once for each binding, because it
 * clears target first.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View viewBtnBack;

  public View viewRlAvatar;

  public View viewRlTel;

  public View viewRlPwd;

  public View viewRlNickname;

  public View viewTvLogout;

  public View viewRlClear;

  /**
   * target is final, so the listener classes defined in this constructor can call its onClick.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at once if the layout lacks an id, so the activity's fields are never
    // left null after binding.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // Each clickable view is kept in its own field so that unbind() can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The avatar row starts the image pick through onClick, which calls requestPermissions.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    viewRlAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tel, "method 'onClick'");
    viewRlTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onClick'");
    viewRlPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onClick'");
    viewRlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The logout and clear-cache views open the confirmation dialog through onClick instead of
    // acting at once.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onClick'");
    viewRlClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind() a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first, then each stored clickable view loses its
    // listener so none still points at the activity.
    target.ivAvatar = null;
    target.tvCache = null;

    // Each view reference is set to null after its listener is removed, so the binding holds no
    // views after unbind.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewRlAvatar.setOnClickListener(null);
    viewRlAvatar = null;
    viewRlTel.setOnClickListener(null);
    viewRlTel = null;
    viewRlPwd.setOnClickListener(null);
    viewRlPwd = null;
    viewRlNickname.setOnClickListener(null);
    viewRlNickname = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewRlClear.setOnClickListener(null);
    viewRlClear = null;
  }
}
