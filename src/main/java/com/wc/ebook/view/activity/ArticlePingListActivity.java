/*
 * Shows one article's comments in a paged RecyclerView with pull-to-refresh and load-more, and
 * lets a logged-in user post comments, reply to comments and to replies, like or unlike both,
 * collect or uncollect the article and share it. initData reads the article id and share text from
 * the intent extras, asks the presenter for page 1 and wires the adapter, its reply callback and
 * the refresh listeners; showPingList then appends each page it receives. Every write action
 * builds a Flowable from presenter.dataManager, composes it with the activity's DESTROY lifecycle
 * event, subscribes a subscriber object and registers it with presenter.addSubscribe. The
 * ArticlePingView callbacks receive the CommonInfo results; on code 200 most of them call
 * reloadComments, which saves the expanded comment ids in openPingIds so showPingList can reopen
 * those rows on the fresh page 1. State shared across these paths is dataList, page, openPingIds,
 * isCollected and the single bottomSheetDialog field.
 */
package com.wc.ebook.view.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.ArticlePingListBean;
import com.wc.ebook.model.bean.CommonInfo;

import net.ellazo.ApiServiceImpl;
import app.component.ActivityComponentImpl;
import app.component.AppComponent;
import app.ebook.view.ArticlePingView;
import app.presenter.ArticleCommentPresenter;
import app.presenter.CancelReplyZanSubscriber;
import app.presenter.ShareInfoCallback;
import app.presenter.CancelZanCommentSubscriber;
import app.presenter.ShelfInfoCallback;
import app.presenter.CollectInfoCallback;
import app.presenter.ReviewInfoCallback;
import app.presenter.SubReplySubscriber;
import app.presenter.DownloadInfoCallback;
import app.ui.adapter.ArticlePingAdapter;
import app.ui.listeners.ArticlePingListener;
import app.rx.RxHelper;
import app.util.SetMealUtils;
import app.util.ToastUtil;

import app.util.CommonUtils;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ArticlePingView so the presenter and its subscribers can hand load and action results
 * back to this activity; the public view fields are filled in by
 * ArticlePingListActivity_ViewBinding.
 */
public class ArticlePingListActivity extends BaseActivity<ArticleCommentPresenter> implements ArticlePingView {

    /**
     * Collect icon; the two collect callbacks swap its image between R.mipmap.love and
     * R.mipmap.no_love in step with isCollected.
     */
    public ImageView love;
    public RecyclerView articlePing;
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Read from the "articleId" extra; sent with every list, reply and collect request and
     * appended to the share URL.
     */
    public int articleId;
    /**
     * Rows handed to the adapter; cleared by refresh and reloadComments, and read by
     * collectOpenPingIds to find expanded rows.
     */
    public List<ArticlePingListBean.DataBean> dataList = new ArrayList<>();
    public ArticlePingAdapter adapter;
    /**
     * One-based page number sent to loadArticlePings. Refresh and reloadComments reset it to 1,
     * and each load-more adds 1, so after two load-more swipes the next request is page 3 with
     * pageSize 10.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Holds whichever sheet was opened last (share, comment, reply or sub-reply); each show method
     * overwrites it, and the cancel and send handlers dismiss through this field.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * imageUrl, content and title come from intent extras and are used only as share parameters.
     */
    public String imageUrl;
    public String content;
    public String title;
    /**
     * Starts false, so the first tap on the love icon calls addUserArticle; only the collect
     * callbacks change it.
     */
    public boolean isCollected = false;
    /**
     * One listener shared by all four share platforms; onCancel and onError show the same toast,
     * onComplete a different one.
     */
    public PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onCancel(Platform arg0, int arg1) {
            ToastUtil.show("\u5206\u4eab\u5931\u8d25", 1000);
        }

        @Override
        public void onComplete(Platform arg0, int arg1,
                               HashMap<String, Object> arg2) {
            ToastUtil.show("\u5206\u4eab\u6210\u529f", 1000);
        }

        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            ToastUtil.show("\u5206\u4eab\u5931\u8d25", 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_ping_list;
    }

