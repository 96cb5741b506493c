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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.ArticlePingListBean;
import com.wc.ebook.model.bean.CommonInfo;

import app.ebook.core.data.manager.DataManager;
import app.component.ActivityComponentImpl;
import app.component.AppComponent;
import app.ebook.view.ArticlePingView;
import app.presenter.ArticleCommentPresenter;
import app.ebook.core.mvp.presenter.CancelReplyZanSubscriber;
import app.ebook.core.mvp.presenter.CancelShelfArticleSubscriber;
import app.ebook.core.mvp.presenter.CancelZanCommentSubscriber;
import app.ebook.core.mvp.presenter.ReplySubscriber;
import app.ebook.core.mvp.presenter.ReplyZanSubscriber;
import app.ebook.core.mvp.presenter.ShelfArticleSubscriber;
import app.ebook.core.mvp.presenter.SubReplySubscriber;
import app.ebook.core.mvp.presenter.ZanCommentSubscriber;
import app.ui.adapter.ArticlePingAdapter;
import app.ui.listeners.ArticlePingListener;
import app.ebook.core.util.SetMealUtils;
import app.ebook.core.util.ToastUtil;

import e.j.a.j_2;
import app.util.n_2;
import g.a.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Comment list for one article, with liking, replying, collecting and sharing. Every successful
 * write reloads from page 1 and keeps expanded threads expanded.
 */
public class ArticlePingListActivity extends BaseActivity<ArticleCommentPresenter> implements ArticlePingView {

    public ImageView love;
    public RecyclerView articlePing;
    public SmartRefreshLayout smartRefreshLayout;
    public int articleId;
    /**
     * Passed to the adapter's constructor. Each reload path clears it before asking for page 1.
     */
    public List<ArticlePingListBean.DataBean> dataList = new ArrayList<>();
    public ArticlePingAdapter adapter;
    /**
     * 1-based page number. It is reset to 1 on every reload and only incremented by load-more.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Shared by the share, comment and reply sheets. Each show method replaces it, so cancel and
     * send act on the sheet opened last.
     */
    public e.i.a.c.p.a_2 bottomSheetDialog;
    public String imageUrl;
    public String content;
    public String title;
    /**
     * Starts false and is flipped only by the collect/uncollect callbacks below. It decides which
     * request the love button sends.
     */
    public boolean isCollected = false;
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
        // The component method is non-@Nullable, so a null DataManager is treated as an error
        // before the presenter is built.
        DataManager dataManager = ((AppComponent) ((ActivityComponentImpl) getActivityComponent()).appComponent).getDataManager();
        n_2.b(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new ArticleCommentPresenter(dataManager);

    }

