/*
 * Shows one periodical article in a web view, with the issue's other articles, a short comment
 * list, font and brightness panels, sharing, favouriting and an audio or video player in the
 * header. initData wires the listeners. Each page load in the web view starts three requests: the
 * article detail, the issue's article list and the first comments. showArticleDetail,
 * showArticleDetailList and showArticlePing render the answers. The other view callbacks react to
 * likes, replies and favourites, and each comment change reloads the comment list. Notes and
 * underlines made in the page are kept per user and article in the LitePal tables PeriodicalBean
 * and NoteBean, and saved page content replaces the server's HTML on the next load.
 */
package com.wc.ebook.view.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.ArticleDetailbean;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.PeriodicalArticleDetailBean;
import com.wc.ebook.model.bean.PeriodicalArticleDetailListBean;
import com.wc.ebook.model.bean.PeriodicalArticlePingBean;
import com.wc.ebook.model.db.NoteBean;
import com.wc.ebook.model.db.PeriodicalBean;
import com.wc.ebook.model.event.EventBusCarrier;
import com.wc.ebook.view.widget.JZMediaExo;
import com.wc.ebook.view.widget.JzvdStdTinyNoTitle;
import com.wc.ebook.view.widget.LockableNestedScrollView;
import com.wc.ebook.view.widget.loading.LoadDataLayout;
import com.wc.ebook.view.widget.webview.CustomWebView;

import app.util.CommonUtils;
import app.ebook.view.PeriodicalArticleView;
import app.presenter.ReadInfoCallback;
import app.presenter.NoteInfoCallback;
import app.presenter.ArticleDetailListSubscriber;
import app.presenter.PeriodicalArticlePresenter2;
import app.presenter.ArticleListSubscriber;
import app.presenter.ArticleUpdateSubscriber;
import app.presenter.ArticleStatusSubscriber;
import app.presenter.ArticleCountSubscriber;
import app.presenter.ArticleShareSubscriber;
import app.presenter.ArticleCollectSubscriber;
import app.ui.dialog.CustomDialog;
import app.rx.RxHelper;
import app.util.SetMealUtils;
import app.util.ToastUtil;
import app.ui.listeners.PeriodicalCommentListener;
import app.ui.listeners.WebViewHeightUpdater;
import app.ui.adapter.PeriodicalArticleDetailAdapter;
import app.ui.adapter.ArticleEntityAdapter;
import app.ui.adapter.PeriodicalPingAdapter;
import net.ellazo.ApiServiceImpl;
import app.component.ActivityComponentImpl;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.greenrobot.eventbus.EventBus;
import org.jsoup.nodes.Element;
import org.litepal.LitePal;

/**
 * The presenter field comes from BaseActivity and is created in initInjector. Every request below
 * goes through it, either by its own methods or by building a Flowable on its api.
 */
public class PeriodicalArticleDetailActivity extends BaseActivity<PeriodicalArticlePresenter2> implements PeriodicalArticleView {

