/*
 * Binds the article-detail screen's layout to PeriodicalArticleDetailActivity. The constructor
 * looks up each required view under a root view and stores it in a field of the activity. For
 * clickable views it also installs a debouncing listener that forwards to the activity's single
 * onClick. The clickable views are kept in this object's own fields so that unbind, which may run
 * only once, can detach their listeners and null every reference it set. Binding must happen after
 * the layout holding all these ids is in place, because any missing id or wrong view type throws.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wc.ebook.R;
import com.wc.ebook.view.widget.JzvdStdTinyNoTitle;
import com.wc.ebook.view.widget.LockableNestedScrollView;
import com.wc.ebook.view.widget.loading.LoadDataLayout;
import com.wc.ebook.view.widget.webview.CustomWebView;

public class PeriodicalArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  public PeriodicalArticleDetailActivity target;

  /**
   * Each View field of this kind holds a view that received a click listener, kept only so unbind
   * can remove that listener. Views without listeners are not held here.
   */
  public View ivVideoView;

  public View ivAudioView;

  public View bottomTipsView;

  public View periodicalLoveView;

  public View fontFamily1View;

  public View fontFamily2View;

  public View fontFamily3View;

  public View leftBlackView;

  public View writeCommentView;

  public View listView;

  public View periodicalShareView;

  public View fontSizeView;

  public View largeView;

  public View smallView;

  public View tvCloseView;

  /**
   * Every lookup searches under source. A listed view that is absent, or that has another class
   * than the one asked for, makes the ButterKnife helper throw instead of leaving the field null.
   * Once binding succeeds, the activity can therefore use these fields without null checks. All
   * listeners call the same target.onClick, which has to tell the views apart by id.
   */
  public PeriodicalArticleDetailActivity_ViewBinding(PeriodicalArticleDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference, reused for each view that needs both a field and a listener.
    View view;
    // The quoted text only names the field in the error raised when the id is missing or the view
    // has another type.
    target.loadData = Utils.findRequiredViewAsType(source, R.id.loadData, "field 'loadData'", LoadDataLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.mHeader, "field 'mHeader'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", LockableNestedScrollView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.articleEntity = Utils.findRequiredViewAsType(source, R.id.articleEntity, "field 'articleEntity'", RecyclerView.class);
    target.bottom_bar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottom_bar'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomWebView.class);
    // Clickable fields are found and cast in two steps because the uncast view is also needed to
    // register the listener and to keep in ivVideoView.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onClick'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // processed, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudio' and method 'onClick'");
    target.ivAudio = Utils.castView(view, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    ivAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.articlePing = Utils.findRequiredViewAsType(source, R.id.articlePing, "field 'articlePing'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottomTips, "field 'bottomTips' and method 'onClick'");
    target.bottomTips = Utils.castView(view, R.id.bottomTips, "field 'bottomTips'", TextView.class);
    bottomTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.bottomTipsLine = Utils.findRequiredView(source, R.id.bottomTipsLine, "field 'bottomTipsLine'");
    view = Utils.findRequiredView(source, R.id.periodical_love, "field 'periodical_love' and method 'onClick'");
    target.periodical_love = Utils.castView(view, R.id.periodical_love, "field 'periodical_love'", ImageView.class);
    periodicalLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.periodicalTitle = Utils.findRequiredViewAsType(source, R.id.periodicalTitle, "field 'periodicalTitle'", TextView.class);
    // Cast to the project's own video widget class, so a layout using another player class at this
    // id throws here.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStdTinyNoTitle.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.ll_fontSize = Utils.findRequiredViewAsType(source, R.id.ll_fontSize, "field 'll_fontSize'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.label_ll = Utils.findRequiredViewAsType(source, R.id.label_ll, "field 'label_ll'", LinearLayout.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.periodicalArticleDetail = Utils.findRequiredViewAsType(source, R.id.periodicalArticleDetail, "field 'periodicalArticleDetail'", RecyclerView.class);
    target.periodicalArticleDetail_ll = Utils.findRequiredViewAsType(source, R.id.periodicalArticleDetail_ll, "field 'periodicalArticleDetail_ll'", RelativeLayout.class);
    // The three font-family options share the onClick target with every other clickable view, so
    // the activity must distinguish them by id.
    view = Utils.findRequiredView(source, R.id.fontFamily_1, "field 'fontFamily_1' and method 'onClick'");
    target.fontFamily_1 = Utils.castView(view, R.id.fontFamily_1, "field 'fontFamily_1'", TextView.class);
    fontFamily1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fontFamily_2, "field 'fontFamily_2' and method 'onClick'");
    target.fontFamily_2 = Utils.castView(view, R.id.fontFamily_2, "field 'fontFamily_2'", TextView.class);
    fontFamily2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fontFamily_3, "field 'fontFamily_3' and method 'onClick'");
    target.fontFamily_3 = Utils.castView(view, R.id.fontFamily_3, "field 'fontFamily_3'", TextView.class);
    fontFamily3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views get only a click listener and no field in the activity. The lookup still
    // throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.left_black, "method 'onClick'");
    leftBlackView = view;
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
    view = Utils.findRequiredView(source, R.id.list, "method 'onClick'");
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.periodical_share, "method 'onClick'");
    periodicalShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_size, "method 'onClick'");
    fontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.large, "method 'onClick'");
    largeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.small, "method 'onClick'");
    smallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Single-use. The first call clears everything, and any later call throws IllegalStateException
   * because target is already null.
   */
  @Override
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of the method reach the
    // activity, while a repeated call sees null.
    PeriodicalArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they are no longer
    // reachable through the activity after unbind.
    target.loadData = null;
    target.mHeader = null;
    target.nestedScrollView = null;
    target.title_tv = null;
    target.author = null;
    target.articleEntity = null;
    target.bottom_bar = null;
    target.webview = null;
    target.ivVideo = null;
    target.ivAudio = null;
    target.articlePing = null;
    target.bottomTips = null;
    target.bottomTipsLine = null;
    target.periodical_love = null;
    target.periodicalTitle = null;
    target.jzVideo = null;
    target.ll_video = null;
    target.ll_fontSize = null;
    target.seekBar = null;
    target.size = null;
    target.label_ll = null;
    target.label = null;
    target.periodicalArticleDetail = null;
    target.periodicalArticleDetail_ll = null;
    target.fontFamily_1 = null;
    target.fontFamily_2 = null;
    target.fontFamily_3 = null;

    // Each listener is removed before the reference is dropped. The listeners reach the activity,
    // so a view that outlives it would otherwise keep calling into it.
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
    bottomTipsView.setOnClickListener(null);
    bottomTipsView = null;
    periodicalLoveView.setOnClickListener(null);
    periodicalLoveView = null;
    fontFamily1View.setOnClickListener(null);
    fontFamily1View = null;
    fontFamily2View.setOnClickListener(null);
    fontFamily2View = null;
    fontFamily3View.setOnClickListener(null);
    fontFamily3View = null;
    leftBlackView.setOnClickListener(null);
    leftBlackView = null;
    writeCommentView.setOnClickListener(null);
    writeCommentView = null;
    listView.setOnClickListener(null);
    listView = null;
    periodicalShareView.setOnClickListener(null);
    periodicalShareView = null;
    fontSizeView.setOnClickListener(null);
    fontSizeView = null;
    largeView.setOnClickListener(null);
    largeView = null;
    smallView.setOnClickListener(null);
    smallView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
