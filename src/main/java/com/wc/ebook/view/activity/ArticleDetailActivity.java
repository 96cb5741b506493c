/*
 * Shows one article's detail screen: title, author, date, read count, header image, an HTML body
 * in a WebView, an entity list and the first comments, with like, reply, collect and share
 * actions. initInjector must set the presenter before initData, which reads articleId from the
 * intent and starts the detail and comment requests. The presenter answers through
 * showArticleDetail, showPingList and the on... callbacks. Each reply, like, unlike and
 * comment-sent callback, on code 200, saves which comments are expanded, empties pingList and
 * reloads, and showPingList reapplies the expanded state. Dragging down at the top of the scroll
 * view enlarges the header, and releasing animates it back to its base size.
 */
package com.wc.ebook.view.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.wc.ebook.model.bean.ArticlePingListBean;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.event.EventBusCarrier;
import com.wc.ebook.view.widget.loading.LoadDataLayout;

import app.util.CommonUtils;
import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.ArticleDetailView;
import app.presenter.ArticlePresenter;
import app.presenter.ArticleInfoCallback;
import app.presenter.LoginInfoCallback;
import app.presenter.CommentInfoCallback;
import app.presenter.CollectInfoCallback2;
import app.presenter.SignInfoCallback;
import app.presenter.DeleteInfoCallback;
import app.presenter.UnlockInfoCallback;
import app.presenter.ScoreInfoCallback;
import app.rx.RxHelper;
import app.util.SetMealUtils;
import app.util.ToastUtil;
import app.ui.listeners.ArticleCommentListener;
import app.ui.adapter.ArticleEntityAdapter;
import app.ui.adapter.ArticlePingAdapter;

import io.reactivex.Flowable;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Because this class is the presenter's view, requests built here reach the API through
 * presenter.api and bind to this activity's lifecycle subject through presenter.view.
 */
public class ArticleDetailActivity extends BaseActivity<ArticlePresenter> implements ArticleDetailView {
    /**
     * Collect toggle; its image switches between R.mipmap.no_love and R.mipmap.love together with
     * isCollected.
     */
    public ImageView love;
    public NestedScrollView nestedScrollView;
    public ImageView mHeader;
    public TextView title;
    public TextView author;
    public TextView readNum;
    public TextView bottomTips;
    public View bottomTipsLine;

    /**
     * Read from the intent extras in initData and used by every request, the share URL and the
     * bundle for ArticlePingListActivity.
     */
    public int articleId;
    public List<ArticleDetailbean.DataBean.ArticleEntityListBean> articleEntityList = new ArrayList<>();
    /**
     * List handed to ArticlePingAdapter; the reload callbacks scan it in collectOpenPingIds and
     * then clear it before refetching.
     */
    public List<ArticlePingListBean.DataBean> pingList = new ArrayList<>();
    public ArticleEntityAdapter articleAdapter;
    public ArticlePingAdapter pingAdapter;
    public RecyclerView articlePing;
    public RecyclerView articleEntity;
    public TextView content;
    public TextView remark;
    public WebView webview;
    public LoadDataLayout loadData;

    /**
     * Holds the sheet built most recently; each reply, comment or share action replaces it, so the
     * send and cancel handlers dismiss whichever sheet was built last.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Set from articleCollectionType in showArticleDetail and otherwise changed only by a code 200
     * in onArticleCollected or onArticleUncollected; the love click reads it to pick remove or
     * add.
     */
    public boolean isCollected = false;//文章是否已被收藏
    /**
     * One listener serves all four share targets; a cancel shows the same failure toast as an
     * error, and only onComplete reports success.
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
     * Header image URL from the last successful detail response, null before it arrives; used as
     * the share image and passed to ArticlePingListActivity.
     */
    public String imgUrl;