    @BindView(R.id.fontFamily_1)
    public TextView fontFamily_1;
    @BindView(R.id.fontFamily_2)
    public TextView fontFamily_2;
    @BindView(R.id.fontFamily_3)
    public TextView fontFamily_3;
    @BindView(R.id.size)
    public TextView size;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.ll_fontSize)
    public LinearLayout ll_fontSize;
    @BindView(R.id.periodicalArticleDetail)
    public RecyclerView periodicalArticleDetail;//期刊文章列表
    @BindView(R.id.articleEntity)
    public RecyclerView articleEntity;
    @BindView(R.id.articlePing)
    public RecyclerView articlePing;
    @BindView(R.id.nestedScrollView)
    public LockableNestedScrollView nestedScrollView;
    @BindView(R.id.bottom_bar)
    public LinearLayout bottom_bar;
    @BindView(R.id.periodicalArticleDetail_ll)
    public RelativeLayout periodicalArticleDetail_ll;
    @BindView(R.id.jz_video)
    public JzvdStdTinyNoTitle jzVideo;
    @BindView(R.id.loadData)
    public LoadDataLayout loadData;
    @BindView(R.id.mHeader)
    public ImageView mHeader;
    @BindView(R.id.iv_video)
    public ImageView ivVideo;
    @BindView(R.id.iv_audio)
    public ImageView ivAudio;
    @BindView(R.id.ll_video)
    public LinearLayout ll_video;
    @BindView(R.id.title_tv)
    public TextView title_tv;
    @BindView(R.id.author)
    public TextView author;
    @BindView(R.id.label_ll)
    public LinearLayout label_ll;
    @BindView(R.id.label)
    public TextView label;
    @BindView(R.id.bottomTips)
    public TextView bottomTips;
    @BindView(R.id.bottomTipsLine)
    public View bottomTipsLine;
    @BindView(R.id.periodicalTitle)
    public TextView periodicalTitle;
    @BindView(R.id.webview)
    public CustomWebView webview;
    @BindView(R.id.periodical_love)
    public ImageView periodical_love;
    /**
     * Id of the article on screen. A tap in the issue list overwrites it, so later comment, note,
     * favourite and share calls all use the newly chosen article.
     */
    public int articleId;
    /**
     * Id of the issue; it is passed to the web view and used for the issue article list request.
     */
    public int periodicalId;
    public String titleStr;
    public PeriodicalArticleDetailAdapter periodicalArticleDetailAdapter;//期刊文章列表adapter
    public List<ArticleDetailbean.DataBean.ArticleEntityListBean> articleEntityList = new ArrayList<>();
    public ArticleEntityAdapter articleEntityAdapter;
    /**
     * Comment rows shown by pingAdapter; it is cleared before each comment reload so the reply
     * appends a fresh first page.
     */
    public List<PeriodicalArticlePingBean.DataBean> pingList = new ArrayList<>();//评价列表
    public PeriodicalPingAdapter pingAdapter;
    /**
     * Set from the detail's collection type and from the favourite callbacks. It picks whether a
     * tap on the heart removes or adds the favourite.
     */
    public boolean isCollected = false;
    /**
     * Font size in the web view, kept between 8 and 18 by the small and large buttons in steps of
     * 2; each article load resets it to 12.
     */
    public int fontSize = 12;
    /**
     * Font family name passed to the web view; the three family buttons set it and
     * showArticleDetail resets it to the first one.
     */
    public String fontFamily = "宋体";
    /**
     * Rows of the issue's article list panel. showArticleDetailList appends to the adapter built
     * on this list.
     */
    public List<PeriodicalArticleDetailListBean.DataBean> periodicalArticleList = new ArrayList<>();//期刊页面文章列表
    /**
     * Position of the last ACTION_DOWN on the scroll view; moves are measured from it to tell taps
     * and sideways swipes from a pull.
     */
    public float touchDownX, touchDownY;
    public String imgUrl, multiUrl, audioUrl;
    /**
     * Y where the current pull began, taken on the first move seen while the content is scrolled
     * to the top.
     */
    public float touchStartY = 0f;
    /**
     * True while a pull-to-zoom gesture is in progress; ACTION_UP resets it so the next gesture
     * must start again at the top.
     */
    public Boolean isPulling = false;
    /**
     * Natural size of the header image, read on the first touch; while either is 0, setHeaderScale
     * does nothing.
     */
    public int headerWidth;
    public int headerHeight;
    /**
     * Copied from the issue list response; for a VIP-only article it picks between the recharge
     * dialog (0) and the group-expired toast (any other value).
     */
    public int userExamType;
    /**
     * Sets up the status bar, reads the launch extras and installs every listener: web view client
     * and note callbacks, header pull-to-zoom, the comment list, the brightness bar and the issue
     * list. No data is requested here; the first request runs when the web view finishes a page.
     */
    @Override
    public void initData() {

        //修改状态栏
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.white);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.navigationBarColor(R.color.white);
        statusBar.navigationBarDarkIcon(true, 0.2f);
        statusBar.init();

        // The launching intent must carry extras. A missing key reads as 0 for the two ids and
        // null for the title.
        articleId = getIntent().getExtras().getInt("articleId");
        periodicalId = getIntent().getExtras().getInt("periodicalId");
        titleStr = getIntent().getExtras().getString("titleStr");
        periodicalTitle.setText(titleStr);
        // The error or empty state's reload button shows the loading dialog and asks for the
        // article detail again.
        loadData.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int i) {
                showMessageDialog("加载中...");
                presenter.getArticleDetail(articleId);
            }
        });
        // The web view gets both ids so that notes it creates can refer to this issue and article.
        webview.setPeriodicalId(periodicalId);
        webview.setArticleId(articleId);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Link handling is left to the custom web view; its return value decides whether
                // the WebView itself loads the URL.
                return webview.openLink(url);
            }

            // Every finished page starts the detail, issue-list and comment requests again. Then
            // it pushes the current font size and family into the page, so a reloaded page keeps
            // the reader's choice.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                showMessageDialog("加载中...");
                presenter.getArticleDetail(articleId);
                // Request pattern used throughout this class: build the call on the presenter's
                // api, apply the schedulers, and bind it to the view's lifecycle so it is disposed
                // on DESTROY. Then subscribe with a subscriber that reports to the presenter's
                // view, and register it with addSubscribe.
                PeriodicalArticlePresenter2 articlePresenter = presenter;
                Flowable<PeriodicalArticleDetailListBean> flowable = RxHelper.applySchedulers(articlePresenter.api.api.getPeriodicalArticleDetailList(periodicalId))
                        .compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                ArticleDetailListSubscriber subscriber = new ArticleDetailListSubscriber(articlePresenter, articlePresenter.view);
                flowable.subscribe(subscriber);
                articlePresenter.addSubscribe(subscriber);
                // First comment page with arguments 1 and 4; showArticlePing shows at most three
                // rows and uses a larger count only to offer "more".
                presenter.getArticlePing(1, 4, articleId);
                webview.setFontSize(fontSize);
                webview.setFontFamily(fontFamily);
                size.setText(fontSize + "");
            }
        });
        // A touch listener that does nothing; panel hiding on touch is done by the listener set
        // through setTouchListener below.
        webview.setListener(new CustomWebView.TouchListener() {
            @Override
            public void onTouch() {

            }
        });
        // Callbacks from the page for underlines and notes. Stored rows are matched by user name,
        // article id and, for notes, note id.
        webview.setNoteListener(new CustomWebView.NoteListener() {
            @Override
            public void onNoteAdded(String selectText, String noteText, int noteId) {
                PeriodicalBean periodicalBean1 = LitePal.where("username = ? AND articleid=?", SetMealUtils.getUserName(), articleId + "").findFirst(PeriodicalBean.class);
                if (periodicalBean1 != null) {
                    periodicalBean1.setContent(noteText);
                    periodicalBean1.save();
                } else {
                    PeriodicalBean periodicalBean = new PeriodicalBean(articleId, noteText);
                    periodicalBean.setUserName(SetMealUtils.getUserName());
                    periodicalBean.save();
                }
                // The note row holds the selected text and both ids; onCopyNote, onCopyText and
                // openNoteEditorById later find it by this noteId.
                String userId = SetMealUtils.getUserName();
                NoteBean noteBean = new NoteBean();
                noteBean.setNoteId(noteId);
                noteBean.setArticleId(articleId);
                noteBean.setPeriodicalId(periodicalId);
                noteBean.setSelectText(selectText);
                noteBean.setUserName(userId);
                noteBean.save();
            }

            @Override
            public void onNoteEdited(String selectText, String noteText, int noteId) {
                Bundle bundle = new Bundle();
                bundle.putString("content", noteText);
                bundle.putString("selectedText", selectText);
                bundle.putInt("noteId", noteId);
                bundle.putInt("periodicalId", periodicalId);
                bundle.putInt("articleId", articleId);
                bundle.putString("imgUrl", imgUrl);
                bundle.putString("title", title_tv.getText().toString());
                bundle.putString("titleStr", titleStr);
                // Request code 100 is the one onActivityResult checks; when the editor returns any
                // result other than RESULT_OK, the detail is loaded again.
                CommonUtils.startActivityForResultWithExtras(activity, WriteNoteActivity.class, bundle, 100);
            }

            @Override
            public void onNoteTextChanged(int id, String noteText) {
                NoteBean noteBean = LitePal.where("username = ? AND noteid = ? AND articleid = ?",
                        SetMealUtils.getUserName(), id + "", articleId + "")
                        .findFirst(NoteBean.class);
                if (noteBean != null) {
                    noteBean.delete();
                }
                PeriodicalBean periodicalBean = LitePal.where("username = ? AND articleid=?", SetMealUtils.getUserName(), articleId + "").findFirst(PeriodicalBean.class);
                if (periodicalBean != null) {
                    periodicalBean.setContent(noteText);
                    periodicalBean.save();
                } else {
                    periodicalBean = new PeriodicalBean(articleId, noteText);
                    periodicalBean.setUserName(SetMealUtils.getUserName());
                    periodicalBean.save();
                }
            }

            @Override
            public void openNoteEditor(int id) {
                openNoteEditorById(id);
            }

            /**
             * The popup of an underline (type 1) or a note (type 2) at (xleft, ytop) of the web view:
             * copy its text, remove it and, for a note, open it in the note editor.
             */
            @Override
            public void showNotePopup(int lineId, int type, int ytop, int xleft) {
                // The popup view is inflated without a parent because PopupWindow supplies its own
                // window.
                View root = LayoutInflater.from(activity).inflate(R.layout.note_popup_layout, null);
                PopupWindow pop = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                View edit = root.findViewById(R.id.popup_edit);
                // Only notes (type 2) get the edit button; underlines show copy and delete only.
                edit.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
                edit.setOnClickListener(v -> {
                    openNoteEditor(lineId);
                    pop.dismiss();
                });
                // Both copy paths look up the NoteBean with the same id and copy its selected
                // text, then close the popup.
                root.findViewById(R.id.popup_copy).setOnClickListener(v -> {
                    if (type == 2) {
                        onCopyNote(lineId, pop, root);
                    } else {
                        onCopyText(lineId, pop, root);
                    }
                });
                // Both delete paths end in removeUnderline, which asks the web view to delete the
                // line of that id and type.
                root.findViewById(R.id.popup_delete).setOnClickListener(v -> {
                    if (type == 2) {
                        onDeleteUnderline(lineId, type, pop, root);
                    } else {
                        onRemoveUnderline(lineId, type, pop, root);
                    }
                });
                // The page gives the position inside the web view; the popup is placed in the window.
                int[] location = new int[2];
                webview.getLocationInWindow(location);
                pop.showAtLocation(webview, Gravity.NO_GRAVITY, location[0] + xleft, location[1] + ytop);
            }

            @Override
            public void removeUnderline(int id, int type) {
                webview.deleteLine(id, type);
            }

            @Override
            public void onTextCopied(String copyText) {
                CommonUtils.copyToClipboard(activity, copyText);
                ToastUtil.show("复制成功", 1000);
            }

            @Override
            public void updateWebViewHeight(float height) {
                runOnUiThread(new WebViewHeightUpdater(new PeriodicalWebViewHost(PeriodicalArticleDetailActivity.this), height));
            }

            // Looks up the note for this user, id and article and copies its selected text. The
            // lookup must find a stored row before getSelectText is called.
            public void onCopyNote(int id, PopupWindow pop, View root) {
                NoteBean noteBean = LitePal.where("username = ? AND noteid = ? AND articleid = ?", SetMealUtils.getUserName(), id + "",
                        articleId + "").findFirst(NoteBean.class);
                CommonUtils.copyToClipboard(activity, noteBean.getSelectText());
                ToastUtil.show("复制成功", 1000);
                pop.dismiss();
            }

            // Used for underlines (type other than 2): removes the line in the page and closes the
            // popup.
            public void onRemoveUnderline(int id, int type, PopupWindow pop, View root) {
                removeUnderline(id, type);
                pop.dismiss();
            }

            // Same lookup and copy as onCopyNote, used for the copy button on underlines.
            public void onCopyText(int id, PopupWindow pop, View root) {
                NoteBean noteBean = LitePal.where("username = ? AND noteid = ? AND articleid = ?", SetMealUtils.getUserName(), id + "",
                        articleId + "").findFirst(NoteBean.class);
                CommonUtils.copyToClipboard(activity, noteBean.getSelectText());
                ToastUtil.show("复制成功", 1000);
                pop.dismiss();
            }

            // Used for notes (type 2); it removes the note's line in the page the same way
            // underlines are removed.
            public void onDeleteUnderline(int id, int type, PopupWindow pop, View root) {
                removeUnderline(id, type);
                pop.dismiss();
            }
        });
        // Any touch in the page closes the font panel and the issue list panel.
        webview.setTouchListener(new CustomWebView.TouchListener() {
            @Override
            public void onTouch() {
                if (ll_fontSize.getVisibility() == View.VISIBLE) {
                    ll_fontSize.setVisibility(View.GONE);
                }
                if (periodicalArticleDetail_ll.getVisibility() == View.VISIBLE) {
                    periodicalArticleDetail_ll.setVisibility(View.GONE);
                }
            }
        });

        //头部下拉缩放动画
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The header's size is read lazily because it is only measured after layout; the
                // first touch after layout fixes the natural size used by setHeaderScale.
                if (headerWidth <= 0 || headerHeight <= 0) {
                    headerWidth = mHeader.getMeasuredWidth();
                    headerHeight = mHeader.getMeasuredHeight();
                }
                if (ll_fontSize.getVisibility() == View.VISIBLE) {
                    ll_fontSize.setVisibility(View.GONE);
                }
                if (periodicalArticleDetail_ll.getVisibility() == View.VISIBLE) {
                    periodicalArticleDetail_ll.setVisibility(View.GONE);
                }
                // Touching the content closes both panels above, so nested scrolling, which those
                // panels turn off, is turned back on.
                nestedScrollView.setNestedScrollingEnabled(true);
                switch (event.getAction()) {
                    // Only the down position is recorded; returning false afterwards lets the
                    // scroll view handle the touch as usual.
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    // A move that is not yet a pull only counts when the content is at the very
                    // top. Anywhere else the scroll view scrolls normally and the pull start is
                    // not moved.
                    case MotionEvent.ACTION_MOVE:
                        if (!isPulling) {
                            if (v.getScrollY() != 0) {
                                return false;
                            }
                            touchStartY = event.getY();
                        }
                        float distanceX = event.getX();
                        float distanceY = event.getY();
                        // Moves more than 50 px sideways, or less than 30 px up or down, from the
                        // down point are consumed so the content does not scroll. For example, a
                        // 20 px wobble after a tap returns true.
                        if (Math.abs(distanceX - touchDownX) > 50) {
                            return true;
                        } else if (Math.abs(distanceY - touchDownY) < 30) {
                            return true;
                        }
                        // The pull is damped to 60%. A finger 100 px below touchStartY gives
                        // deltaY 60, and the header is scaled with 61.
                        float temp = event.getY() - touchStartY;
                        int deltaY = (int) (temp * 0.6);
                        // Pulling back above the start point ends the zoom for this move and lets
                        // the content scroll.
                        if (deltaY < 0) {
                            return false;
                        }
                        isPulling = true;
                        // The header grows by deltaY + 1 px of width; setHeaderScale derives the
                        // new height from that.
                        setHeaderScale((float) (deltaY + 1));
                        return true;
                    // Lifting the finger ends the pull and animates the header from its current
                    // width back to its natural width.
                    case MotionEvent.ACTION_UP:
                        isPulling = false;
                        resetHeaderAnimation();
                        break;
                }
                return false;
            }
        });
        //文章列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        articleEntity.setLayoutManager(linearLayoutManager);
        articleEntityAdapter = new ArticleEntityAdapter(articleEntityList);
        articleEntity.setAdapter(articleEntityAdapter);
        //评论
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        articlePing.setLayoutManager(linearLayoutManager1);
        pingAdapter = new PeriodicalPingAdapter(pingList);
        articlePing.setAdapter(pingAdapter);
        // Child taps in a comment row: replyTo opens the reply sheet and zan toggles the like.
        // Both require a logged-in user; otherwise the screen is left and the login screen opened.
        pingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.replyTo:
                        if (SetMealUtils.isLoggedIn()) {
                            // The tapped row supplies the comment id, author id and name the reply
                            // is addressed to.
                            PeriodicalArticlePingBean.DataBean dataBean = (PeriodicalArticlePingBean.DataBean) adapter.getData().get(position);
                            if (periodicalArticleDetail_ll.getVisibility() == View.VISIBLE) {
                                periodicalArticleDetail_ll.setVisibility(View.GONE);
                            }
                            showCommentDialog(dataBean.getPingId(), dataBean.getUserId(), dataBean.getUserName());
                        } else {
                            // Without login the reader closes itself (or leaves full-screen video)
                            // before the login screen is opened.
                            onBackPressedSupport();
                            CommonUtils.startActivity(activity, LogInActivity.class);
                        }
                        break;
                    case R.id.zan:
                        if (SetMealUtils.isLoggedIn()) {
                            // The like call needs a row at this position, so an empty list does
                            // nothing.
                            if (adapter.getData() != null && adapter.getData().size() > 0) {
                                PeriodicalArticlePingBean.DataBean dataBean = (PeriodicalArticlePingBean.DataBean) adapter.getData().get(position);
                                // pingZanType 0 sends a like and 1 removes it; any other value
                                // sends nothing.
                                if (pingAdapter.getData().get(position).getPingZanType() == 0) {
                                    PeriodicalArticlePresenter2 articlePresenter = presenter;
                                    int pingId = dataBean.getPingId();
                                    Flowable<CommonInfo> flowable = RxHelper.applySchedulers(articlePresenter.api.likePeriodicalArticlePing(pingId))
                                            .compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                                    ArticleStatusSubscriber subscriber = new ArticleStatusSubscriber(articlePresenter, articlePresenter.view);
                                    flowable.subscribe(subscriber);
                                    articlePresenter.addSubscribe(subscriber);
                                } else if (pingAdapter.getData().get(position).getPingZanType() == 1) {
                                    PeriodicalArticlePresenter2 articlePresenter = presenter;
                                    int pingId = dataBean.getPingId();
                                    Flowable<CommonInfo> flowable = RxHelper.applySchedulers(articlePresenter.api.unlikePeriodicalArticlePing(pingId))
                                            .compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                                    ArticleCountSubscriber subscriber = new ArticleCountSubscriber(articlePresenter, articlePresenter.view);
                                    flowable.subscribe(subscriber);
                                    articlePresenter.addSubscribe(subscriber);
                                }
                            }
                        } else {
                            onBackPressedSupport();
                            CommonUtils.startActivity(activity, LogInActivity.class);
                        }
                        break;
                }
            }
        });
        // Callbacks from inside a comment's reply list: reply to a reply, like a reply or remove
        // that like. All are gated on login the same way as the comment row taps.
        pingAdapter.replyCallback = new PeriodicalPingAdapter.PeriodicalPingReplyCallback() {
            @Override
            public void replyTo(int pingId, int replyId, int userId, String replyUserName) {
                if (SetMealUtils.isLoggedIn()) {
                    if (periodicalArticleDetail_ll.getVisibility() == View.VISIBLE) {
                        periodicalArticleDetail_ll.setVisibility(View.GONE);
                    }
                    showReplyDialog(pingId, replyId, userId, replyUserName);
                } else {
                    onBackPressedSupport();
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
            }

            @Override
            public void zanReply(int replyId) {
                if (SetMealUtils.isLoggedIn()) {
                    PeriodicalArticlePresenter2 articlePresenter = presenter;
                    Flowable<CommonInfo> flowable = RxHelper.applySchedulers(articlePresenter.api.likePeriodicalArticleReply(replyId))
                            .compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    ReadInfoCallback subscriber = new ReadInfoCallback(articlePresenter, articlePresenter.view);
                    flowable.subscribe(subscriber);
                    articlePresenter.addSubscribe(subscriber);
                } else {
                    onBackPressedSupport();
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
            }

            @Override
            public void cancelReplyZan(int replyId) {
                if (SetMealUtils.isLoggedIn()) {
                    PeriodicalArticlePresenter2 articlePresenter = presenter;
                    Flowable<CommonInfo> flowable = RxHelper.applySchedulers(articlePresenter.api.unlikePeriodicalArticleReply(replyId))
                            .compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    ArticleCollectSubscriber subscriber = new ArticleCollectSubscriber(articlePresenter, articlePresenter.view);
                    flowable.subscribe(subscriber);
                    articlePresenter.addSubscribe(subscriber);
                } else {
                    onBackPressedSupport();
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
            }
        };
        //调节屏幕亮度
        int defaultBrightness = 0;
        try {
            defaultBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        seekBar.setProgress(defaultBrightness);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // A window brightness of -1 tells the platform to use the user's preferred
                // brightness again.
                if (i == -1) {
                    layoutParams.screenBrightness = -1f;
                } else {
                    // Progress 0 is raised to 1, so the lowest brightness applied is 1/255, about
                    // 0.004, rather than 0.
                    if (i <= 0) {
                        i = 1;
                    }
                    float temp = i / 255f;
                    layoutParams.screenBrightness = temp;
                }
                window.setAttributes(layoutParams);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //期刊文章列表
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        periodicalArticleDetail.setLayoutManager(manager);
        periodicalArticleDetailAdapter = new PeriodicalArticleDetailAdapter(periodicalArticleList);
        periodicalArticleDetail.setAdapter(periodicalArticleDetailAdapter);
        // Taps in the issue list switch the reader to another article when its view mode allows
        // it. Otherwise the row's VIP status decides between login, a recharge prompt and loading
        // the article.
        periodicalArticleDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // View mode 0 loads at once: it hides the panel, makes the tapped article current,
                // clears the comment rows and requests its detail and comments.
                if (periodicalArticleDetailAdapter.getData().get(position).getViewMode() == 0) {
                    if (periodicalArticleDetail_ll.getVisibility() == View.VISIBLE) {
                        periodicalArticleDetail_ll.setVisibility(View.GONE);
                    }
                    showLoadingDialog();
                    articleId = periodicalArticleDetailAdapter.getData().get(position).getArticleId();
                    pingList.clear();
                    presenter.getArticleDetail(periodicalArticleDetailAdapter.getData().get(position).getArticleId());
                    presenter.getArticlePing(1, 4, periodicalArticleDetailAdapter.getData().get(position).getArticleId());
                } else {
                    // VIP status 0 only opens the login screen; the checks below do not match 0,
                    // so nothing else happens.
                    if (periodicalArticleDetailAdapter.getData().get(position).getVipStatus() == 0) {
                        CommonUtils.startActivity(activity, LogInActivity.class);
                    }
                    // VIP status 1 blocks the article: a user with exam type 0 gets a dialog
                    // leading to recharge with vipType 0, any other type gets a toast.
                    if (periodicalArticleDetailAdapter.getData().get(position).getVipStatus() == 1) {
                        if (userExamType == 0) {
                            //弹框 引导用户充值
                            final CustomDialog customDialog = new CustomDialog(activity);
                            customDialog.titleView.setText("提示");
                            customDialog.messageView.setText("VIP过期或是普通用户，请充值");
                            customDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("vipType", 0);
                                    CommonUtils.startActivityWithExtras(activity, RechargeActivity.class, bundle);
                                    customDialog.cancel();
                                }
                            });
                            customDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog.cancel();
                                }
                            });
                            customDialog.show();
                        } else {
                            ToastUtil.show("团体已到期，请联系管理员充值", 1000);
                        }
                    } else if (periodicalArticleDetailAdapter.getData().get(position).getVipStatus() == 2) {
                        if (periodicalArticleDetail_ll.getVisibility() == View.VISIBLE) {
                            periodicalArticleDetail_ll.setVisibility(View.GONE);
                        }
                        showLoadingDialog();
                        articleId = periodicalArticleDetailAdapter.getData().get(position).getArticleId();
                        pingList.clear();
                        presenter.getArticleDetail(periodicalArticleDetailAdapter.getData().get(position).getArticleId());
                        presenter.getArticlePing(1, 4, periodicalArticleDetailAdapter.getData().get(position).getArticleId());
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_periodical_article_detail;
    }

    @Override
    public void initInjector() {
        ApiServiceImpl apiService = ((ActivityComponentImpl) getActivityComponent()).appComponent.getDataManager();
        CommonUtils.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new PeriodicalArticlePresenter2(apiService);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    public void showArticleDetail(PeriodicalArticleDetailBean periodicalArticleDetailBean) {
        hideLoading();
        if (periodicalArticleDetailBean.getCode() == 200) {
            loadData.setStatus(LoadDataLayout.SUCCESS);
            final String content = periodicalArticleDetailBean.getData().getContent();
            // The page content is set from a Handler message sent 100 ms later, on the looper of
            // the thread that built the handler.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // A logged-in user with stored content for this article (saved by the note
                    // callbacks) sees that content. Otherwise the server HTML is cleaned by
                    // formatHtml first.
                    if (SetMealUtils.isLoggedIn()) {
                        PeriodicalBean periodicalBean = LitePal.where("username = ? AND articleid=?", SetMealUtils.getUserName(), articleId + "").findFirst(PeriodicalBean.class);
                        if (periodicalBean == null) {
                            String stri = formatHtml(content);
                            webview.setContent(stri);
                        } else {
                            webview.setContent(periodicalBean.getContent());
                        }
                    } else {
                        String stri = formatHtml(content);

                        webview.setContent(stri);
                    }
                }
            };
            handler.sendEmptyMessageDelayed(1, 100);
            title_tv.setText(periodicalArticleDetailBean.getData().getTitle());
            // Each loaded article starts again at size 12 and the first font family, with the
            // first family button highlighted. The web view gets these values when its page
            // finishes.
            fontSize = 12;
            size.setText("" + fontSize);
            fontFamily = "宋体";
            fontFamily_1.setTextColor(Color.parseColor("#98B7E0"));
            fontFamily_2.setTextColor(Color.parseColor("#AAAAAA"));
            fontFamily_3.setTextColor(Color.parseColor("#AAAAAA"));
            fontFamily_1.setBackgroundResource(R.drawable.font_family_bg_2);
            fontFamily_2.setBackgroundResource(R.drawable.font_family_bg_1);
            fontFamily_3.setBackgroundResource(R.drawable.font_family_bg_1);
            author.setText("作者：" + periodicalArticleDetailBean.getData().getAuthor());
            imgUrl = periodicalArticleDetailBean.getData().getImgUrl();
            // An empty subtitle hides its row with INVISIBLE, so the row still takes its space in
            // the layout.
            if (TextUtils.isEmpty(periodicalArticleDetailBean.getData().getSubTitle())) {
                label_ll.setVisibility(View.INVISIBLE);
            } else {
                label_ll.setVisibility(View.VISIBLE);
                label.setText(periodicalArticleDetailBean.getData().getSubTitle());
            }
            // Collection type 0 means not a favourite and 1 means a favourite; any other value
            // leaves both the icon and isCollected as they were.
            if (periodicalArticleDetailBean.getData().getPeriodicalArticleCollectionType() == 0) {
                periodical_love.setImageResource(R.mipmap.periodical_love);
                isCollected = false;
            } else if (periodicalArticleDetailBean.getData().getPeriodicalArticleCollectionType() == 1) {
                periodical_love.setImageResource(R.mipmap.my_periodical_love);
                isCollected = true;
            }
            Glide.with(activity)
                    .load(periodicalArticleDetailBean.getData().getImgUrl())
                    .into(mHeader);

            // The audio and video buttons appear only when the matching URL is non-empty; their
            // click handlers play these URLs in the header player.
            audioUrl = periodicalArticleDetailBean.getData().getAudioUrl();
            multiUrl = periodicalArticleDetailBean.getData().getMultiUrl();
            if (!TextUtils.isEmpty(audioUrl)) {
                ivAudio.setVisibility(View.VISIBLE);
            } else {
                ivAudio.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(multiUrl)) {
                ivVideo.setVisibility(View.VISIBLE);
            } else {
                ivVideo.setVisibility(View.GONE);
            }
        } else {
            loadData.setStatus(LoadDataLayout.EMPTY);
            ToastUtil.show(periodicalArticleDetailBean.getMsg(), 1000);
        }
    }

    @Override
    public void showArticleDetailList(PeriodicalArticleDetailListBean periodicalArticleDetailListBean) {
        if (periodicalArticleDetailListBean.getCode() == 200) {
            userExamType = periodicalArticleDetailListBean.getUserExamType();
            periodicalArticleDetailAdapter.addData(periodicalArticleDetailListBean.getData());
            periodicalArticleDetailAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(periodicalArticleDetailListBean.getMsg(), 1000);
        }
    }

    @Override
    public void showArticlePing(PeriodicalArticlePingBean periodicalArticlePingBean) {
        hideLoading();
        if (periodicalArticlePingBean.getCode() == 200) {
            // Open states are matched by comment id, so a row expanded before a reload is still
            // expanded after it.
            for (int i = 0; i < periodicalArticlePingBean.getData().size(); i++) {
                for (int j = 0; j < openPingIds.size(); j++) {
                    if (periodicalArticlePingBean.getData().get(i).getPingId() == openPingIds.get(j)) {
                        periodicalArticlePingBean.getData().get(i).setOpen(true);
                    }
                }
            }
            // A response of 4 rows adds only the first 3; the extra row only tells the tip below
            // that there are more.
            if (periodicalArticlePingBean.getData().size() <= 3) {
                pingAdapter.addData(periodicalArticlePingBean.getData());
                pingAdapter.notifyDataSetChanged();
            } else {
                pingAdapter.addData(periodicalArticlePingBean.getData().subList(0, 3));
                pingAdapter.notifyDataSetChanged();
            }
            // 0 rows invites a comment, 1 to 3 rows say everything is shown, and 4 or more make
            // the tip a clickable link to the full comment screen.
            if (periodicalArticlePingBean.getData().size() == 0) {
                bottomTips.setText("期待你的评论");
                bottomTips.setClickable(false);
                bottomTipsLine.setVisibility(View.INVISIBLE);
            } else if (periodicalArticlePingBean.getData().size() > 0 && periodicalArticlePingBean.getData().size() < 4) {
                bottomTips.setText("已显示全部内容");
                bottomTips.setClickable(false);
                bottomTipsLine.setVisibility(View.VISIBLE);
            } else {
                bottomTips.setText("点击查看更多评论");
                bottomTips.setClickable(true);
                bottomTipsLine.setVisibility(View.VISIBLE);
            }
            // The saved ids are used once; the next reload collects them again from the rows then
            // on screen.
            openPingIds.clear();
        } else {
            ToastUtil.show(periodicalArticlePingBean.getMsg(), 1000);
        }
    }

    @Override
    public void onReplyLiked(CommonInfo commonInfo) {
        hideLoading();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            collectOpenPingIds();
            pingList.clear();
            presenter.getArticlePing(1, 4, articleId);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void onCommentSent(CommonInfo commonInfo) {
        hideLoading();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            collectOpenPingIds();
            pingList.clear();
            presenter.getArticlePing(1, 4, articleId);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void onPingLiked(CommonInfo commonInfo) {
        hideLoading();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            collectOpenPingIds();
            pingList.clear();
            presenter.getArticlePing(1, 4, articleId);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void onPingReplied(CommonInfo commonInfo) {
        hideLoading();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            collectOpenPingIds();
            pingList.clear();
            presenter.getArticlePing(1, 4, articleId);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void onPingUnliked(CommonInfo commonInfo) {
        hideLoading();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            collectOpenPingIds();
            pingList.clear();
            presenter.getArticlePing(1, 4, articleId);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void onArticleCollected(CommonInfo commonInfo) {
        if (commonInfo.getCode() == 200) {
            isCollected = true;
            periodical_love.setImageResource(R.mipmap.my_periodical_love);
            ToastUtil.show("收藏成功", 1000);
            EventBusCarrier carrier = new EventBusCarrier();
            carrier.setEventType("1");
            EventBus.getDefault().post(carrier);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void onArticleUncollected(CommonInfo commonInfo) {
        if (commonInfo.getCode() == 200) {
            isCollected = false;
            periodical_love.setImageResource(R.mipmap.periodical_love);
            EventBusCarrier carrier = new EventBusCarrier();
            ToastUtil.show("取消收藏成功", 1000);
            carrier.setEventType("1");
            EventBus.getDefault().post(carrier);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void onReplyReplied(CommonInfo commonInfo) {
        hideLoading();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            collectOpenPingIds();
            pingList.clear();
            presenter.getArticlePing(1, 4, articleId);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void onReplyUnliked(CommonInfo commonInfo) {
        hideLoading();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            collectOpenPingIds();
            pingList.clear();
            presenter.getArticlePing(1, 4, articleId);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    /**
     * Bottom sheet for replying to one comment. It is stored in shareDialog so the send button can
     * close it, and the hint names the person replied to.
     */
    public final void showCommentDialog(int pingId, int userId, String userName) {
        shareDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        shareDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        EditText comment = view.findViewById(R.id.comment);
        TextView send = view.findViewById(R.id.send);
        shareDialog.setContentView(view);
        comment.setFocusable(true);
        comment.setFocusableInTouchMode(true);
        comment.requestFocus();
        comment.setHint("回复" + userName);
        // The sheet's parent view carries the BottomSheetBehavior. Measuring the content
        // unconstrained and using that height as the peek height opens the sheet fully.
        BottomSheetBehavior from = BottomSheetBehavior.from((View) view.getParent());
        view.measure(0, 0);
        from.setPeekHeight(view.getMeasuredHeight());
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only input only shows a toast. Otherwise the trimmed text is
                // URL-encoded and sent with the article, comment and user ids, and the sheet
                // closes without waiting for the answer.
                String content = comment.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    showLoadingDialog();
                    //回复期刊评论
                    String encoded = CommonUtils.urlEncode(content);
                    PeriodicalArticlePresenter2 articlePresenter = presenter;
                    Flowable<CommonInfo> flowable = RxHelper.applySchedulers(articlePresenter.api.replyPeriodicalArticle(articleId, pingId, encoded, userId))
                            .compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    ArticleShareSubscriber subscriber = new ArticleShareSubscriber(articlePresenter, articlePresenter.view);
                    flowable.subscribe(subscriber);
                    articlePresenter.addSubscribe(subscriber);
                    shareDialog.dismiss();
                } else {
                    ToastUtil.show("请输入你的回复!", 1000);
                }
            }
        });
        shareDialog.show();
    }

    /**
     * Same sheet as showCommentDialog, but the text is sent as a reply to a reply, so the reply id
     * goes with the article, comment and user ids.
     */
    public final void showReplyDialog(int pingId, int replyId, int userId, String userName) {
        shareDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        shareDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        EditText comment = view.findViewById(R.id.comment);
        TextView send = view.findViewById(R.id.send);
        shareDialog.setContentView(view);
        comment.setHint("回复" + userName);
        comment.setFocusable(true);
        comment.setFocusableInTouchMode(true);
        comment.requestFocus();
        BottomSheetBehavior from = BottomSheetBehavior.from((View) view.getParent());
        view.measure(0, 0);
        from.setPeekHeight(view.getMeasuredHeight());
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = comment.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    showLoadingDialog();
                    //回复期刊评论列表
                    String encoded = CommonUtils.urlEncode(content);
                    PeriodicalArticlePresenter2 articlePresenter = presenter;
                    Flowable<CommonInfo> flowable = RxHelper.applySchedulers(articlePresenter.api.replyPeriodicalArticleReply(articleId, pingId, encoded, replyId, userId))
                            .compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    NoteInfoCallback subscriber = new NoteInfoCallback(articlePresenter, articlePresenter.view);
                    flowable.subscribe(subscriber);
                    articlePresenter.addSubscribe(subscriber);
                    shareDialog.dismiss();
                } else {
                    ToastUtil.show("请输入你的回复!", 1000);
                }
            }
        });
        shareDialog.show();
    }

    /**
     * Shared by every share button; cancellation shows the same failure toast as an error.
     */
    public PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtil.show("分享成功", 1000);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtil.show("分享失败", 1000);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtil.show("分享失败", 1000);
        }
    };

    /**
     * Holds whichever bottom sheet was opened last: comment, reply or share. The send and cancel
     * handlers dismiss it through this field.
     */
    public BottomSheetDialog shareDialog;

    /**
     * One handler for all bound buttons; the view id selects the action.
     */
    @OnClick({R.id.writeComment, R.id.left_black, R.id.font_size, R.id.small, R.id.large, R.id.periodical_love, R.id.periodical_share,
            R.id.fontFamily_1, R.id.fontFamily_2, R.id.fontFamily_3,
            R.id.tv_close, R.id.list, R.id.bottomTips,
            R.id.iv_audio, R.id.iv_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.writeComment:
                //写评论
                if (SetMealUtils.isLoggedIn()) {
                    if (periodicalArticleDetail_ll.getVisibility() == View.VISIBLE) {
                        periodicalArticleDetail_ll.setVisibility(View.GONE);
                    } else {
                        shareDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
                        shareDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
                        EditText comment = commentView.findViewById(R.id.comment);
                        TextView send = commentView.findViewById(R.id.send);
                        shareDialog.setContentView(commentView);
                        comment.setFocusable(true);
                        comment.setFocusableInTouchMode(true);
                        comment.requestFocus();
                        BottomSheetBehavior from = BottomSheetBehavior.from((View) commentView.getParent());
                        commentView.measure(0, 0);
                        from.setPeekHeight(commentView.getMeasuredHeight());
                        send.setOnClickListener(new PeriodicalCommentListener(this, comment));
                        shareDialog.show();
                    }
                } else {
                    onBackPressedSupport();
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
                break;
            case R.id.left_black:
                onBackPressedSupport();
                break;
            // Toggles the font panel and closes the issue list. While the panel is shown, nested
            // and smooth scrolling are off; hiding it turns them back on.
            case R.id.font_size:
                //显示隐藏字号选择
                if (periodicalArticleDetail_ll.getVisibility() == View.VISIBLE) {
                    periodicalArticleDetail_ll.setVisibility(View.GONE);
                }
                if (ll_fontSize.getVisibility() == View.VISIBLE) {
                    ll_fontSize.setVisibility(View.GONE);
                    nestedScrollView.setNestedScrollingEnabled(true);
                    nestedScrollView.setSmoothScrollingEnabled(true);
                } else if (ll_fontSize.getVisibility() == View.GONE) {
                    ll_fontSize.setVisibility(View.VISIBLE);
                    nestedScrollView.setNestedScrollingEnabled(false);
                    nestedScrollView.setSmoothScrollingEnabled(false);
                }
                break;
            // Steps down by 2 while the size is at least 10: 12 gives 10, then 8, and at 8 further
            // taps do nothing.
            case R.id.small:
                //字号缩小
                if (fontSize >= 10) {
                    fontSize = fontSize - 2;
                    webview.setFontSize(fontSize);
                    size.setText("" + fontSize);
                }
                break;
            // Steps up by 2 while the size is at most 16: 12 gives 14, 16, then 18, which is the
            // largest.
            case R.id.large:
                //字号放大
                if (fontSize <= 16) {
                    fontSize = fontSize + 2;
                    webview.setFontSize(fontSize);
                    size.setText("" + fontSize);
                }
                break;
            // The three family buttons work alike: highlight the chosen one, grey the others and
            // pass the family name to the web view.
            case R.id.fontFamily_1:
                fontFamily_1.setTextColor(Color.parseColor("#98B7E0"));
                fontFamily_2.setTextColor(Color.parseColor("#AAAAAA"));
                fontFamily_3.setTextColor(Color.parseColor("#AAAAAA"));
                fontFamily_1.setBackgroundResource(R.drawable.font_family_bg_2);
                fontFamily_2.setBackgroundResource(R.drawable.font_family_bg_1);
                fontFamily_3.setBackgroundResource(R.drawable.font_family_bg_1);
                fontFamily = "宋体";
                webview.setFontFamily(fontFamily);
                break;
            case R.id.fontFamily_2:
                fontFamily_1.setTextColor(Color.parseColor("#AAAAAA"));
                fontFamily_2.setTextColor(Color.parseColor("#98B7E0"));
                fontFamily_3.setTextColor(Color.parseColor("#AAAAAA"));
                fontFamily_1.setBackgroundResource(R.drawable.font_family_bg_1);
                fontFamily_2.setBackgroundResource(R.drawable.font_family_bg_2);
                fontFamily_3.setBackgroundResource(R.drawable.font_family_bg_1);
                fontFamily = "微软雅黑";
                webview.setFontFamily(fontFamily);
                break;
            case R.id.fontFamily_3:
                fontFamily_1.setTextColor(Color.parseColor("#AAAAAA"));
                fontFamily_2.setTextColor(Color.parseColor("#AAAAAA"));
                fontFamily_3.setTextColor(Color.parseColor("#98B7E0"));
                fontFamily_1.setBackgroundResource(R.drawable.font_family_bg_1);
                fontFamily_2.setBackgroundResource(R.drawable.font_family_bg_1);
                fontFamily_3.setBackgroundResource(R.drawable.font_family_bg_2);
                fontFamily = "楷体";
                webview.setFontFamily(fontFamily);
                break;
            // Removes the favourite when isCollected is true and adds it otherwise; the icon
            // changes only when onArticleCollected or onArticleUncollected reports success.
            case R.id.periodical_love:
                //收藏 取消收藏
                if (SetMealUtils.isLoggedIn()) {
                    if (isCollected) {
                        PeriodicalArticlePresenter2 articlePresenter = presenter;
                        Flowable<CommonInfo> flowable = RxHelper.applySchedulers(articlePresenter.api.deletePeriodicalArticle(articleId))
                                .compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                        ArticleUpdateSubscriber subscriber = new ArticleUpdateSubscriber(articlePresenter, articlePresenter.view);
                        flowable.subscribe(subscriber);
                        articlePresenter.addSubscribe(subscriber);
                    } else {
                        PeriodicalArticlePresenter2 articlePresenter = presenter;
                        Flowable<CommonInfo> flowable = RxHelper.applySchedulers(articlePresenter.api.addUserPeriodicalArticle(articleId))
                                .compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                        ArticleListSubscriber subscriber = new ArticleListSubscriber(articlePresenter, articlePresenter.view);
                        flowable.subscribe(subscriber);
                        articlePresenter.addSubscribe(subscriber);
                    }
                } else {
                    onBackPressedSupport();
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }


                break;
            // Builds the share sheet. Each platform button shares the title, the author line and
            // the article link, and the copy button puts the link on the clipboard.
            case R.id.periodical_share:
                //share
                shareDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
                shareDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                View shareView = LayoutInflater.from(this).inflate(R.layout.share_dialog_layout, null);
                shareDialog.setContentView(shareView);
                LinearLayout wechart = shareView.findViewById(R.id.wechart);
                LinearLayout wechartComment = shareView.findViewById(R.id.wechart_comment);
                LinearLayout qq = shareView.findViewById(R.id.qq);
                LinearLayout qqKongjian = shareView.findViewById(R.id.qq_kongjian);
                LinearLayout copyUrl = shareView.findViewById(R.id.copy_url);
                TextView cancle = shareView.findViewById(R.id.cancle);
                // The link is built from the current articleId, so after switching articles it
                // points to the one on screen.
                String shareUrl = "https://app.reader.example/periodicalArticle/shares/" + articleId + "/2";
                wechart.setOnClickListener(view1 -> {
                    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                    Platform.ShareParams params = new Platform.ShareParams();
                    params.setText(author.getText().toString());
                    params.setTitle(title_tv.getText().toString());
                    params.setUrl(shareUrl);
                    params.setImageUrl(imgUrl);
                    params.setShareType(4);
                    platform.setPlatformActionListener(shareListener);
                    platform.share(params);
                });
                wechartComment.setOnClickListener(view1 -> {
                    Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    Platform.ShareParams params = new Platform.ShareParams();
                    params.setText(author.getText().toString());
                    params.setTitle(title_tv.getText().toString());
                    params.setUrl(shareUrl);
                    params.setImageUrl(imgUrl);
                    params.setShareType(4);
                    platform.setPlatformActionListener(shareListener);
                    platform.share(params);
                });
                // The QQ share sets the link with setTitleUrl and sends no image, unlike the other
                // three platforms.
                qq.setOnClickListener(view1 -> {
                    Platform platform = ShareSDK.getPlatform(QQ.NAME);
                    Platform.ShareParams params = new Platform.ShareParams();
                    params.setText(author.getText().toString());
                    params.setTitle(title_tv.getText().toString());
                    params.setTitleUrl(shareUrl);
                    params.setShareType(4);
                    platform.setPlatformActionListener(shareListener);
                    platform.share(params);
                });
                qqKongjian.setOnClickListener(view1 -> {
                    Platform platform = ShareSDK.getPlatform(QZone.NAME);
                    Platform.ShareParams params = new Platform.ShareParams();
                    params.setText(author.getText().toString());
                    params.setTitle(title_tv.getText().toString());
                    params.setUrl(shareUrl);
                    params.setImageUrl(imgUrl);
                    platform.setPlatformActionListener(shareListener);
                    params.setShareType(4);
                    platform.share(params);
                });
                // Copies the share link and confirms with a toast; the sheet stays open.
                copyUrl.setOnClickListener(view1 -> {
                    CommonUtils.copyToClipboard(activity, shareUrl);
                    ToastUtil.show("复制链接成功", 1000);
                });
                cancle.setOnClickListener(view1 -> {
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                });
                // The peek height is set to the measured sheet height so every share option is
                // visible when it opens.
                BottomSheetBehavior from1 = BottomSheetBehavior.from((View) shareView.getParent());
                shareView.measure(0, 0);
                from1.setPeekHeight(shareView.getMeasuredHeight());
                shareDialog.show();
                break;
            case R.id.tv_close:
                //关闭期刊文章列表
                if (periodicalArticleDetail_ll.getVisibility() == View.VISIBLE) {
                    periodicalArticleDetail_ll.setVisibility(View.GONE);
                }
                break;
            // Toggles the issue list panel after closing the font panel; scrolling is turned off
            // while the panel is open, as with the font panel.
            case R.id.list:
                //目录项
                if (ll_fontSize.getVisibility() == View.VISIBLE) {
                    ll_fontSize.setVisibility(View.GONE);
                }
                if (periodicalArticleDetail_ll.getVisibility() == View.GONE) {
                    periodicalArticleDetail_ll.setVisibility(View.VISIBLE);
                    nestedScrollView.setNestedScrollingEnabled(false);
                    nestedScrollView.setSmoothScrollingEnabled(false);
                } else if (periodicalArticleDetail_ll.getVisibility() == View.VISIBLE) {
                    periodicalArticleDetail_ll.setVisibility(View.GONE);
                    nestedScrollView.setNestedScrollingEnabled(true);
                    nestedScrollView.setSmoothScrollingEnabled(true);
                }
                break;
            // Opens the full comment screen with the article's id, titles, image and favourite
            // state; the tip is only clickable when showArticlePing saw 4 or more rows.
            case R.id.bottomTips:
                // 查看更多评论
                Bundle bundle = new Bundle();
                bundle.putInt("articleId", articleId);
                bundle.putString("titleStr", titleStr);
                bundle.putString("contentStr", author.getText().toString());
                bundle.putString("imgUrl", imgUrl);
                bundle.putBoolean("isCollected", isCollected);
                CommonUtils.startActivityWithExtras(activity, AllCommentActivity.class, bundle);
                break;
            // Replaces the header image with the player and starts the video URL with the header
            // image as thumbnail; type 2 is passed to the player here and type 1 for audio.
            case R.id.iv_video:
                //播放视频
                ll_video.setVisibility(View.VISIBLE);
                jzVideo.setVisibility(View.VISIBLE);
                mHeader.setVisibility(View.GONE);
                jzVideo.setUp(multiUrl, titleStr, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                Glide.with(activity)
                        .load(imgUrl)
                        .into(jzVideo.thumbImageView);
                jzVideo.setType(2);
                jzVideo.startVideo();
                break;
            // Plays the audio URL in the same header player, with the header image as thumbnail.
            case R.id.iv_audio:
                //播放音频
                ll_video.setVisibility(View.VISIBLE);
                jzVideo.setVisibility(View.VISIBLE);
                mHeader.setVisibility(View.GONE);
                jzVideo.setUp(audioUrl, titleStr, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                Glide.with(activity)
                        .load(imgUrl)
                        .into(jzVideo.thumbImageView);
                jzVideo.setType(1);
                jzVideo.startVideo();
                break;
        }
    }

    /**
     * 重置
     */
    public void resetHeaderAnimation() {
        // Extra width over the natural size, which also sets the duration at 0.7 ms per pixel: 100
        // px extra animates for 70 ms.
        float dis = mHeader.getMeasuredWidth() - headerWidth;
        ValueAnimator anim = ObjectAnimator.ofFloat(0, 1)
                .setDuration((long) (dis * 0.7));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                // As the animated value runs from 0 to 1, the argument falls from dis to 0; at 0,
                // setHeaderScale returns the header to its natural size.
                setHeaderScale(dis - currentValue * dis);
            }
        });
        anim.start();
    }

    /**
     * 头部放大
     */
    public void setHeaderScale(float totalTransformY) {
        if (headerHeight > 0 && headerWidth > 0) {
            ViewGroup.LayoutParams params = mHeader.getLayoutParams();
            // Example with a natural size of 1080 x 600 and 108 extra: height = 1188 / 1080 * 600
            // = 660, width = 660 / 600 * 1080 = 1188, and leftMargin = 54.
            int headerHeight = (int) ((this.headerWidth + totalTransformY) / this.headerWidth * this.headerHeight);
            int headerWidth = (int) ((float) headerHeight / this.headerHeight * this.headerWidth);
            int leftMargin = (headerWidth - this.headerWidth) / 2;
            params.width = headerWidth;
            params.height = headerHeight;
            // Shifting left by half the extra width keeps the enlarged image centred over its
            // original position.
            mHeader.setTranslationX(-leftMargin);
            mHeader.setLayoutParams(params);
            mHeader.requestLayout();
        }
    }

    /**
     * Comment ids that were expanded before a reload. collectOpenPingIds fills the list and
     * showArticlePing reads it and then clears it.
     */
    public List<Integer> openPingIds = new ArrayList<>();

    /**
     * Records the id of every row in pingList that is open. It must run before pingList is
     * cleared, and ids accumulate until showArticlePing clears them.
     */
    public final void collectOpenPingIds() {
        for (int i = 0; i < pingList.size(); i++) {
            if (pingList.get(i).isOpen()) {
                openPingIds.add(pingList.get(i).getPingId());
            }
        }
    }

    /**
     * Rewrites the server HTML for the reader. Jsoup parses it into a full document, then inline
     * styles are replaced and face attributes removed; the wrapper tags are stripped so only the
     * body's markup is returned.
     */
    public final String formatHtml(String content) {
        Element doc = Jsoup.parse(content);
        ArrayList<Element> imgs = doc.getElementsByTag("img");
        if (imgs != null && imgs.size() > 0) {
            for (Element element : imgs) {
                // Images fill the page width with their height scaled in proportion; any inline
                // style they had is replaced.
                element.attr("style", "width:100%;height:auto;");
            }
        }
        ArrayList<Element> ps = doc.getElementsByTag("p");
        if (ps != null && ps.size() > 0) {
            for (Element element : ps) {
                //修改p 段落间距
                if (element.children() != null && element.children().size() > 0 && "img".equals(element.child(0).tagName())) {
                    element.attr("style", "box-sizing: inherit; margin-top: 0px; margin-bottom: 0px;");
                    element.removeAttr("face");
                } else {
                    element.attr("style", "box-sizing: inherit; margin-top: 0px; margin-bottom: 0px; text-indent: 21pt;");
                    element.removeAttr("face");
                }
            }
        }
        // Span and font elements lose their inline styles and face attributes, so the page's own
        // font size and family settings apply to them.
        ArrayList<Element> spans = doc.getElementsByTag("span");
        if (spans != null && spans.size() > 0) {
            for (Element element : spans) {
                element.attr("style", "box-sizing: inherit; ");
                element.removeAttr("face");
            }
        }
        ArrayList<Element> font = doc.getElementsByTag("font");
        if (font != null && font.size() > 0) {
            for (Element element : font) {
                element.attr("style", "box-sizing: inherit;");
                element.removeAttr("face");
            }
        }
        // The wrapper tags that parsing adds are removed as literal strings, as is every run of
        // four spaces in the output.
        String newContent = doc.toString().
                replaceAll("<html>", "")
                .replaceAll("<head></head>", "")
                .replaceAll("<body>", "")
                .replaceAll("</body>", "")
                .replaceAll("</html>", "")
                .replaceAll("    ", "");
        return newContent;
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onDestroy() {
        if (webview != null) {
            ViewParent parent = webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webview);
            }
            webview.stopLoading();
            webview.getSettings().setJavaScriptEnabled(false);
            webview.clearHistory();
            webview.clearView();
            webview.removeAllViews();
            webview.destroy();
        }
        // Releases any player still held by the video library so playback stops with this screen.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停当前播放器，空闲或已结束时直接释放
        Jzvd jzvd = Jzvd.CURRENT_JZVD;
        if (jzvd != null) {
            int state = jzvd.state;
            if (state != 7 && state != 0 && state != 8) {
                if (state == 1) {
                    Jzvd.setCurrentJzvd(jzvd);
                    Jzvd.CURRENT_JZVD.state = 1;
                } else {
                    // The state before pausing is kept in the library's static field, where the
                    // video library can read it when the screen resumes.
                    Jzvd.ON_PLAY_PAUSE_TMP_STATE = state;
                    jzvd.onStatePause();
                    Jzvd.CURRENT_JZVD.mediaInterface.pause();
                }
            } else {
                Jzvd.releaseAllVideos();
            }
        }
    }

    /**
     * Closes the loading dialog the requests of this screen open.
     */
    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * The reader whose web view WebViewHeightUpdater resizes.
     */
    public static class PeriodicalWebViewHost {
        public final PeriodicalArticleDetailActivity activity;

        public PeriodicalWebViewHost(PeriodicalArticleDetailActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Opens the note editor for a stored note with the article's stored content and the note's
     * fields. Both the note row and the content row must exist for this user and article.
     */
    public final void openNoteEditorById(int id) {
        NoteBean noteBean = LitePal.where("username = ? AND noteid = ? AND articleid = ?", SetMealUtils.getUserName(), id + "",
                articleId + "").findFirst(NoteBean.class);
        // The content row is the one the note callbacks save, found by user name and article id.
        PeriodicalBean periodicalBean = LitePal.where("username = ? AND  articleid=?", SetMealUtils.getUserName(), articleId + "").findFirst(PeriodicalBean.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", periodicalBean.getContent());
        bundle.putString("selectedText", noteBean.getSelectText());
        bundle.putInt("noteId", id);
        bundle.putInt("periodicalId", noteBean.getPeriodicalId());
        bundle.putInt("articleId", articleId);
        bundle.putString("imgUrl", noteBean.getImgUrl());
        bundle.putString("title", noteBean.getTitle());
        bundle.putString("titleStr", noteBean.getTitleStr());
        bundle.putString("note", noteBean.getNote());
        bundle.putString("label", noteBean.getLabel());
        CommonUtils.startActivityForResultWithExtras(activity, WriteNoteActivity.class, bundle, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode != Activity.RESULT_OK) {
            presenter.getArticleDetail(articleId);
        }


    }


}
