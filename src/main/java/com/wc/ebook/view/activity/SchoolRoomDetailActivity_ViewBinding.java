/*
 * Assigns nine view fields of SchoolRoomDetailActivity, among them a JzvdStdTinyWindow player, a
 * RadioGroup with three RadioButtons and a ViewPager. It also installs debounced click forwarding
 * on the ll_love and ll_share containers. A lookup throws when an id is missing or the view has
 * another type. unbind clears every field and both listeners, and may run only once.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;
import com.wc.ebook.view.widget.JzvdStdTinyWindow;

/**
 * Binds the course screen's player, header texts, tab buttons and pager, and sends the favorite
 * (ll_love) and share (ll_share) clicks to SchoolRoomDetailActivity.onClick.
 */
public class SchoolRoomDetailActivity_ViewBinding implements Unbinder {
  public SchoolRoomDetailActivity target;

  /**
   * Neither container has a field in the activity, so these references exist only for unbind.
   */
  public View llLoveView;

  public View llShareView;

  public SchoolRoomDetailActivity_ViewBinding(final SchoolRoomDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    // findRequiredViewAsType casts to the given class, so jz_video in the layout must be a
    // JzvdStdTinyWindow.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStdTinyWindow.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.iv_love_school = Utils.findRequiredViewAsType(source, R.id.iv_love_school, "field 'iv_love_school'", ImageView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.rbIntroduce = Utils.findRequiredViewAsType(source, R.id.rb_introduce, "field 'rbIntroduce'", RadioButton.class);
    target.rbCourse = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'rbCourse'", RadioButton.class);
    target.rbComment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'rbComment'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_love, "method 'onClick'");
    llLoveView = view;
    // Each view gets a separate listener, but both call the same onClick, which must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolRoomDetailActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.iv_love_school = null;
    target.group = null;
    target.rbIntroduce = null;
    target.rbCourse = null;
    target.rbComment = null;
    target.viewPager = null;

    // Removing the listeners releases the anonymous listener objects, each of which captures
    // target.
    llLoveView.setOnClickListener(null);
    llLoveView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