    @Override
    public void initData() {
        j_2 statusBar = j_2.b(this);
        statusBar.a(true);
        statusBar.b(R.color.white);
        statusBar.b(true, 0.2f);
        statusBar.a(R.color.white);
        statusBar.a(true, 0.2f);
        statusBar.c();
        // getExtras() is null when the intent carries no extras, so callers must always pass a
        // bundle. A missing articleId reads as 0, and missing titleStr/contentStr read as null.
        articleId = getIntent().getExtras().getInt("articleId");
        title = getIntent().getExtras().getString("titleStr");
        content = getIntent().getExtras().getString("contentStr");
        showMessageDialog("\u52a0\u8f7d\u4e2d...");
        // The first page is requested before the RecyclerView and adapter are wired up below.
        presenter.loadArticlePings(page, pageSize, articleId);

        //RecyclerView
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        articlePing.setLayoutManager(linearLayoutManager);
        linearLayoutManager.n(RecyclerView.VERTICAL);

        adapter = new ArticlePingAdapter(dataList);
        articlePing.setAdapter(adapter);
        adapter.i = new e.g.a.c.a.b_2.b_3() {
            @Override
            public void a(e.g.a.c.a.b_2 baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.zan:
                        if (SetMealUtils.isLoggedIn()) {
                            // Type 0 sends cancelZanComment and type 1 sends zanComment. Any other
                            // value sends nothing.
                            if (adapter.z.get(position).getPingZanType() == 0) {
                                int pingId = adapter.z.get(position).getPingId();
                                // Every request here is tied to the view's DESTROY lifecycle event
                                // and registered with the presenter through addSubscribe.
                                c_2 request = e.c.a.a.a_2.a(presenter.dataManager.cancelZanComment(pingId))
                                        .a(n_2.a(((ArticlePingView) presenter.view).getLifecycleProvider(), e.q.a.d.a_2.DESTROY));
                                CancelZanCommentSubscriber subscriber = new CancelZanCommentSubscriber(presenter, presenter.view);
                                request.a((m.b.b_2) subscriber);
                                presenter.addSubscribe(subscriber);
                            } else if (adapter.z.get(position).getPingZanType() == 1) {
                                int pingId = adapter.z.get(position).getPingId();
                                c_2 request = e.c.a.a.a_2.a(presenter.dataManager.zanComment(pingId))
                                        .a(n_2.a(((ArticlePingView) presenter.view).getLifecycleProvider(), e.q.a.d.a_2.DESTROY));
                                ZanCommentSubscriber subscriber = new ZanCommentSubscriber(presenter, presenter.view);
                                request.a((m.b.b_2) subscriber);
                                presenter.addSubscribe(subscriber);
                            }
                        } else {
                            // Without a login nothing is sent. The call with LogInActivity is made
                            // instead.
                            n_2.a(activity, LogInActivity.class);
                        }

                        break;
                    case R.id.replyTo:
                        if (SetMealUtils.isLoggedIn()) {
                            showReplyDialog(adapter.z.get(position).getPingId(), adapter.z.get(position).getUserId(), adapter.z.get(position).getUserName());
                        } else {
                            n_2.a(activity, LogInActivity.class);
                        }
                        break;
                }
            }
        };
        adapter.replyCallback = new ArticlePingAdapter.ArticlePingReplyCallback() {
            @Override
            public void cancelReplyZan(int replyId) {
                c_2 request = e.c.a.a.a_2.a(presenter.dataManager.cancelReplyZan(replyId))
                        .a(n_2.a(((ArticlePingView) presenter.view).getLifecycleProvider(), e.q.a.d.a_2.DESTROY));
                CancelReplyZanSubscriber subscriber = new CancelReplyZanSubscriber(presenter, presenter.view);
                request.a((m.b.b_2) subscriber);
                presenter.addSubscribe(subscriber);
            }

            @Override
            public void zanReply(int replyId) {
                c_2 request = e.c.a.a.a_2.a(presenter.dataManager.replyZan(replyId))
                        .a(n_2.a(((ArticlePingView) presenter.view).getLifecycleProvider(), e.q.a.d.a_2.DESTROY));
                ReplyZanSubscriber subscriber = new ReplyZanSubscriber(presenter, presenter.view);
                request.a((m.b.b_2) subscriber);
                presenter.addSubscribe(subscriber);
            }

            @Override
            public void replyTo(int pingId, int replyId, int userId, String userName) {
                showSubReplyDialog(pingId, replyId, userId, userName);
            }
        };