    @Override
    public void initInjector() {
        // Reaches the ApiServiceImpl through the activity component's app component, passes it to
        // CommonUtils.checkNotNull with a message, then builds the presenter around it. The
        // presenter must exist before initData, which calls presenter.loadArticlePings.
        ApiServiceImpl dataManager = ((AppComponent) ((ActivityComponentImpl) getActivityComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new ArticleCommentPresenter(dataManager);

    }

    @Override
    public void initData() {
        // Status and navigation bars are set to white with dark icons; nothing takes effect until
        // init() is called.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.white);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.navigationBarColor(R.color.white);
        statusBar.navigationBarDarkIcon(true, 0.2f);
        statusBar.init();
        // getExtras() must not be null here. A missing "articleId" key yields 0 from getInt, and
        // missing string keys yield null, which then flows into the share parameters.
        articleId = getIntent().getExtras().getInt("articleId");
        title = getIntent().getExtras().getString("titleStr");
        content = getIntent().getExtras().getString("contentStr");
        imageUrl = getIntent().getExtras().getString("imgUrl");
        // The loading dialog shown here is dismissed by showPingList when the first page arrives.
        showMessageDialog("\u52a0\u8f7d\u4e2d...");
        presenter.loadArticlePings(page, pageSize, articleId);

        //RecyclerView
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Vertical LinearLayoutManager for the comment list.
        articlePing.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        adapter = new ArticlePingAdapter(dataList);
        articlePing.setAdapter(adapter);
        // Handles taps on the like button and the reply button inside each comment row; the row is
        // found by position in adapter.getData().
        BaseQuickAdapter.OnItemChildClickListener pingClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.zan:
                        if (SetMealUtils.isLoggedIn()) {
                            // Type 0 sends likeArticlePing and type 1 sends unlikeArticlePing. Any other
                            // value sends nothing.
                            if (adapter.getData().get(position).getPingZanType() == 0) {
                                int pingId = adapter.getData().get(position).getPingId();
                                // Same request pattern as every write action in this class:
                                // RxHelper.applySchedulers wraps the dataManager call,
                                // CommonUtils.bindUntilEvent ties it to the lifecycle subject and
                                // ActivityEvent.DESTROY, then the subscriber is subscribed and
                                // registered with the presenter.
                                Flowable request = RxHelper.applySchedulers(presenter.dataManager.likeArticlePing(pingId))
                                        .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                                DownloadInfoCallback subscriber = new DownloadInfoCallback(presenter, presenter.view);
                                request.subscribe(subscriber);
                                presenter.addSubscribe(subscriber);
                            } else if (adapter.getData().get(position).getPingZanType() == 1) {
                                int pingId = adapter.getData().get(position).getPingId();
                                Flowable request = RxHelper.applySchedulers(presenter.dataManager.unlikeArticlePing(pingId))
                                        .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                                CancelZanCommentSubscriber subscriber = new CancelZanCommentSubscriber(presenter, presenter.view);
                                request.subscribe(subscriber);
                                presenter.addSubscribe(subscriber);
                            }
                        } else {
                            // Logged-out users are sent to LogInActivity instead; the replyTo
                            // branch, writeComment and love use the same guard.
                            CommonUtils.startActivity(activity, LogInActivity.class);
                        }

                        break;
                    case R.id.replyTo:
                        if (SetMealUtils.isLoggedIn()) {
                            // Replying to a top-level comment passes its pingId and its author's
                            // id and name; the name becomes the hint text of the input.
                            showReplyDialog(adapter.getData().get(position).getPingId(), adapter.getData().get(position).getUserId(), adapter.getData().get(position).getUserName());
                        } else {
                            CommonUtils.startActivity(activity, LogInActivity.class);
                        }
                        break;
                }
            }
        };
        adapter.setOnItemChildClickListener(pingClickListener);
        // The adapter calls these from the nested reply rows: like or unlike a reply by its
        // replyId, or open the sub-reply dialog.
        adapter.replyCallback = new ArticlePingAdapter.ArticlePingReplyCallback() {
            @Override
            public void cancelReplyZan(int replyId) {
                Flowable request = RxHelper.applySchedulers(presenter.dataManager.unlikeArticleReply(replyId))
                        .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                CancelReplyZanSubscriber subscriber = new CancelReplyZanSubscriber(presenter, presenter.view);
                request.subscribe(subscriber);
                presenter.addSubscribe(subscriber);
            }

            @Override
            public void zanReply(int replyId) {
                Flowable request = RxHelper.applySchedulers(presenter.dataManager.likeArticleReply(replyId))
                        .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                CollectInfoCallback subscriber = new CollectInfoCallback(presenter, presenter.view);
                request.subscribe(subscriber);
                presenter.addSubscribe(subscriber);
            }

            @Override
            public void replyTo(int pingId, int replyId, int userId, String userName) {
                // The comment's pingId becomes the parentReplyId of the sub-reply dialog.
                showSubReplyDialog(pingId, replyId, userId, userName);
            }
        };

