/*
 * Shows the comments on one periodical article and lets a logged-in reader like, unlike and reply
 * to comments and replies, post a new comment, collect or uncollect the article, and share it.
 * initData reads the article from the intent extras, wires the adapter and listeners, and requests
 * page 1. List results are handled in showArticlePing, which appends rows to the list. Each like,
 * reply or comment request goes through the presenter's dataManager, and on code 200 its result
 * callback calls reloadComments, which records the open reply lists, empties the list and asks for
 * page 1 again. pageNum, comments and openPingIds are shared by all these paths, so the order in
 * which they are reset matters.
 */
package com.wc.ebook.view.activity;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.PeriodicalArticlePingBean;

import app.component.ActivityComponentImpl;
import net.ellazo.ApiServiceImpl;
import app.presenter.ShelfCountSubscriber;
import app.presenter.ShelfCollectSubscriber;
import app.presenter.ShelfListSubscriber;
import app.presenter.PeriodicalPingPresenter;
import app.presenter.ShelfDeleteSubscriber;
import app.presenter.ReaderInfoCallback;
import app.presenter.ShelfUpdateSubscriber;
import app.presenter.ShelfStatusSubscriber;
import app.presenter.ShelfAddSubscriber;
import app.ebook.view.PeriodicalArticlePingView;
import app.rx.RxHelper;
import app.ui.adapter.PeriodicalPingAdapter;
import app.ui.listeners.AllCommentListener;
import app.util.SetMealUtils;
import app.util.ToastUtil;

import app.util.CommonUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the presenter's view interface. The presenter is created in initInjector and is used
 * directly here: the click handlers reach into its dataManager and view to build requests.
 */
public class AllCommentActivity extends BaseActivity<PeriodicalPingPresenter> implements PeriodicalArticlePingView {
    @BindView(R.id.articlePing)
    public RecyclerView articlePing;

    /**
     * The heart icon shows my_periodical_love while isCollected is true and periodical_love after
     * an uncollect. The onClick case for this id picks the add or the delete request from
     * isCollected.
     */
    @BindView(R.id.periodical_love)
    public ImageView periodicalLove;

    /**
     * Hosts both pull-to-refresh and load-more. Each listener below finishes its animation right
     * after sending the request, without waiting for the response.
     */
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    // 底部弹出框
    public BottomSheetDialog bottomSheetDialog;

    // 文章标题
    public String articleTitle;

    // 分享配图
    public String shareImageUrl;

    // 文章分享内容
    public String shareText;

    // 是否收藏过
    public boolean isCollected;


    // 评论列表适配器
    public PeriodicalPingAdapter commentAdapter;

    // 评论列表
    public List<PeriodicalArticlePingBean.DataBean> comments;

    // 文章的ID
    public int articleId;

    // 评论列表页码
    public int pageNum;

    // 评论列表页面尺寸
    public int pageSize;

    // 已经打开的回复列表
    public List<Integer> openPingIds;

    /**
     * 分享界面的回调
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
            // A cancelled share shows the same failure toast as an error.
            ToastUtil.show("分享失败", 1000);
        }
    };

    /**
     * Pages are numbered from 1, with 10 rows per request. isCollected starts false until initData
     * reads the reader's state.
     */
    public AllCommentActivity() {
        isCollected = false;
        comments = new ArrayList<>();
        pageNum = 1;
        pageSize = 10;
        openPingIds = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_comment;
    }

    @Override
    public void initInjector() {
        // The data manager from the app component becomes the presenter's dataManager. The click
        // handlers below call it directly for like, reply and collect requests.
        ApiServiceImpl apiService = ((ActivityComponentImpl) getActivityComponent()).appComponent.getDataManager();
        CommonUtils.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new PeriodicalPingPresenter(apiService);
    }