        smartRefreshLayout.a(new e.n.a.b.h.c_2() {
            @Override
            public void a(e.n.a.b.c.j_2 refreshLayout) {
                // Pull-to-refresh starts over from page 1 and drops loaded rows. Unlike the reload
                // callbacks, it does not keep expanded threads.
                page = 1;
                dataList.clear();
                presenter.loadArticlePings(page, pageSize, articleId);
                refreshLayout.b();
            }
        });
        smartRefreshLayout.a(new e.n.a.b.h.a_2() {
            @Override
            public void b(e.n.a.b.c.j_2 refreshLayout) {
                // The page is advanced before the request is sent. The next load-more asks for the
                // following page whatever this one returns.
                page++;
                presenter.loadArticlePings(page, pageSize, articleId);
                refreshLayout.a();
            }
        });

    }

    /**
     * Holds ping ids between collectOpenPingIds() and the next showPingList(), which applies them
     * and then empties the list.
     */
    public List<Integer> openPingIds = new ArrayList<>();

    // Remembers which comments are expanded so they stay open after reloading
    public final void collectOpenPingIds() {
        // Appends without clearing or de-duplicating. Calling it twice before a response only adds
        // repeated ids, which match the same rows.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isOpen())
                openPingIds.add(dataList.get(i).getPingId());
        }
    }

    @Override
    public void onArticleLike(CommonInfo resultInfo) {
        dismissDialog();
        // 200 is the only success code. Any other code shows the server's msg and leaves the list
        // untouched.
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            showMessageDialog("\u52a0\u8f7d\u4e2d...");
            // Must run before dataList.clear(), because it reads the expanded flags from the rows
            // about to be dropped.
            collectOpenPingIds();
            dataList.clear();
            page = 1;
            presenter.loadArticlePings(page, pageSize, articleId);
        }
    }

    @Override
    public void onArticleCollect(CommonInfo resultInfo) {
        dismissDialog();
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            showMessageDialog("\u52a0\u8f7d\u4e2d...");
            collectOpenPingIds();
            dataList.clear();
            page = 1;
            presenter.loadArticlePings(page, pageSize, articleId);
        }
    }

    @Override
    public void onArticleReport(CommonInfo resultInfo) {
        // Updates the collected state locally without reloading the list, and does not call
        // dismissDialog().
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            ToastUtil.show("\u5df2\u53d6\u6d88\u6536\u85cf", 1000);
            love.setImageResource(R.mipmap.no_love);
            isCollected = false;
        }
    }

    @Override
    public void onArticleFollow(CommonInfo resultInfo) {
        dismissDialog();
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            showMessageDialog("\u52a0\u8f7d\u4e2d...");
            collectOpenPingIds();
            dataList.clear();
            page = 1;
            presenter.loadArticlePings(page, pageSize, articleId);
        }
    }

    @Override
    public void onArticleComment(CommonInfo resultInfo) {
        dismissDialog();
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            showMessageDialog("\u52a0\u8f7d\u4e2d...");
            collectOpenPingIds();
            dataList.clear();
            page = 1;
            presenter.loadArticlePings(page, pageSize, articleId);
        }
    }

    @Override
    public void onArticleDelete(CommonInfo resultInfo) {
        dismissDialog();
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            showMessageDialog("\u52a0\u8f7d\u4e2d...");
            collectOpenPingIds();
            dataList.clear();
            page = 1;
            presenter.loadArticlePings(page, pageSize, articleId);
        }
    }

    /**
     * Wired by the view binding for love, btn_back, writeComment and share.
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
                    n_2.a(activity, LogInActivity.class);
                }
                break;
            case R.id.love:
                if (SetMealUtils.isLoggedIn()) {
                    // isCollected picks cancelShelfArticle or shelfArticle. The icon and flag only
                    // change when the matching callback reports 200.
                    if (isCollected) {
                        c_2 request = e.c.a.a.a_2.a(presenter.dataManager.cancelShelfArticle(articleId))
                                .a(n_2.a(((ArticlePingView) presenter.view).getLifecycleProvider(), e.q.a.d.a_2.DESTROY));
                        CancelShelfArticleSubscriber subscriber = new CancelShelfArticleSubscriber(presenter, presenter.view);
                        request.a((m.b.b_2) subscriber);
                        presenter.addSubscribe(subscriber);
                    } else {
                        c_2 request = e.c.a.a.a_2.a(presenter.dataManager.shelfArticle(articleId))
                                .a(n_2.a(((ArticlePingView) presenter.view).getLifecycleProvider(), e.q.a.d.a_2.DESTROY));
                        ShelfArticleSubscriber subscriber = new ShelfArticleSubscriber(presenter, presenter.view);
                        request.a((m.b.b_2) subscriber);
                        presenter.addSubscribe(subscriber);
                    }
                } else {
                    n_2.a(activity, LogInActivity.class);
                }
                break;
        }
    }

    private void showShareDialog() {

        //各种分享
        bottomSheetDialog = new e.i.a.c.p.a_2(this, R.style.BottomSheetEdit);
        // ADJUST_RESIZE resizes the window for the soft keyboard instead of panning it.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.share_dialog_layout, null);
        bottomSheetDialog.setContentView(dialogView);
        LinearLayout wechartLayout = (LinearLayout) dialogView.findViewById(R.id.wechart);
        LinearLayout wechartPingLayout = (LinearLayout) dialogView.findViewById(R.id.wechart_comment);
        LinearLayout qqLayout = (LinearLayout) dialogView.findViewById(R.id.qq);
        LinearLayout qqZoneLayout = (LinearLayout) dialogView.findViewById(R.id.qq_kongjian);
        LinearLayout copyLayout = (LinearLayout) dialogView.findViewById(R.id.copy_url);
        TextView cancle = (TextView) dialogView.findViewById(R.id.cancle);

        // The share link is the fixed share path with the article id appended. For example,
        // article 42 ends in ".../shares/42".
        final String targetUrl = e.c.a.a.a_2.a("https://app.manager.reader.example/article/shares/").append(articleId).toString();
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
            // QQ gets the link through setTitleUrl and no image. The other platforms use setUrl
            // plus imageUrl.
            Platform wx = ShareSDK.getPlatform(QQ.NAME);
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setText(content);
            sp.setTitle(title);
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
            n_2.a((Context) activity, (CharSequence) targetUrl);
            ToastUtil.show("\u590d\u5236\u94fe\u63a5\u6210\u529f", 1000);
        });
        cancle.setOnClickListener(v -> {
            // Dismisses whichever sheet the field holds at click time.
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }

        });
        // dialogView has a parent only after setContentView, so this call must come after it.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        // MeasureSpec 0 is UNSPECIFIED, so the measured height is the content's natural height
        // before any layout pass.
        dialogView.measure(0, 0);
        mDialogBehavior.b(dialogView.getMeasuredHeight());

        bottomSheetDialog.show();
    }

    private void showPingDialog() {

        bottomSheetDialog = new e.i.a.c.p.a_2(this, R.style.BottomSheetEdit);
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = (EditText) dialogView.findViewById(R.id.comment);
        TextView send = (TextView) dialogView.findViewById(R.id.send);

        bottomSheetDialog.setContentView(dialogView);
        commentText.setFocusable(true);
        commentText.setFocusableInTouchMode(true);
        commentText.requestFocus();
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        dialogView.measure(0, 0);
        mDialogBehavior.b(dialogView.getMeasuredHeight());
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
            // Restores expanded state only for rows in this response. Ids of rows not in it are
            // dropped when openPingIds is cleared below.
            for (int i = 0; i < bean.getData().size(); i++) {
                for (int j = 0; j < openPingIds.size(); j++) {
                    // Each returned row is compared against every remembered id. The cost is rows
                    // × remembered ids.
                    if (bean.getData().get(i).getPingId() == openPingIds.get(j)) {
                        bean.getData().get(i).setOpen(true);
                    }
                }
            }
            adapter.a(bean.getData());
            adapter.a.a();
            openPingIds.clear();
        }
    }

    /**
     * id is the ping being answered, and userId/userName identify its author. userName is used
     * only for the hint.
     */
    public final void showReplyDialog(int id, int userId, String userName) {
        bottomSheetDialog = new e.i.a.c.p.a_2(this, R.style.BottomSheetEdit);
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
        mDialogBehavior.b(dialogView.getMeasuredHeight());
        //发送
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String replyTo = commentText.getText().toString().trim();
                // Text is trimmed first, so whitespace-only input is rejected. The sheet stays
                // open with its text.
                if (!TextUtils.isEmpty(replyTo)) {
                    c_2 request = e.c.a.a.a_2.a(presenter.dataManager.reply(articleId, id, replyTo, userId))
                            .a(n_2.a(((ArticlePingView) presenter.view).getLifecycleProvider(), e.q.a.d.a_2.DESTROY));
                    ReplySubscriber subscriber = new ReplySubscriber(presenter, presenter.view);
                    request.a((m.b.b_2) subscriber);
                    presenter.addSubscribe(subscriber);
                    // The sheet closes right after the request is subscribed, without waiting for
                    // the result.
                    bottomSheetDialog.dismiss();
                    showLoading();
                } else {
                    ToastUtil.show("\u8bf7\u8f93\u5165\u4f60\u7684\u56de\u590d!", 1000);
                }
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Called from the adapter's replyTo(pingId, replyId, userId, userName), so parentReplyId
     * carries the ping id and replyUserId the reply author.
     */
    public final void showSubReplyDialog(int parentReplyId, int replyId, int replyUserId, String name) {
        bottomSheetDialog = new e.i.a.c.p.a_2(this, R.style.BottomSheetEdit);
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
        mDialogBehavior.b(dialogView.getMeasuredHeight());
        //发送
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String replyTo = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(replyTo)) {
                    // Argument order is article, parent ping, text, target reply, then target
                    // user.
                    c_2 request = e.c.a.a.a_2.a(presenter.dataManager.subReply(articleId, parentReplyId, replyTo, replyId, replyUserId))
                            .a(n_2.a(((ArticlePingView) presenter.view).getLifecycleProvider(), e.q.a.d.a_2.DESTROY));
                    SubReplySubscriber subscriber = new SubReplySubscriber(presenter, presenter.view);
                    request.a((m.b.b_2) subscriber);
                    presenter.addSubscribe(subscriber);
                    bottomSheetDialog.dismiss();
                    showLoading();
                } else {
                    ToastUtil.show("\u8bf7\u8f93\u5165\u4f60\u7684\u56de\u590d!", 1000);
                }
            }
        });

        bottomSheetDialog.show();
    }

    @Override
    public void onArticleShare(CommonInfo resultInfo) {
        dismissDialog();
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            showMessageDialog("\u52a0\u8f7d\u4e2d...");
            collectOpenPingIds();
            dataList.clear();
            page = 1;
            presenter.loadArticlePings(page, pageSize, articleId);
        }
    }

    @Override
    public void onArticleEdit(CommonInfo resultInfo) {
        dismissDialog();
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            showMessageDialog("\u52a0\u8f7d\u4e2d...");
            collectOpenPingIds();
            dataList.clear();
            page = 1;
            presenter.loadArticlePings(page, pageSize, articleId);
        }
    }

    /**
     * Marks the article collected locally without reloading the list, and does not call
     * dismissDialog().
     */
    @Override
    public void onArticleSubscribe(CommonInfo resultInfo) {
        if (resultInfo.getCode() != 200) {
            ToastUtil.show(resultInfo.getMsg(), 1000);
        } else {
            ToastUtil.show("\u6536\u85cf\u6210\u529f", 1000);
            love.setImageResource(R.mipmap.love);
            isCollected = true;
        }
    }
}