        // Pull-to-refresh resets to page 1 and empties the list before requesting, because
        // showPingList appends. Unlike reloadComments it does not save which rows are expanded.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                presenter.loadArticlePings(page, pageSize, articleId);
                // finishRefresh runs right after the request is issued, so the spinner stops
                // without waiting for the response.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page and requests it; showPingList appends the result. With page 1
                // loaded, one swipe requests page 2.
                page++;
                presenter.loadArticlePings(page, pageSize, articleId);
                refreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * Back to page 1 with the expanded rows kept. collectOpenPingIds must run before
     * dataList.clear(), because it reads the expanded flags from the rows about to be dropped.
     */
    public final void reloadComments() {
        collectOpenPingIds();
        dataList.clear();
        adapter.notifyDataSetChanged();
        // page is reset only after the list is cleared; the request sent next asks for page 1.
        page = 1;
        presenter.loadArticlePings(page, pageSize, articleId);
    }

    /**
     * pingIds of rows that were expanded before a reload; filled by collectOpenPingIds and cleared
     * by showPingList after a successful load.
     */
    public List<Integer> openPingIds = new ArrayList<>();

    // Remembers which comments are expanded so they stay open after reloading
    public final void collectOpenPingIds() {
        // Adds the pingId of every row whose isOpen() is true, in list order.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isOpen())
                openPingIds.add(dataList.get(i).getPingId());
        }
    }

    @Override
    public void onReplyLiked(CommonInfo resultInfo) {
        // Dismisses the loading dialog that the action showed. On a non-200 code the server
        // message is shown and the list is left as is; on 200 a new loading dialog is shown and
        // the list reloads so counts and replies match the server.
        dismissDialog();
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            showMessageDialog("\u52a0\u8f7d\u4e2d...");
            reloadComments();
        }
    }

    @Override
    public void onReplyReplied(CommonInfo resultInfo) {
        // Same handling as onReplyLiked: message on failure, loading dialog and reloadComments on
        // success.
        dismissDialog();
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            showMessageDialog("\u52a0\u8f7d\u4e2d...");
            reloadComments();
        }
    }

    @Override
    public void onArticleUncollected(CommonInfo resultInfo) {
        // No dismissDialog here, because the love tap in onClick shows no loading dialog. On
        // success the icon and isCollected flip, so the next tap calls addUserArticle.
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            ToastUtil.show("\u5df2\u53d6\u6d88\u6536\u85cf", 1000);
            love.setImageResource(R.mipmap.no_love);
            isCollected = false;
        }
    }

    @Override
    public void onReplyUnliked(CommonInfo resultInfo) {
        // Same handling as onReplyLiked.
        dismissDialog();
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            showMessageDialog("\u52a0\u8f7d\u4e2d...");
            reloadComments();
        }
    }

    @Override
    public void onPingReplied(CommonInfo resultInfo) {
        // Same handling as onReplyLiked.
        dismissDialog();
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            showMessageDialog("\u52a0\u8f7d\u4e2d...");
            reloadComments();
        }
    }

    @Override
    public void onPingUnliked(CommonInfo resultInfo) {
        // Same handling as onReplyLiked.
        dismissDialog();
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            showMessageDialog("\u52a0\u8f7d\u4e2d...");
            reloadComments();
        }
    }

    /**
     * ArticlePingListActivity_ViewBinding routes taps on btn_back, share, writeComment and love
     * here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.share:
                //各种分享
                showShareDialog();
                break;
            case R.id.writeComment:
                if (SetMealUtils.isLoggedIn()) {
                    showPingDialog();
                } else {
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
                break;
            case R.id.love:
                if (SetMealUtils.isLoggedIn()) {
                    // isCollected picks deleteUserArticle or addUserArticle. The icon and flag only
                    // change when the matching callback reports 200.
                    if (isCollected) {
                        Flowable request = RxHelper.applySchedulers(presenter.dataManager.deleteUserArticle(articleId))
                                .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                        ShareInfoCallback subscriber = new ShareInfoCallback(presenter, presenter.view);
                        request.subscribe(subscriber);
                        presenter.addSubscribe(subscriber);
                    } else {
                        Flowable request = RxHelper.applySchedulers(presenter.dataManager.addUserArticle(articleId))
                                .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                        ReviewInfoCallback subscriber = new ReviewInfoCallback(presenter, presenter.view);
                        request.subscribe(subscriber);
                        presenter.addSubscribe(subscriber);
                    }
                } else {
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
                break;
        }
    }

    /**
     * Builds a bottom sheet of share targets. Each target fetches its ShareSDK platform, fills a
     * ShareParams with title, text and the article URL, attaches platformListener and shares.
     */
    private void showShareDialog() {

        //各种分享
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        // ADJUST_RESIZE makes the sheet's window resize when the soft keyboard appears.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.share_dialog_layout, null);
        bottomSheetDialog.setContentView(dialogView);
        LinearLayout wechartLayout = (LinearLayout) dialogView.findViewById(R.id.wechart);
        LinearLayout wechartPingLayout = (LinearLayout) dialogView.findViewById(R.id.wechart_comment);
        LinearLayout qqLayout = (LinearLayout) dialogView.findViewById(R.id.qq);
        LinearLayout qqZoneLayout = (LinearLayout) dialogView.findViewById(R.id.qq_kongjian);
        LinearLayout copyLayout = (LinearLayout) dialogView.findViewById(R.id.copy_url);
        TextView cancle = (TextView) dialogView.findViewById(R.id.cancle);

        // One URL built from articleId, used by every share target and by the copy-link button.
        final String targetUrl = "https://app.manager.reader.example/article/shares/" + articleId;
        //微信好友
        wechartLayout.setOnClickListener(v -> {
            Platform wx = ShareSDK.getPlatform(Wechat.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setText(content);
            sp.setTitle(title);
            sp.setUrl(targetUrl);
            sp.setImageUrl(imageUrl);
            //设置平台分享
            sp.setShareType(4);
            //设置分享事件回调
            wx.setPlatformActionListener(platformListener);
            wx.share(sp);
        });
        //微信朋友圈
        wechartPingLayout.setOnClickListener(v -> {
            Platform wx = ShareSDK.getPlatform(WechatMoments.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setText(content);
            sp.setTitle(title);
            sp.setUrl(targetUrl);
            sp.setImageUrl(imageUrl);
            //设置平台分享
            sp.setShareType(4);
            //设置分享事件回调
            wx.setPlatformActionListener(platformListener);
            wx.share(sp);
        });
        //qq好友
        qqLayout.setOnClickListener(v -> {
            Platform wx = ShareSDK.getPlatform(QQ.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setText(content);
            sp.setTitle(title);
            // The QQ target sets the link with setTitleUrl instead of setUrl and sets no image
            // URL.
            sp.setTitleUrl(targetUrl);
            //设置平台分享
            sp.setShareType(4);
            //设置分享事件回调
            wx.setPlatformActionListener(platformListener);
            wx.share(sp);
        });
        //qq空间
        qqZoneLayout.setOnClickListener(v -> {
            Platform wx = ShareSDK.getPlatform(QZone.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setText(content);
            sp.setTitle(title);
            sp.setUrl(targetUrl);
            sp.setImageUrl(imageUrl);
            //设置分享事件回调
            wx.setPlatformActionListener(platformListener);
            //设置平台分享
            sp.setShareType(4);
            wx.share(sp);
        });
        //复制链接
        copyLayout.setOnClickListener(view -> {
            // Copies the same article URL to the clipboard and shows a toast.
            CommonUtils.copyToClipboard(activity, targetUrl);
            ToastUtil.show("\u590d\u5236\u94fe\u63a5\u6210\u529f", 1000);
        });
        cancle.setOnClickListener(v -> {
            // Dismisses through the field, which at this point holds this share sheet.
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }

        });
        // getParent() only works after setContentView, since the parent is the sheet's container.
        // measure(0, 0) measures with UNSPECIFIED specs, so the peek height equals the content's
        // full natural height and the sheet opens fully showing it.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        dialogView.measure(0, 0);
        mDialogBehavior.setPeekHeight(dialogView.getMeasuredHeight());

        // The sheet is shown only after all listeners and the peek height are set.
        bottomSheetDialog.show();
    }

    /**
     * Opens the new-comment input; sending is handled by an ArticlePingListener given this
     * activity and the EditText.
     */
    private void showPingDialog() {

        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = (EditText) dialogView.findViewById(R.id.comment);
        TextView send = (TextView) dialogView.findViewById(R.id.send);

        bottomSheetDialog.setContentView(dialogView);
        commentText.setFocusable(true);
        commentText.setFocusableInTouchMode(true);
        // Focus goes to the input so typing can start at once.
        commentText.requestFocus();
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        dialogView.measure(0, 0);
        mDialogBehavior.setPeekHeight(dialogView.getMeasuredHeight());
        //发送
        send.setOnClickListener(new ArticlePingListener(this, commentText));

        bottomSheetDialog.show();
    }

    @Override
    public void showPingList(ArticlePingListBean bean) {
        dismissDialog();
        if (bean.getCode() != 200) {
            ToastUtil.show(bean.getMsg(), 1000);
        } else {
            for (int i = 0; i < bean.getData().size(); i++) {
                for (int j = 0; j < openPingIds.size(); j++) {
                    // getPingId() yields an int here, so the Integer from openPingIds is unboxed
                    // and compared by value.
                    if (bean.getData().get(i).getPingId() == openPingIds.get(j)) {
                        bean.getData().get(i).setOpen(true);
                    }
                }
            }
            // addData appends, so a page-1 load must follow a clear, as refresh and reloadComments
            // both do.
            adapter.addData(bean.getData());
            adapter.notifyDataSetChanged();
            // Cleared after use so later load-more pages do not reopen rows by stale ids.
            openPingIds.clear();
        }
    }

    /**
     * Reply to a top-level comment: id is the comment's pingId, userId and userName its author.
     */
    public final void showReplyDialog(int id, int userId, String userName) {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) dialogView.findViewById(R.id.comment);
        TextView send = (TextView) dialogView.findViewById(R.id.send);

        bottomSheetDialog.setContentView(dialogView);
        commentText.setFocusable(true);
        commentText.setFocusableInTouchMode(true);
        commentText.requestFocus();
        commentText.setHint("\u56de\u590d" + userName);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        dialogView.measure(0, 0);
        mDialogBehavior.setPeekHeight(dialogView.getMeasuredHeight());
        //发送
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so input of only spaces counts as empty: a toast is shown
                // and the sheet stays open.
                String replyTo = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(replyTo)) {
                    // Arguments are sent in the order articleId, pingId, reply text, author id.
                    Flowable request = RxHelper.applySchedulers(presenter.dataManager.replyArticlePing(articleId, id, replyTo, userId))
                            .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    ShelfInfoCallback subscriber = new ShelfInfoCallback(presenter, presenter.view);
                    request.subscribe(subscriber);
                    presenter.addSubscribe(subscriber);
                    // The sheet closes and a loading dialog covers the wait; the result callback
                    // dismisses it.
                    bottomSheetDialog.dismiss();
                    showLoadingDialog();
                } else {
                    ToastUtil.show("\u8bf7\u8f93\u5165\u4f60\u7684\u56de\u590d!", 1000);
                }
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Reply to a reply: parentReplyId is the top-level comment's pingId, replyId and replyUserId
     * identify the reply being answered, and name is shown in the hint.
     */
    public final void showSubReplyDialog(int parentReplyId, int replyId, int replyUserId, String name) {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) dialogView.findViewById(R.id.comment);
        TextView send = (TextView) dialogView.findViewById(R.id.send);

        bottomSheetDialog.setContentView(dialogView);
        commentText.setFocusable(true);
        commentText.setFocusableInTouchMode(true);
        commentText.requestFocus();
        commentText.setHint("\u56de\u590d" + name);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        dialogView.measure(0, 0);
        mDialogBehavior.setPeekHeight(dialogView.getMeasuredHeight());
        //发送
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same empty-text check as showReplyDialog: blank input keeps the sheet open with
                // a toast.
                String replyTo = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(replyTo)) {
                    // Arguments are sent in the order articleId, parentReplyId, text, replyId,
                    // replyUserId.
                    Flowable request = RxHelper.applySchedulers(presenter.dataManager.replyArticleReply(articleId, parentReplyId, replyTo, replyId, replyUserId))
                            .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    SubReplySubscriber subscriber = new SubReplySubscriber(presenter, presenter.view);
                    request.subscribe(subscriber);
                    presenter.addSubscribe(subscriber);
                    // The sheet closes and a loading dialog is shown until the result callback
                    // dismisses it.
                    bottomSheetDialog.dismiss();
                    showLoadingDialog();
                } else {
                    ToastUtil.show("\u8bf7\u8f93\u5165\u4f60\u7684\u56de\u590d!", 1000);
                }
            }
        });

        bottomSheetDialog.show();
    }

    @Override
    public void onPingLiked(CommonInfo resultInfo) {
        // Same handling as onReplyLiked.
        dismissDialog();
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            showMessageDialog("\u52a0\u8f7d\u4e2d...");
            reloadComments();
        }
    }

    @Override
    public void onCommentSent(CommonInfo resultInfo) {
        // Same handling as onReplyLiked; on success the reload brings the new comment into the
        // list.
        dismissDialog();
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            showMessageDialog("\u52a0\u8f7d\u4e2d...");
            reloadComments();
        }
    }

    @Override
    public void onArticleCollected(CommonInfo resultInfo) {
        // As with onArticleUncollected no dialog is dismissed. On success the filled icon is shown
        // and isCollected becomes true, so the next tap calls deleteUserArticle.
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            ToastUtil.show("\u6536\u85cf\u6210\u529f", 1000);
            love.setImageResource(R.mipmap.love);
            isCollected = true;
        }
    }
}