    @Override
    public void initData() {
        // These calls only configure one ImmersionBar instance; nothing is applied until init() at
        // the end.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.white);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.navigationBarColor(R.color.white);
        statusBar.navigationBarDarkIcon(true, 0.2f);
        statusBar.init();

        // getExtras() must be non-null here, so the caller has to pass a bundle. Following Bundle
        // defaults, a missing "articleId" reads as 0 and a missing "isCollected" reads as false.
        articleId = getIntent().getExtras().getInt("articleId");
        getIntent().getExtras().getInt("periodicalId");
        articleTitle = getIntent().getExtras().getString("titleStr");
        shareText = getIntent().getExtras().getString("contentStr");
        shareImageUrl = getIntent().getExtras().getString("imgUrl");
        isCollected = getIntent().getExtras().getBoolean("isCollected");
        // Only the collected state changes the icon here; an uncollected article keeps the icon
        // set by the layout.
        if (isCollected) {
            periodicalLove.setImageResource(R.mipmap.my_periodical_love);
        }

        LinearLayoutManager pingLayoutManager = new LinearLayoutManager(activity);
        //设置评论列表的布局方式
        pingLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        articlePing.setLayoutManager(pingLayoutManager);
        //初始化评论适配器
        commentAdapter = new PeriodicalPingAdapter(comments);
        articlePing.setAdapter(commentAdapter);
        //显示加载框，直到评论加载完成
        showLoadingDialog();
        // The loading dialog shown just above stays up until the first page arrives, because
        // showArticlePing starts with dismissDialog.
        presenter.loadPeriodicalPings(pageNum, pageSize, articleId);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes commentAdapter.getData(), the rows currently shown, so every
                // value read below belongs to the tapped comment.
                switch (view.getId()) {
                    // 点击回复评论
                    case R.id.replyTo: {
                        if (SetMealUtils.isLoggedIn()) {
                            // Passes the tapped comment's pingId, userId and userName; the user
                            // name becomes the hint of the reply field.
                            showReplyDialog(commentAdapter.getData().get(position).getPingId(),commentAdapter.getData().get(position).getUserId(),commentAdapter.getData().get(position).getUserName());
                        } else {
                            // Guests go to LogInActivity instead, and the reply dialog is not
                            // opened.
                            CommonUtils.startActivity(activity, LogInActivity.class);
                        }
                        break;
                    }
                    // 点击评论点赞
                    case R.id.zan: {
                        if (SetMealUtils.isLoggedIn()) {
                            // getPingZanType picks the request: 0 sends a like, 1 sends an unlike,
                            // and any other value sends nothing. The row itself is not changed
                            // here; its state is refreshed when the list is reloaded.
                            if (commentAdapter.getData().get(position).getPingZanType() == 0) {
                                PeriodicalPingPresenter pingPresenter = presenter;
                                int pingId = commentAdapter.getData().get(position).getPingId();
                                // The request goes through RxHelper.applySchedulers and is bound
                                // to the DESTROY activity event. The subscriber is then registered
                                // with the presenter through addSubscribe. Every request built in
                                // this class follows this same pattern.
                                Flowable<CommonInfo> flowable = RxHelper.applySchedulers(pingPresenter.dataManager.likePeriodicalArticlePing(pingId)).compose(CommonUtils.bindUntilEvent(pingPresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                                ShelfStatusSubscriber subscriber = new ShelfStatusSubscriber(pingPresenter, pingPresenter.view);
                                flowable.subscribe(subscriber);
                                pingPresenter.addSubscribe(subscriber);
                            } else if (commentAdapter.getData().get(position).getPingZanType() == 1) {
                                PeriodicalPingPresenter pingPresenter = presenter;
                                int pingId = commentAdapter.getData().get(position).getPingId();
                                Flowable<CommonInfo> flowable = RxHelper.applySchedulers(pingPresenter.dataManager.unlikePeriodicalArticlePing(pingId)).compose(CommonUtils.bindUntilEvent(pingPresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                                ShelfCountSubscriber subscriber = new ShelfCountSubscriber(pingPresenter, pingPresenter.view);
                                flowable.subscribe(subscriber);
                                pingPresenter.addSubscribe(subscriber);
                            }
                        } else {
                            CommonUtils.startActivity(activity, LogInActivity.class);
                        }
                    }
                    break;
                }
            }
        });
        // Callbacks from the rows inside a comment's reply list. Each one checks login first and
        // sends a guest to LogInActivity instead of making a request.
        commentAdapter.replyCallback = new PeriodicalPingAdapter.PeriodicalPingReplyCallback() {
            @Override
            public void cancelReplyZan(int replyId) {
                if (SetMealUtils.isLoggedIn()) {
                    PeriodicalPingPresenter pingPresenter = presenter;
                    // replyId names the reply whose like is removed; nothing local changes until
                    // the list is reloaded.
                    Flowable<CommonInfo> flowable = RxHelper.applySchedulers(pingPresenter.dataManager.unlikePeriodicalArticleReply(replyId)).compose(CommonUtils.bindUntilEvent(pingPresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    ShelfCollectSubscriber subscriber = new ShelfCollectSubscriber(pingPresenter, pingPresenter.view);
                    flowable.subscribe(subscriber);
                    pingPresenter.addSubscribe(subscriber);
                } else {
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
            }

            @Override
            public void zanReply(int replyId) {
                if (SetMealUtils.isLoggedIn()) {
                    PeriodicalPingPresenter pingPresenter = presenter;
                    Flowable<CommonInfo> flowable = RxHelper.applySchedulers(pingPresenter.dataManager.likePeriodicalArticleReply(replyId)).compose(CommonUtils.bindUntilEvent(pingPresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    ShelfAddSubscriber subscriber = new ShelfAddSubscriber(pingPresenter, pingPresenter.view);
                    flowable.subscribe(subscriber);
                    pingPresenter.addSubscribe(subscriber);
                } else {
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
            }

            @Override
            public void replyTo(int pingId, int replyId, int userId, String userName) {
                if (SetMealUtils.isLoggedIn()) {
                    // Unlike the top-level reply button, this carries both the comment's pingId
                    // and the target replyId, and the dialog passes both on to
                    // replyPeriodicalArticleReply.
                    showReplyDialogWithTarget(pingId, replyId, userId, userName);
                } else {
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
            }
        };

        // 下拉刷新监听器
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 and empties the list before the request, so the response fills
                // an empty list. openPingIds is not filled here, so reply lists that were open
                // come back closed after a pull-to-refresh.
                pageNum = 1;
                comments.clear();
                commentAdapter.notifyDataSetChanged();
                presenter.loadPeriodicalPings(pageNum, pageSize, articleId);
                // finishRefresh runs at once; if the request later fails, only a toast is shown.
                refreshLayout.finishRefresh();
            }
        });

        // 上拉加载更多监听器
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is advanced before the request, and showArticlePing steps it back on an
                // empty page or an error code. For example, asking for page 3 and getting no rows
                // leaves pageNum at 2, so the next pull asks for page 3 again.
                pageNum++;
                presenter.loadPeriodicalPings(pageNum, pageSize, articleId);
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 弹出回复框，回复评论下的一条回复
     */
    public final void showReplyDialogWithTarget(int pingId, int replyId, int userId, String userName) {
        // Builds a fresh dialog on each call and stores it in bottomSheetDialog, replacing any
        // earlier reference. The send listener dismisses whatever that field holds at click time.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        // ADJUST_RESIZE lets the window resize for the soft keyboard, so the input row stays
        // visible above it.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.comment);
        TextView send = commentView.findViewById(R.id.send);
        // setContentView must come before BottomSheetBehavior.from below, because that call reads
        // commentView's parent, which this call creates.
        bottomSheetDialog.setContentView(commentView);
        commentText.setFocusable(true);
        commentText.setFocusableInTouchMode(true);
        commentText.requestFocus();
        commentText.setHint("回复" + userName);
        // 设置弹出的高度
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        // measure(0, 0) passes MeasureSpec UNSPECIFIED for both sides, so the measured height is
        // the layout's natural height. It is used as the peek height so the whole input row shows
        // at once.
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());
        // 评论提交按钮监听事件
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so text made only of spaces counts as empty: the toast is
                // shown and the dialog stays open.
                String commentStr = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentStr)) {
                    PeriodicalPingPresenter pingPresenter = presenter;
                    // The text is URL-encoded before being sent, together with the article,
                    // comment, target reply and target user ids.
                    Flowable<CommonInfo> flowable = RxHelper.applySchedulers(pingPresenter.dataManager.replyPeriodicalArticleReply(articleId, pingId, CommonUtils.urlEncode(commentStr), replyId, userId)).compose(CommonUtils.bindUntilEvent(pingPresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    ReaderInfoCallback subscriber = new ReaderInfoCallback(pingPresenter, pingPresenter.view);
                    flowable.subscribe(subscriber);
                    pingPresenter.addSubscribe(subscriber);
                    // The dialog closes and a loading dialog appears as soon as the request is
                    // sent; the like and reply result callbacks below begin with dismissDialog.
                    bottomSheetDialog.dismiss();
                    showLoadingDialog();
                } else {
                    ToastUtil.show("请输入你的回复!", 1000);
                }
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    public void showArticlePing(PeriodicalArticlePingBean periodicalArticlePingBean) {
        // Dismisses the loading dialog, whoever showed it and whatever the result code.
        dismissDialog();
        if (periodicalArticlePingBean.getCode() == 200) {
            // Each new row whose pingId is in openPingIds gets setOpen(true), which restores its
            // expanded reply list. For example, with openPingIds [7, 12] and rows with pingIds 5,
            // 7 and 9, only row 7 is reopened.
            for (int i = 0; i < periodicalArticlePingBean.getData().size(); i++) {
                for (int j = 0; j < openPingIds.size(); j++) {
                    if (periodicalArticlePingBean.getData().get(i).getPingId() == openPingIds.get(j))
                        periodicalArticlePingBean.getData().get(i).setOpen(true);
                }
            }
            // addData appends, so a caller that wants a fresh first page must empty the list
            // first, as reloadComments and the refresh listener do.
            commentAdapter.addData(periodicalArticlePingBean.getData());
            // 刷新列表
            commentAdapter.notifyDataSetChanged();
            // The ids are matched only against the response that follows a reloadComments, not
            // against later pages. On an error code they are kept, so the next successful response
            // still uses them.
            openPingIds.clear();
            // 空页不算，下次上拉仍请求这一页
            if (periodicalArticlePingBean.getData().isEmpty() && pageNum > 1) {
                pageNum--;
            }
        } else {
            // A non-200 code shows the server message. A failed load-more also steps pageNum back
            // so the same page is asked for next time, while page 1 stays at 1.
            ToastUtil.show(periodicalArticlePingBean.getMsg(), 1000);
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }

    @Override
    public void onPingLiked(CommonInfo commonInfo) {
        // Every like, unlike and reply callback has this shape: on code 200 the list is reloaded
        // from page 1, otherwise only the server message is shown and the list is left as it is.
        dismissDialog();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            // The loading dialog shown just above is dismissed by showArticlePing.
            reloadComments();
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void onPingUnliked(CommonInfo commonInfo) {
        dismissDialog();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            reloadComments();
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void onReplyLiked(CommonInfo commonInfo) {
        dismissDialog();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            reloadComments();
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void onReplyUnliked(CommonInfo commonInfo) {
        dismissDialog();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            reloadComments();
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void onPingReplied(CommonInfo commonInfo) {
        dismissDialog();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            reloadComments();
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void onReplyReplied(CommonInfo commonInfo) {
        dismissDialog();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            reloadComments();
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    /**
     * Collect and uncollect change isCollected and the heart icon only on code 200. Neither one
     * calls dismissDialog, since the heart click shows no loading dialog.
     */
    @Override
    public void onArticleCollected(CommonInfo commonInfo) {
        if (commonInfo.getCode() == 200) {
            isCollected = true;
            periodicalLove.setImageResource(R.mipmap.my_periodical_love);
            ToastUtil.show("收藏成功", 1000);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    @Override
    public void onArticleUncollected(CommonInfo commonInfo) {
        if (commonInfo.getCode() == 200) {
            isCollected = false;
            periodicalLove.setImageResource(R.mipmap.periodical_love);
            ToastUtil.show("取消收藏成功", 1000);
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    /**
     * Handles the result of a new top-level comment like the reply callbacks do, reloading page 1
     * on success.
     */
    @Override
    public void onCommentSent(CommonInfo commonInfo) {
        dismissDialog();
        if (commonInfo.getCode() == 200) {
            showMessageDialog("加载中...");
            reloadComments();
        } else {
            ToastUtil.show(commonInfo.getMsg(), 1000);
        }
    }

    /**
     * Order matters here. The open ids are recorded first, then the list is emptied, then page 1
     * is requested. Rows added by earlier load-more requests are dropped, so after an action the
     * list holds only the first page again.
     */
    public final void reloadComments() {
        collectOpenPingIds();
        comments.clear();
        commentAdapter.notifyDataSetChanged();
        // pageNum must be reset before the request; otherwise a reload after a few load-more pages
        // would ask for a later page and put it into an empty list.
        pageNum = 1;
        presenter.loadPeriodicalPings(pageNum, pageSize, articleId);
    }

    /**
     * 收集当前已经打开的回复列表Id
     */
    public final void collectOpenPingIds() {
        // Appends without clearing first, and showArticlePing empties openPingIds after its
        // response. Duplicate ids from two quick reloads only set the same row open twice.
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).isOpen()) {
                openPingIds.add(comments.get(i).getPingId());
            }
        }
    }

    /**
     * 弹出回复框，回复一条评论
     */
    public final void showReplyDialog(int pingId, int userId, String userName) {
        // Same dialog setup as showReplyDialogWithTarget, but the send button replies to the
        // comment itself through replyPeriodicalArticle, with no reply id.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.comment);
        TextView send = commentView.findViewById(R.id.send);
        bottomSheetDialog.setContentView(commentView);
        commentText.setFocusable(true);
        commentText.setFocusableInTouchMode(true);
        commentText.requestFocus();
        commentText.setHint("回复" + userName);
        // 设置弹出的高度
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());
        // 评论提交按钮监听事件
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentStr = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentStr)) {
                    PeriodicalPingPresenter pingPresenter = presenter;
                    Flowable<CommonInfo> flowable = RxHelper.applySchedulers(pingPresenter.dataManager.replyPeriodicalArticle(articleId, pingId, CommonUtils.urlEncode(commentStr), userId)).compose(CommonUtils.bindUntilEvent(pingPresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    ShelfDeleteSubscriber subscriber = new ShelfDeleteSubscriber(pingPresenter, pingPresenter.view);
                    flowable.subscribe(subscriber);
                    pingPresenter.addSubscribe(subscriber);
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
     * One handler covers the four toolbar ids. Back and share work for guests; writing a comment
     * and the heart send a guest to LogInActivity.
     */
    @OnClick({R.id.btn_back, R.id.periodical_share, R.id.writeComment, R.id.periodical_love})
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回键
            case R.id.btn_back:
                finish();
                break;
            // 分享文章
            case R.id.periodical_share:
                // Each tap on share builds a new sheet. None of the target rows dismiss it; the
                // cancel row does.
                bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
                bottomSheetDialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                View view = LayoutInflater.from(this).inflate(R.layout.share_dialog_layout, null);
                bottomSheetDialog.setContentView(view);
                LinearLayout wechat = view.findViewById(R.id.wechart);
                LinearLayout comment = view.findViewById(R.id.wechart_comment);
                LinearLayout qq = view.findViewById(R.id.qq);
                LinearLayout qqSpace = view.findViewById(R.id.qq_kongjian);
                LinearLayout copyUrl = view.findViewById(R.id.copy_url);
                TextView share_cancle = view.findViewById(R.id.cancle);
                // 最终的分享Url链接
                final String url = "https://app.manager.periodical.example//article/shares/" + articleId;
                wechat.setOnClickListener((View.OnClickListener) clickedView -> {
                    // 微信好友
                    Platform wechat1 = ShareSDK.getPlatform(Wechat.NAME);
                    // Wechat friends, Moments and QZone all send a webpage share carrying the
                    // text, title, link and image.
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setText(shareText);
                    sp.setTitle(articleTitle);
                    sp.setUrl(url);
                    sp.setImageUrl(shareImageUrl);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    wechat1.setPlatformActionListener(shareListener);
                    wechat1.share(sp);
                });
                comment.setOnClickListener((clickedView) -> {
                    // 微信朋友圈
                    Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setText(shareText);
                    sp.setTitle(articleTitle);
                    sp.setUrl(url);
                    sp.setImageUrl(shareImageUrl);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    wechatMoments.setPlatformActionListener(shareListener);
                    wechatMoments.share(sp);

                });
                qq.setOnClickListener((clickedView) -> {
                    // QQ好友
                    Platform qqClient = ShareSDK.getPlatform(QQ.NAME);
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setText(shareText);
                    sp.setTitle(articleTitle);
                    // QQ friends take the link through setTitleUrl rather than setUrl, and no
                    // image is set for this target.
                    sp.setTitleUrl(url); // 标题的超链接
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    qqClient.setPlatformActionListener(shareListener);
                    qqClient.share(sp);
                });
                qqSpace.setOnClickListener((clickedView) -> {
                    // QQ空间
                    Platform qzoneClient = ShareSDK.getPlatform(QZone.NAME);
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setText(shareText);
                    sp.setTitle(articleTitle);
                    sp.setUrl(url);
                    sp.setImageUrl(shareImageUrl);
                    qzoneClient.setPlatformActionListener(shareListener);
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    qzoneClient.share(sp);
                });
                copyUrl.setOnClickListener((clickedView) -> {
                    // 复制链接
                    CommonUtils.copyToClipboard((Context) AllCommentActivity.this.activity, (CharSequence) url);
                    ToastUtil.show("复制链接成功", 1000);
                });
                share_cancle.setOnClickListener((clickedView) -> {
                    // 返回关闭键
                    if (bottomSheetDialog != null)
                        bottomSheetDialog.dismiss();
                });
                // 自适应高度
                BottomSheetBehavior mDialogBehavior = BottomSheetBehavior
                        .from((View) view.getParent());
                view.measure(0, 0);
                mDialogBehavior.setPeekHeight(view.getMeasuredHeight());
                bottomSheetDialog.show();
                break;
            // 我要评论
            case R.id.writeComment:
                // The new-comment sheet sets no hint. Sending is handled by AllCommentListener,
                // which gets this activity and the input field.
                if (SetMealUtils.isLoggedIn()) {
                    // 评论
                    bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
                    bottomSheetDialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
                    // 编辑框
                    final EditText commentText = commentView.findViewById(R.id.comment);
                    // 评论点击提交按钮
                    final TextView send = commentView.findViewById(R.id.send);
                    bottomSheetDialog.setContentView(commentView);
                    commentText.setFocusable(true);
                    commentText.setFocusableInTouchMode(true);
                    commentText.requestFocus();
                    // 设置弹出的高度
                    BottomSheetBehavior mDialogBehavior1 = BottomSheetBehavior.from((View) commentView.getParent());
                    commentView.measure(0, 0);
                    mDialogBehavior1.setPeekHeight(commentView.getMeasuredHeight());
                    // 评论提交按钮监听事件
                    send.setOnClickListener(new AllCommentListener(this, commentText));
                    bottomSheetDialog.show();
                } else {
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
                break;
            // 收藏按钮，已收藏则取消收藏，否则添加收藏
            case R.id.periodical_love:
                // The heart toggles on isCollected: it deletes when collected and adds otherwise.
                // isCollected and the icon change only when the matching callback receives code
                // 200, so a failed request leaves both as they were.
                if (SetMealUtils.isLoggedIn()) {
                    if (isCollected) {
                        PeriodicalPingPresenter pingPresenter = presenter;
                        Flowable<CommonInfo> flowable = RxHelper.applySchedulers(pingPresenter.dataManager.deletePeriodicalArticle(articleId)).compose(CommonUtils.bindUntilEvent(pingPresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                        ShelfUpdateSubscriber subscriber = new ShelfUpdateSubscriber(pingPresenter, pingPresenter.view);
                        flowable.subscribe(subscriber);
                        pingPresenter.addSubscribe(subscriber);
                        // return ends onClick here, with the same effect as the break at the end
                        // of the case.
                        return;
                    } else {
                        PeriodicalPingPresenter pingPresenter = presenter;
                        Flowable<CommonInfo> flowable = RxHelper.applySchedulers(pingPresenter.dataManager.addUserPeriodicalArticle(articleId)).compose(CommonUtils.bindUntilEvent(pingPresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                        ShelfListSubscriber subscriber = new ShelfListSubscriber(pingPresenter, pingPresenter.view);
                        flowable.subscribe(subscriber);
                        pingPresenter.addSubscribe(subscriber);
                    }
                } else {
                    CommonUtils.startActivity(activity, LogInActivity.class);
                }
                break;
        }
    }

}
