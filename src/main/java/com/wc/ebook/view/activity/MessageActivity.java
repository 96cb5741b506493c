package com.wc.ebook.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.EditReadTypeBean;
import com.wc.ebook.model.bean.NoticeListBean;
import com.wc.ebook.model.event.EventBusCarrier;
import com.wc.ebook.view.widget.loading.LoadDataLayout;

import external.bus.core.EventDispatcher;
import external.streams.Observer;
import reactive.core.RxObservable;
import shared.adapter.recycler.quick.base.RecyclerAdapter;
import shared.app.core.data.source.DataManager;
import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import app.presenter.EditReadTypeCallback;
import app.presenter.NoticeListPresenter;
import app.ebook.view.NoticeView;
import app.ui.adapter.NoticeAdapter;
import shared.app.core.util.SetMealUtils;
import shared.app.core.util.ToastUtil;
import shared.common.support.helper.RxHelper;
import shared.lifecycle.rx.event.LifecycleEvent;
import app.util.CommonUtils;
import shared.refresh.layout.api.core.RefreshControl;
import shared.refresh.layout.api.listener.LoadMoreListener;
import shared.refresh.layout.api.listener.RefreshListener;
import shared.statusbar.core.StatusBarHelper;
import shared.toolkit.widget.dialog.prompt.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists notices of four kinds under tabs, one page at a time. currentType (sent to the server) and
 * noticeType (checked on item click and on the read-mark reply) always change together and must
 * name the same kind, 1 to 4.
 */
public class MessageActivity extends BaseActivity<NoticeListPresenter> implements NoticeView{

    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;
    public LoadDataLayout loadData;
    public TextView title;
    public TextView tvSystem;
    public TextView tvAccount;
    public TextView tvZan;
    public TextView tvPing;