    /**
     * Takes the data manager from the activity's app component, stops with checkNotNull if it is
     * null, and wraps it in a new ArticlePresenter; initData calls presenter, so this must run
     * first.
     */
    @Override
    public void initInjector() {
        ApiServiceImpl repository = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        ArticlePresenter presenter = new ArticlePresenter(repository);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    /**
     * Configures the bars, WebView and lists, starts the two loads and wires the touch and click
     * handlers; it dereferences the view fields, so they must already be set.
     */
    @Override
    public void initData() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.navigationBarDarkIcon(true, 0.2f);
        immersionBar.init();
        // getExtras() must not be null here; if the articleId key is absent Bundle.getInt yields
        // 0.
        articleId = getIntent().getExtras().getInt("articleId");

        // JavaScript and file access on, user zoom off, and wide viewport with overview mode so
        // the page fits the WebView width; the HTML built in showArticleDetail also declares
        // width=device-width.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // One loading dialog covers both requests; showArticleDetail and showPingList each call
        // dismissDialog, so whichever answer arrives first closes it.
        showMessageDialog("加载中...");
        presenter.loadArticleDetail(articleId);
        presenter.loadArticlePingList(1, 4, articleId);

        // Retry from the load-state layout refetches only the article detail, under a new loading
        // dialog.
        loadData.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int type) {
                showMessageDialog("加载中...");
                presenter.loadArticleDetail(articleId);
            }
        });

        // Pull-to-zoom on the header: MOVE events are consumed only while the view is scrolled to
        // the top and the finger is below where the drag began; everything else goes on to the
        // scroll view.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Captures the header's unscaled size on the first touch after layout; it is
                // re-read only while a value is zero or less, so it then stays fixed as the base
                // that scaleHeader and animateHeaderBack scale from.
                if (headerWidth <= 0 || headerHeight <= 0) {
                    headerWidth = mHeader.getMeasuredWidth();
                    headerHeight = mHeader.getMeasuredHeight();
                }

                switch (event.getAction()) {

                    case MotionEvent.ACTION_MOVE:
                        if (!isDragging) {//未处于拖拽模式
                            if (view.getScrollY() != 0) return false;//如果当前没有滑动到顶部，就不进入拖拽模式
                            // dragStartY is set on the first qualifying MOVE, so tempY is 0 for
                            // that event and the header starts at scaleHeader(1).
                            dragStartY = event.getY();//记录这次拖拽的起始Y坐标
                        }
                        // Example: a finger 200 px below dragStartY gives tempY 120, so
                        // scaleHeader(121) is called.
                        int tempY = (int) ((event.getY() - dragStartY) * 0.6);//与手指起始拖动的距离,按0.6缩放
                        if (tempY < 0) {//到达顶部后再往上滑
                            return false;//仍然执行父视图的拖拽行为
                        }
                        // Once true, later MOVEs skip resetting dragStartY, even if the finger
                        // goes back above it, until UP or CANCEL clears the flag.
                        isDragging = true;
                        scaleHeader(tempY + 1);

                        return true;//告诉父类不要处理接下来的action,相当于拖拽完全由当前View处理了
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Every lift or cancelled gesture triggers the spring-back, including plain
                        // taps. Returning false afterwards still lets the scroll view handle it.
                        isDragging = false;
                        animateHeaderBack();//恢复原来的宽高的动画
                        break;
                }
                return false;
            }
        });

        // Both lists use vertical LinearLayoutManagers; the adapters receive articleEntityList and
        // pingList, which showArticleDetail and showPingList later fill through addData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        articleEntity.setLayoutManager(layoutManager);
        articleAdapter = new ArticleEntityAdapter(articleEntityList);
        articleEntity.setAdapter(articleAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        articlePing.setLayoutManager(layoutManager2);
        pingAdapter = new ArticlePingAdapter(pingList);
        articlePing.setAdapter(pingAdapter);

        // Child clicks inside a comment row, where position indexes pingAdapter.getData(); each
        // branch opens LogInActivity instead when SetMealUtils.isLoggedIn() is false.
        BaseQuickAdapter.OnItemChildClickListener pingClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.zan:
                        if (SetMealUtils.isLoggedIn()) {
                            // pingZanType 0 sends likeArticlePing and 1 sends unlikeArticlePing;
                            // any other value does nothing.
                            if (pingAdapter.getData().get(position).getPingZanType() == 0) {
                                ArticlePresenter articlePresenter = presenter;
                                int pingId = pingAdapter.getData().get(position).getPingId();
                                // The request goes through RxHelper.applySchedulers, is bound to
                                // the DESTROY event of the view's lifecycle subject and is
                                // registered with addSubscribe; the subscriber built from the
                                // presenter and its view handles the response.
                                Flowable flowable = RxHelper.applySchedulers(articlePresenter.api.likeArticlePing(pingId)).compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                                CollectInfoCallback2 subscriber = new CollectInfoCallback2(articlePresenter, articlePresenter.view);
                                flowable.subscribe(subscriber);
                                articlePresenter.addSubscribe(subscriber);
                            } else if (pingAdapter.getData().get(position).getPingZanType() == 1) {
                                ArticlePresenter articlePresenter = presenter;
                                int pingId = pingAdapter.getData().get(position).getPingId();
                                Flowable flowable = RxHelper.applySchedulers(articlePresenter.api.unlikeArticlePing(pingId)).compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                                ArticleInfoCallback subscriber = new ArticleInfoCallback(articlePresenter, articlePresenter.view);
                                flowable.subscribe(subscriber);
                                articlePresenter.addSubscribe(subscriber);
                            }
                        } else {
                            CommonUtils.startActivity(activity, LogInActivity.class);
                        }
                        break;
                    case R.id.replyTo:
                        if (SetMealUtils.isLoggedIn()) {
                            // Passes the comment's own id, author id and nickname; the nickname
                            // becomes the input hint.
                            showReplyDialog(pingAdapter.getData().get(position).getPingId(), pingAdapter.getData().get(position).getUserId(), pingAdapter.getData().get(position).getNickName());
                        } else {
                            CommonUtils.startActivity(activity, LogInActivity.class);
                        }
                        break;
                }
            }
        };
        pingAdapter.setOnItemChildClickListener(pingClickListener);

        // Callbacks invoked by the ping adapter; each checks login first and otherwise opens
        // LogInActivity. Likes and unlikes go straight to the API, and replyTo opens the sheet
        // that carries both the comment id and the reply id.
        pingAdapter.replyCallback = new ArticlePingAdapter.ArticlePingReplyCallback() {
            @Override
            public void zanReply(int replyId) {
                if (SetMealUtils.isLoggedIn()) {
                    ArticlePresenter articlePresenter = presenter;
                    Flowable flowable = RxHelper.applySchedulers(articlePresenter.api.likeArticleReply(replyId)).compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    SignInfoCallback subscriber = new SignInfoCallback(articlePresenter, articlePresenter.view);
                    flowable.subscribe(subscriber);
                    articlePresenter.addSubscribe(subscriber);
                } else {
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }

            }

            @Override
            public void cancelReplyZan(int replyId) {
                if (SetMealUtils.isLoggedIn()) {
                    ArticlePresenter articlePresenter = presenter;
                    Flowable flowable = RxHelper.applySchedulers(articlePresenter.api.unlikeArticleReply(replyId)).compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    LoginInfoCallback subscriber = new LoginInfoCallback(articlePresenter, articlePresenter.view);
                    flowable.subscribe(subscriber);
                    articlePresenter.addSubscribe(subscriber);
                } else {
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }

            }

            @Override
            public void replyTo(int pingId, int replyId, int userId, String nickname) {
                if (SetMealUtils.isLoggedIn()) {
                    showReplyDialogWithExtra(pingId, replyId, userId, nickname);
                } else {
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
            }
        };

    }

    /**
     * Y position, from the touch event, where the current header drag began.
     */
    public float dragStartY = 0;
    /**
     * True from the first accepted MOVE of a downward drag until UP or CANCEL.
     */
    public Boolean isDragging = false;

    /**
     * Unscaled header size captured in the touch listener; while either is 0, scaleHeader does
     * nothing.
     */
    public int headerHeight;
    public int headerWidth;

    /**
     * Springs the header back: changedWidth is how much wider it is than its base, the run lasts
     * 0.7 ms per extra pixel, and each frame calls scaleHeader with an amount falling linearly
     * from changedWidth to 0, so the first frame reproduces the current size. Example: 100 px
     * extra gives a 70 ms run ending at scaleHeader(0), which restores the base width, height and
     * zero translation; after a plain tap the run lasts 0 ms.
     */
    public void animateHeaderBack() {
        final float changedWidth = mHeader.getMeasuredWidth() - headerWidth;
        ValueAnimator animator = ObjectAnimator.ofFloat(0, 1).setDuration((long) (changedWidth * 0.7));

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                float currentScale = changedWidth - percent * changedWidth;
                scaleHeader(currentScale);
            }
        });

        animator.start();
    }

    /**
     * Grows the header by about tempY pixels of width at its base aspect ratio. Height is scaled
     * by (headerWidth + tempY) / headerWidth, and width is then derived back from height. Example:
     * base 1080x600 and tempY 101 give height 656, width 1180 and translationX -50.
     */
    public void scaleHeader(float tempY) {

        if (headerHeight <= 0 || headerWidth <= 0) {
            return;//防止第一次滑动,header的宽高仍然为0
        }

        ViewGroup.LayoutParams layoutParams = mHeader.getLayoutParams();

        // The int casts truncate, so the width can come out a pixel short of headerWidth + tempY,
        // as the 1180 in the example shows.
        int newHeight = (int) ((headerWidth + tempY) / headerWidth * headerHeight);//按照一定比例缩放
        int newWidth = (int) ((float) newHeight / headerHeight * headerWidth);//按照一定比例缩放
        int moveDistanceX = (newWidth - headerWidth) / 2;

        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
        mHeader.setTranslationX(-moveDistanceX); //由于缩放的中心点是header的中心,所以需要将X坐标向左移动位移宽度的一半

        mHeader.setLayoutParams(layoutParams);
        mHeader.requestLayout();

    }

    /**
     * Ids of comments that were expanded before a reload; collectOpenPingIds fills it and
     * showPingList reads it, then clears it after a code 200.
     */
    public List<Integer> openPingIds = new ArrayList<>();

    /**
     * Appends the pingId of each item in pingList whose isOpen() is true. It must run before
     * pingList.clear() in the reload callbacks, since afterwards there is nothing to scan; it
     * never clears the list itself, so ids can repeat if no code 200 response cleared them in
     * between.
     */
    public final void collectOpenPingIds() {
        for (int i = 0; i < pingList.size(); i++) {
            if (pingList.get(i).isOpen()) {
                openPingIds.add(pingList.get(i).getPingId());
            }
        }
    }

    @Override
    public void showArticleDetail(ArticleDetailbean articleDetailbean) {
        dismissDialog();
        if (articleDetailbean.getCode() == 200) {
            loadData.setStatus(LoadDataLayout.SUCCESS);
            title.setText(articleDetailbean.getData().getTitle());
            author.setText(articleDetailbean.getData().getAuthor());
            // Wraps the server HTML in a page with a device-width viewport and CSS that caps every
            // element, and images inside #contents, at 100% width, with 15px text and 22px lines.
            String webText = "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "    <meta charset=\"utf-8\">\n" +
                    "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                    "    <title>lucky</title>\n" +
                    "    <meta name=\"viewport\"\n" +
                    "          content=\"width=device-width,height=device-height,inital-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n" +
                    "    <meta name=\"apple-mobile-web-app-capable\" content=\"yes\">\n" +
                    "    <meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\">\n" +
                    "  \n" +
                    "    <style>\n" +
                    "        *{max-width: 100%;line-height: 22px;font-size: 15px;}\n" +
                    "        #contents img{max-width: 100%;}\n" +
                    "    </style>\n" +
                    "<body>\n" +
                    "<div id=\"article\" class=\"article-con\">\n" +
                    "    <div id=\"contents\">" + articleDetailbean.getData().getContent() + "</div>\n" +
                    "</div>\n" +
                    "</body>\n" +
                    "</html>";

            // Jsoup parses the whole page as a body fragment and re-serialises it; each img gets
            // an inline style of full width and auto height, replacing any style attribute it had,
            // so pictures fit the WebView and keep their aspect ratio.
            Document document = Jsoup.parseBodyFragment(webText);
            Elements elements = document.getElementsByTag("img");
            if (null != elements && elements.size() > 0) {
                for (Element ele : elements) {
                    ele.attr("style", "width:100%;height:auto;");
                }
            }
            String data = document.toString();

            // With a null base URL, relative links or image paths in the content have no origin to
            // resolve against.
            webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            // Only 0 means not collected; every other value is treated as collected.
            if (articleDetailbean.getData().getArticleCollectionType() == 0) {//未被收藏
                love.setImageResource(R.mipmap.no_love);
                isCollected = false;
            } else {
                isCollected = true;
                love.setImageResource(R.mipmap.love);//已被收藏
            }

            // The server time is parsed as yyyy-MM-dd HH:mm:ss and only the date part is shown; if
            // parsing fails the stack trace is printed and remark keeps its previous text.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd");

            try {
                Date remarkDate = f.parse(articleDetailbean.getData().getCreateTime());
                remark.setText(f1.format(remarkDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The empty-string concatenation makes the argument a String, so setText takes it as
            // text whatever type getReadNum returns.
            readNum.setText(articleDetailbean.getData().getReadNum() + "");
            // Kept for sharing and for the comment list screen; Glide loads the same URL into the
            // header.
            imgUrl = articleDetailbean.getData().getImgUrl();
            Glide.with(activity).load(articleDetailbean.getData().getImgUrl()).into(mHeader);

            // addData appends, so the entity list grows by this response's entries.
            articleAdapter.addData(articleDetailbean.getData().getArticleEntityList());
            articleAdapter.notifyDataSetChanged();

        } else {
            loadData.setStatus(LoadDataLayout.EMPTY);
            ToastUtil.show(articleDetailbean.getMsg(), 1000);
        }
    }

    @Override
    public void showPingList(ArticlePingListBean pingListBean) {
        dismissDialog();
        if (pingListBean.getCode() == 200) {
            // Nested scan: each received comment is compared with every saved id, and a match sets
            // it open before it reaches the adapter.
            for (int i = 0; i < pingListBean.getData().size(); i++) {
                for (int j = 0; j < openPingIds.size(); j++) {
                    if (pingListBean.getData().get(i).getPingId() == openPingIds.get(j)) {
                        pingListBean.getData().get(i).setOpen(true);
                    }
                }
            }
            // A fourth received entry is not shown and only makes bottomTips offer more. Example:
            // 4 received shows items 0 to 2 with a clickable bottomTips; 2 received shows both
            // with a non-clickable one.
            if (pingListBean.getData().size() <= 3) {
                pingAdapter.addData(pingListBean.getData());
                pingAdapter.notifyDataSetChanged();
            } else {
                pingAdapter.addData(pingListBean.getData().subList(0, 3));
                pingAdapter.notifyDataSetChanged();
            }
            // Counts every received entry, including one that is not displayed.
            commentCount.setText(pingListBean.getData().size() + "");
            // Zero gives a non-clickable invitation with the divider hidden, one to three a
            // non-clickable all-shown note, and four or more a clickable bottomTips whose click
            // opens ArticlePingListActivity.
            if (pingListBean.getData().size() == 0) {
                bottomTips.setText("期待你的评论");
                bottomTips.setClickable(false);
                bottomTipsLine.setVisibility(View.INVISIBLE);
            } else if (pingListBean.getData().size() > 0 && pingListBean.getData().size() < 4) {
                bottomTips.setText("已显示全部内容");
                bottomTips.setClickable(false);
                bottomTipsLine.setVisibility(View.VISIBLE);
            } else {
                bottomTips.setText("点击查看更多评论");
                bottomTips.setClickable(true);
                bottomTipsLine.setVisibility(View.VISIBLE);
            }
            // Cleared only after the flags are applied, so the saved ids serve exactly one
            // successful reload.
            openPingIds.clear();
        } else {
            ToastUtil.show(pingListBean.getMsg(), 1000);
        }


    }

    /**
     * Shows the size of the last successful comment response; set only in showPingList.
     */
    public TextView commentCount;

    //显示回复的弹框
    public final void showReplyDialog(int pingId, int userId, String nickname) {
        // Builds a new sheet on each call and stores it in bottomSheetDialog, so the send handler
        // dismisses this sheet; ADJUST_RESIZE lets the window shrink for the keyboard.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        EditText mEtCommentContent = bottomSheetView.findViewById(R.id.comment);
        TextView mTvSendComment = bottomSheetView.findViewById(R.id.send);
        bottomSheetDialog.setContentView(bottomSheetView);
        mEtCommentContent.setFocusable(true);
        mEtCommentContent.setFocusableInTouchMode(true);
        mEtCommentContent.requestFocus();
        mEtCommentContent.setHint("回复" + nickname);
        // The behavior comes from the sheet's parent container, which exists only after
        // setContentView. measure(0, 0) is an unspecified measure giving the content's natural
        // height, used as peek height so the whole input row shows when the sheet opens.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
        bottomSheetView.measure(0, 0);
        int measuredHeight = bottomSheetView.getMeasuredHeight();
        mDialogBehavior.setPeekHeight(measuredHeight);

        mTvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text gets a toast and the sheet stays open. Otherwise
                // replyArticlePing is sent with the article id, comment id, text and replied
                // user's id, the sheet closes, and a loading dialog stays until a callback
                // dismisses it.
                String comment = mEtCommentContent.getText().toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    ArticlePresenter articlePresenter = presenter;
                    Flowable flowable = RxHelper.applySchedulers(articlePresenter.api.replyArticlePing(articleId, pingId, comment, userId)).compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    DeleteInfoCallback subscriber = new DeleteInfoCallback(articlePresenter, articlePresenter.view);
                    flowable.subscribe(subscriber);
                    articlePresenter.addSubscribe(subscriber);
                    bottomSheetDialog.dismiss();
                    showLoadingDialog();
                } else {
                    ToastUtil.show("请输入你的回复!", 1000);
                }
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Same sheet as showReplyDialog, but for answering a reply: pingId is the comment id and
     * replyId the reply id.
     */
    public final void showReplyDialogWithExtra(int pingId, int replyId, int userId, String nickname) {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        EditText mEtCommentContent = bottomSheetView.findViewById(R.id.comment);
        TextView mTvSendComment = bottomSheetView.findViewById(R.id.send);
        bottomSheetDialog.setContentView(bottomSheetView);
        mEtCommentContent.setFocusable(true);
        mEtCommentContent.setFocusableInTouchMode(true);
        mEtCommentContent.requestFocus();
        mEtCommentContent.setHint("回复" + nickname);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
        bottomSheetView.measure(0, 0);
        int measuredHeight = bottomSheetView.getMeasuredHeight();
        mDialogBehavior.setPeekHeight(measuredHeight);

        mTvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = mEtCommentContent.getText().toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    ArticlePresenter articlePresenter = presenter;
                    // The request is replyArticleReply with articleId, pingId, the text, replyId
                    // and userId, in that order; the rest matches showReplyDialog.
                    Flowable flowable = RxHelper.applySchedulers(articlePresenter.api.replyArticleReply(articleId, pingId, comment, replyId, userId)).compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    UnlockInfoCallback subscriber = new UnlockInfoCallback(articlePresenter, articlePresenter.view);
                    flowable.subscribe(subscriber);
                    articlePresenter.addSubscribe(subscriber);
                    bottomSheetDialog.dismiss();
                    showLoadingDialog();
                } else {
                    ToastUtil.show("请输入你的回复!", 1000);
                }

            }
        });

        bottomSheetDialog.show();
    }


    /**
     * Dispatches the screen's button clicks by view id; ids not listed do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_black:
                finish();
                break;
            case R.id.writeComment:
                if (SetMealUtils.isLoggedIn()) {
                    // Same sheet setup as showReplyDialog but with no hint; sending is handled by
                    // ArticleCommentListener, which gets this activity and the input field.
                    bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
                    bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
                    EditText mEtCommentContent = bottomSheetView.findViewById(R.id.comment);
                    TextView mTvSendComment = bottomSheetView.findViewById(R.id.send);
                    bottomSheetDialog.setContentView(bottomSheetView);
                    mEtCommentContent.setFocusable(true);
                    mEtCommentContent.setFocusableInTouchMode(true);
                    mEtCommentContent.requestFocus();
                    BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
                    bottomSheetView.measure(0, 0);
                    int measuredHeight = bottomSheetView.getMeasuredHeight();
                    mDialogBehavior.setPeekHeight(measuredHeight);

                    mTvSendComment.setOnClickListener(new ArticleCommentListener(this, mEtCommentContent));

                    bottomSheetDialog.show();
                } else {
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }

                break;
            case R.id.share:
                // The share sheet uses the same peek-height measuring as the reply sheets, done
                // after its click handlers are attached.
                bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
                bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                View sheetView = LayoutInflater.from(this).inflate(R.layout.share_dialog_layout, null);
                bottomSheetDialog.setContentView(sheetView);

                LinearLayout wechart = sheetView.findViewById(R.id.wechart);
                LinearLayout wechart_comment = sheetView.findViewById(R.id.wechart_comment);
                LinearLayout qq = sheetView.findViewById(R.id.qq);
                LinearLayout qq_kongjian = sheetView.findViewById(R.id.qq_kongjian);
                LinearLayout copy_url = sheetView.findViewById(R.id.copy_url);

                TextView cancle = sheetView.findViewById(R.id.cancle);

                // Built once per sheet from articleId and captured by each target below and by
                // copy-link.
                String url = "https://app.example/article/shares/" + articleId + "/2";

                // The Wechat, WechatMoments and QZone targets send the author text as body, the
                // title, the url and imgUrl; the QQ target sets the url as the title link instead
                // and sends no image. All use share type 4 and report through shareListener.
                wechart.setOnClickListener(v -> {
                    String name = Wechat.NAME;
                    Platform platform = ShareSDK.getPlatform(name);
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setText(author.getText().toString());
                    shareParams.setTitle(title.getText().toString());
                    shareParams.setUrl(url);
                    shareParams.setImageUrl(imgUrl);
                    shareParams.setShareType(4);
                    platform.setPlatformActionListener(shareListener);
                    platform.share(shareParams);
                });

                wechart_comment.setOnClickListener(v -> {
                    String name = WechatMoments.NAME;
                    Platform platform = ShareSDK.getPlatform(name);
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setText(author.getText().toString());
                    shareParams.setTitle(title.getText().toString());
                    shareParams.setUrl(url);
                    shareParams.setImageUrl(imgUrl);
                    shareParams.setShareType(4);
                    platform.setPlatformActionListener(shareListener);
                    platform.share(shareParams);
                });

                qq.setOnClickListener(v -> {
                    String name = QQ.NAME;
                    Platform platform = ShareSDK.getPlatform(name);
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setText(author.getText().toString());
                    shareParams.setTitle(title.getText().toString());
                    shareParams.setTitleUrl(url);
                    shareParams.setShareType(4);
                    platform.setPlatformActionListener(shareListener);
                    platform.share(shareParams);
                });

                qq_kongjian.setOnClickListener(v -> {
                    String name = QZone.NAME;
                    Platform platform = ShareSDK.getPlatform(name);
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setText(author.getText().toString());
                    shareParams.setTitle(title.getText().toString());
                    shareParams.setUrl(url);
                    shareParams.setImageUrl(imgUrl);
                    platform.setPlatformActionListener(shareListener);
                    shareParams.setShareType(4);
                    platform.share(shareParams);
                });

                copy_url.setOnClickListener(v -> {
                    CommonUtils.copyToClipboard(activity, url);
                    ToastUtil.show("复制链接成功", 1000);
                });
                // Dismisses bottomSheetDialog, which is this share sheet unless another sheet has
                // replaced it since.
                cancle.setOnClickListener(v -> {
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.dismiss();
                    }
                });

                BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
                sheetView.measure(0, 0);
                int measuredHeight = sheetView.getMeasuredHeight();
                mDialogBehavior.setPeekHeight(measuredHeight);

                bottomSheetDialog.show();

                break;
            case R.id.bottomTips:
                // Hands the article id, title, author text as contentStr and imgUrl to
                // ArticlePingListActivity.
                Bundle bundle = new Bundle();
                bundle.putInt("articleId", articleId);
                bundle.putString("titleStr", title.getText().toString());
                bundle.putString("contentStr", author.getText().toString());
                bundle.putString("imgUrl", imgUrl);
                CommonUtils.startActivity(activity, ArticlePingListActivity.class, bundle);
                break;
            case R.id.love:
                // Picks remove or add from isCollected; the icon and flag change only when
                // onArticleUncollected or onArticleCollected gets code 200.
                if (SetMealUtils.isLoggedIn()) {
                    if (isCollected) {
                        ArticlePresenter articlePresenter = presenter;
                        Flowable flowable = RxHelper.applySchedulers(articlePresenter.api.deleteUserArticle(articleId)).compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                        CommentInfoCallback subscriber = new CommentInfoCallback(articlePresenter, articlePresenter.view);
                        flowable.subscribe(subscriber);
                        articlePresenter.addSubscribe(subscriber);
                    } else {
                        ArticlePresenter articlePresenter = presenter;
                        Flowable flowable = RxHelper.applySchedulers(articlePresenter.api.addUserArticle(articleId)).compose(CommonUtils.bindUntilEvent(articlePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                        ScoreInfoCallback subscriber = new ScoreInfoCallback(articlePresenter, articlePresenter.view);
                        flowable.subscribe(subscriber);
                        articlePresenter.addSubscribe(subscriber);
                    }
                } else {
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
                break;
        }
    }

    /**
     * Detaches the WebView from its parent first, since a WebView should be out of the view
     * hierarchy when destroyed, then stops loading, turns JavaScript off, clears and destroys it;
     * Glide's memory cache is cleared before the base class tears down.
     */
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
        Glide.get(this).clearMemory();
        super.onDestroy();
    }


    /**
     * On code 200 marks the article collected and posts an EventBusCarrier of type "1" on the
     * default EventBus for any subscriber registered elsewhere; otherwise toasts the server
     * message and leaves the state unchanged.
     */
    @Override
    public void onArticleCollected(CommonInfo commonInfo) {
        if (commonInfo.getCode() == 200) {
            ToastUtil.show("收藏成功", 1000);
            love.setImageResource(R.mipmap.love);
            isCollected = true;

            EventBusCarrier event2 = new EventBusCarrier();
            event2.setEventType("1");
            EventBus.getDefault().post(event2);

        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    /**
     * Mirror of onArticleCollected: code 200 shows the empty icon, clears isCollected and posts
     * the same type "1" event.
     */
    @Override
    public void onArticleUncollected(CommonInfo commonInfo) {
        if (commonInfo.getCode() == 200) {
            ToastUtil.show("已取消收藏", 1000);
            love.setImageResource(R.mipmap.no_love);
            isCollected = false;

            EventBusCarrier event2 = new EventBusCarrier();
            event2.setEventType("1");
            EventBus.getDefault().post(event2);

        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    /**
     * Closes the loading dialog left from the send, then on code 200 opens a new one and reloads.
     * collectOpenPingIds must run before pingList.clear(), and the clear before the request, so
     * showPingList adds the new page to an empty list and restores expanded rows from openPingIds.
     * On failure the server message is toasted and the list stays as is.
     */
    @Override
    public void onPingReplied(CommonInfo commonInfo) {
        dismissDialog();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            collectOpenPingIds();
            pingList.clear();
            presenter.loadArticlePingList(1, 4, articleId);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }


    /**
     * Same save, clear and reload order as in onPingReplied.
     */
    @Override
    public void onReplyReplied(CommonInfo commonInfo) {
        dismissDialog();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            collectOpenPingIds();
            pingList.clear();
            presenter.loadArticlePingList(1, 4, articleId);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    /**
     * Same save, clear and reload order as in onPingReplied.
     */
    @Override
    public void onPingLiked(CommonInfo commonInfo) {
        dismissDialog();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            collectOpenPingIds();
            pingList.clear();
            presenter.loadArticlePingList(1, 4, articleId);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    /**
     * Same save, clear and reload order as in onPingReplied.
     */
    @Override
    public void onReplyLiked(CommonInfo commonInfo) {
        dismissDialog();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            collectOpenPingIds();
            pingList.clear();
            presenter.loadArticlePingList(1, 4, articleId);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    /**
     * Same save, clear and reload order as in onPingReplied.
     */
    @Override
    public void onPingUnliked(CommonInfo commonInfo) {
        dismissDialog();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            collectOpenPingIds();
            pingList.clear();
            presenter.loadArticlePingList(1, 4, articleId);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    /**
     * Same save, clear and reload order as in onPingReplied.
     */
    @Override
    public void onReplyUnliked(CommonInfo commonInfo) {
        dismissDialog();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            collectOpenPingIds();
            pingList.clear();
            presenter.loadArticlePingList(1, 4, articleId);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    /**
     * Same save, clear and reload order as in onPingReplied.
     */
    @Override
    public void onCommentSent(CommonInfo commonInfo) {
        dismissDialog();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            collectOpenPingIds();
            pingList.clear();
            presenter.loadArticlePingList(1, 4, articleId);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }
}