    /**
     * Page index starts at 1. Every tab switch and every pull-to-refresh puts it back to 1.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public NoticeAdapter adapter;

    public int  currentType = 1;
    public List<NoticeListBean.DataBean> noticeList = new ArrayList<>();
    public String noticeType; //1：系统；2：会员账号；3：赞；4：评论

    /**
     * Set only when the user leaves for login from the dialog. It then suppresses the event posted
     * from onPause, and nothing here clears it.
     */
    public boolean loginRequested = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initInjector() {
        DataManager dataManager = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).repositoryComponent).getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new NoticeListPresenter(dataManager);
    }

    @Override
    public void initData(){
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.white);
        statusBar.statusBarDarkFont(true, 0.2F);
        statusBar.navigationBarColor(R.color.white);
        statusBar.navigationBarDarkIcon(true, 0.2F);
        statusBar.init();
        // The launching intent must carry "noticeType". A value other than "1" to "4" highlights
        // no tab and starts no first load, so the list stays empty until a refresh.
        noticeType = getIntent().getStringExtra("noticeType");
        LinearLayoutManager layoutManager = new LinearLayoutManager(1 , false);
        layoutManager.n(1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NoticeAdapter(noticeList);
        recyclerView.setAdapter(adapter);
        // The chosen tab gets the highlight colour and the other three the grey one. The same
        // pattern repeats in onClick.
        if (noticeType.equals("1")){
            tvSystem.setTextColor(Color.parseColor("#25506B"));
            tvAccount.setTextColor(Color.parseColor("#878787"));
            tvZan.setTextColor(Color.parseColor("#878787"));
            tvPing.setTextColor(Color.parseColor("#878787"));
            currentType = 1;
            noticeType = "1";
            showLoading();
            presenter.loadNoticeList(pageNum, pageSize, currentType);
        }else if (noticeType.equals("2")){
            tvSystem.setTextColor(Color.parseColor("#878787"));
            tvAccount.setTextColor(Color.parseColor("#25506B"));
            tvZan.setTextColor(Color.parseColor("#878787"));
            tvPing.setTextColor(Color.parseColor("#878787"));
            currentType = 2;
            noticeType = "2";
            showLoading();
            presenter.loadNoticeList(pageNum, pageSize, currentType);
        }else if (noticeType.equals("3")){
            tvSystem.setTextColor(Color.parseColor("#878787"));
            tvAccount.setTextColor(Color.parseColor("#878787"));
            tvZan.setTextColor(Color.parseColor("#25506B"));
            tvPing.setTextColor(Color.parseColor("#878787"));
            currentType = 3;
            noticeType = "3";
            showLoading();
            presenter.loadNoticeList(pageNum, pageSize, currentType);
        }else if (noticeType.equals("4")){
            tvSystem.setTextColor(Color.parseColor("#878787"));
            tvAccount.setTextColor(Color.parseColor("#878787"));
            tvZan.setTextColor(Color.parseColor("#878787"));
            tvPing.setTextColor(Color.parseColor("#25506B"));
            currentType = 4;
            noticeType = "4";
            showLoading();
            presenter.loadNoticeList(pageNum, pageSize, currentType);
        }
        // System notices (type 1) open their detail at once. Every other kind first marks the
        // notice as read on the server, and showReadType navigates only after that call returns
        // code 200.
        adapter.onItemClickListener = new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapter adapter, View view, int position) {
                if (noticeType.equals("1")){
                    Bundle bundle = new Bundle();
                    // position indexes adapter.data, the list the adapter is currently showing.
                    int noticeId = MessageActivity.this.adapter.data.get(position).getNoticeId();
                    bundle.putInt("noticeId",noticeId);
                    CommonUtils.startActivityWithExtras(MessageActivity.this.context,MessageDetailActivity.class,bundle);
                }else {
                    showLoading();
                    NoticeListPresenter noticePresenter = presenter;
                    int noticeId = MessageActivity.this.adapter.data.get(position).getNoticeId();
                    // mark the notice as read, bound to the view's lifecycle
                    RxObservable observable = RxHelper.applySchedulers(noticePresenter.dataManager.apiService.editReadType(noticeId))
                            .compose(CommonUtils.bindUntilEvent(((NoticeView) noticePresenter.view).provideLifecycle(), LifecycleEvent.DESTROY));
                    EditReadTypeCallback callback = new EditReadTypeCallback(noticePresenter, noticePresenter.view);
                    observable.subscribe((Observer) callback);
                    noticePresenter.addSubscribe(callback);
                }
            }
        };
        smartRefreshLayout.a(new RefreshListener() {
            @Override
            public void onRefresh(RefreshControl refreshlayout) {
                // Refresh restarts from page 1 and clears the list before asking, so the reply
                // replaces what is shown rather than extending it.
                pageNum = 1;
                noticeList.clear();
                presenter.loadNoticeList(pageNum, pageSize,currentType);
                // The spinner is closed right away, not when the reply arrives. The reply itself
                // is handled in showNoticeList.
                refreshlayout.finishRefresh();
            }
        });
        smartRefreshLayout.a(new LoadMoreListener() {
            @Override
            public void onLoadMore(RefreshControl refreshLayout) {
                // The page number is advanced before the request. After the first page it asks for
                // page 2, at 10 per page.
                pageNum++;
                presenter.loadNoticeList(pageNum, pageSize,currentType);
                refreshLayout.finishLoadMore();
            }
        });

        loadData.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                showLoading();
                // Retries the page last requested, without resetting the page number or clearing
                // the list.
                presenter.loadNoticeList(pageNum, pageSize,currentType);
            }
        });
    }

    /**
     * 显示弹窗
     */
    public final void showLoginDialog() {
        // Shown instead of switching tabs when a login-only tab is tapped while logged out.
        CustomDialog dialog = new CustomDialog(this.context);
        dialog.titleView.setText("提示");
        dialog.messageView.setText("您还未登录，请先登录");
        dialog.confirmView.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.cancelView.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.titleView.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.messageView.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.confirmView.setTextSize(14);
        dialog.cancelView.setTextSize(14);
        dialog.titleView.setTextSize(16);
        dialog.messageView.setTextSize(14);
        dialog.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before leaving, so the onPause caused by opening the login screen
                // does not post the "100" event.
                loginRequested = true;
                CommonUtils.startActivity(MessageActivity.this, LogInActivity.class);
                dialog.cancel();

            }
        });
        dialog.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            dialog.cancel();
            }
        });
        dialog.show();
    }


    /**
     * Click handler for the back button and the four tabs, wired in MessageActivity_ViewBinding.
     * Only the system tab is open without login. The other three need SetMealUtils.isLoggedIn(),
     * otherwise they show the login dialog and the current tab stays selected.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_system://系统
                tvSystem.setTextColor(Color.parseColor("#25506B"));
                tvAccount.setTextColor(Color.parseColor("#878787"));
                tvZan.setTextColor(Color.parseColor("#878787"));
                tvPing.setTextColor(Color.parseColor("#878787"));
                currentType = 1;
                noticeType = "1";
                // Paging is reset and the list cleared before loading, otherwise the new kind's
                // first page would be appended after the old kind's items.
                pageNum = 1;
                noticeList.clear();
                showLoading();
                presenter.loadNoticeList(pageNum, pageSize, currentType);
                break;
            case R.id.rl_account://会员账号
                if(SetMealUtils.isLoggedIn()) {
                    tvSystem.setTextColor(Color.parseColor("#878787"));
                    tvAccount.setTextColor(Color.parseColor("#25506B"));
                    tvZan.setTextColor(Color.parseColor("#878787"));
                    tvPing.setTextColor(Color.parseColor("#878787"));
                    currentType = 2;
                    noticeType = "2";
                    pageNum = 1;
                    noticeList.clear();
                    showLoading();
                    presenter.loadNoticeList(pageNum, pageSize, currentType);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.rl_dianzan://赞
                if(SetMealUtils.isLoggedIn()) {
                    tvSystem.setTextColor(Color.parseColor("#878787"));
                    tvAccount.setTextColor(Color.parseColor("#878787"));
                    tvZan.setTextColor(Color.parseColor("#25506B"));
                    tvPing.setTextColor(Color.parseColor("#878787"));
                    currentType = 3;
                    noticeType = "3";
                    pageNum = 1;
                    noticeList.clear();
                    showLoading();
                    presenter.loadNoticeList(pageNum, pageSize, currentType);
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.rl_pinglun://评论
                if(SetMealUtils.isLoggedIn()) {
                    tvSystem.setTextColor(Color.parseColor("#878787"));
                    tvAccount.setTextColor(Color.parseColor("#878787"));
                    tvZan.setTextColor(Color.parseColor("#878787"));
                    tvPing.setTextColor(Color.parseColor("#25506B"));
                    currentType = 4;
                    noticeType = "4";
                    pageNum = 1;
                    noticeList.clear();
                    showLoading();
                    presenter.loadNoticeList(pageNum, pageSize, currentType);
                } else {
                    showLoginDialog();
                }
                break;
            default:
                break;
            }
    }

    @Override
    public void showNoticeList(NoticeListBean data) {
        hideLoading();
        // Any code other than 200 only shows the server message for 1000 and leaves the list and
        // load status as they were.
        if(data.getCode() == 200) {
            if (data.getData() != null && data.getData().size() > 0) {
                loadData.setStatus(11); // show content
                // Pages are appended here. Clearing is left to the callers that reset pageNum.
                adapter.addData(data.getData());
                // refresh the list
                adapter.a.a();
            } else {

                // An empty page shows the empty state only when nothing is listed yet, so loading
                // past the last page keeps the earlier items visible.
                if (adapter.data == null || adapter.data.size() == 0){
                    loadData.setStatus(12); // show empty state
                }
                adapter.a.a();
            }
        }else{
            ToastUtil.show(data.getMsg(), 1000);
        }
    }

    @Override
    public void showReadType(EditReadTypeBean data) {
        hideLoading();
        if(data.getCode() == 200) {
            // Branches on noticeType at the moment the reply arrives, so a tab switched while the
            // call was pending decides where to go.
            if (noticeType.equals("1")) {
                Bundle bundle = new Bundle();
                int noticeId = data.getData().getNoticeId();
                bundle.putInt("noticeId", noticeId);
                CommonUtils.startActivityWithExtras(context, MessageDetailActivity.class, bundle);
            }else if (noticeType.equals("2")){
                Bundle bundle = new Bundle();
                int noticeId = data.getData().getNoticeId();
                bundle.putInt("noticeId",noticeId);
                CommonUtils.startActivityWithExtras(context, MessageDetailActivity.class, bundle);
            }else if (noticeType.equals("3")){
                // For likes and comments the target depends on status. 3 or 4 opens a magazine
                // article, but only when periodicalId is non-zero and the title is non-empty. 6 or
                // 7 opens the school room detail by periodicalId. Any other status, or a failed
                // check, leaves the user on this screen.
                int jumpId=data.getData().getJumpId();//文章id
                int periodicalId=data.getData().getPeriodicalId();//杂志id
                int status=data.getData().getStatus();
                if(status==3 || status==4){//杂志文章
                    String  periodicalTitle=data.getData().getPeriodicalTitle();
                    if(periodicalId!=0 && !TextUtils.isEmpty(periodicalTitle)){
                        Bundle bundle = new Bundle();
                        bundle.putInt( "articleId",jumpId);
                        bundle.putInt( "periodicalId",periodicalId);
                        bundle.putString("titleStr",periodicalTitle);
                        CommonUtils.startActivityWithExtras(this.context, PeriodicalArticleDetailActivity.class, bundle);
                    }
                }else if(status==6 || status==7){
                    Bundle bundle = new Bundle();
                    bundle.putInt("periodicalId",periodicalId);
                    CommonUtils.startActivityWithExtras(this.context, SchoolRoomDetailActivity.class, bundle);
                }
            }else if (noticeType.equals("4")){
                // Same routing as for likes.
                int jumpId=data.getData().getJumpId();//文章id
                int periodicalId=data.getData().getPeriodicalId();//杂志id
                int status=data.getData().getStatus();
                if(status==3 || status==4){//杂志文章
                    String  periodicalTitle=data.getData().getPeriodicalTitle();
                    if(periodicalId!=0 && !TextUtils.isEmpty(periodicalTitle)){
                        Bundle bundle = new Bundle();
                        bundle.putInt( "articleId",jumpId);
                        bundle.putInt( "periodicalId",periodicalId);
                        bundle.putString("titleStr",periodicalTitle);
                        CommonUtils.startActivityWithExtras(this.context, PeriodicalArticleDetailActivity.class, bundle);
                    }
                }else if(status==6 || status==7){
                    Bundle bundle = new Bundle();
                    bundle.putInt("periodicalId",periodicalId);
                    CommonUtils.startActivityWithExtras(this.context, SchoolRoomDetailActivity.class, bundle);
                }
            }
        }else{
            ToastUtil.show(data.getMsg(), 1000);
        }
    }

    /**
     * Posts event "100" every time this screen is paused, unless the user has been sent to login
     * from this screen at any earlier point.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(!loginRequested) {
            EventBusCarrier carrier = new EventBusCarrier("100");
            EventDispatcher.getInstance().post(carrier);
        }
    }
}
