/*
 * Shows a paged list of notices in four categories and opens the matching detail screen when a row
 * is tapped. The category is picked at launch by the "noticeType" extra and later by tapping one
 * of four tabs. Every load goes through presenter.loadNoticeList with pageNum, pageSize and
 * currentType, and the reply comes back to showNoticeList, which appends rows and sets the
 * LoadDataLayout status. Refresh, load-more, reload and tab switches all share pageNum, noticeList
 * and currentType, so each resets or moves them before it requests. Rows outside category 1 are
 * first marked read through editReadType, and showReadType then chooses the screen to open.
 */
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

import org.greenrobot.eventbus.EventBus;
import io.reactivex.Flowable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import net.ellazo.ApiServiceImpl;
import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import app.presenter.EditReadTypeCallback;
import app.presenter.NoticeListPresenter;
import app.ebook.view.NoticeView;
import app.ui.adapter.NoticeAdapter;
import app.util.SetMealUtils;
import app.util.ToastUtil;
import app.rx.RxHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;
import app.util.CommonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.gyf.immersionbar.ImmersionBar;
import app.ui.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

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
     * One-based page index sent with each request. It is reset to 1 on refresh and on a tab
     * switch, raised by load-more, and stepped back by showNoticeList when a page fails, but never
     * below 1.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public NoticeAdapter adapter;

    /**
     * Category sent to the server, 1 to 4. It is kept in step with noticeType, which holds the
     * same value as a string and decides how clicks and read replies are routed.
     */
    public int  currentType = 1;
    /**
     * List handed to NoticeAdapter when it is built. Refresh and tab switches clear it and call
     * notifyDataSetChanged before loading page 1, so a new category's rows never follow the old
     * ones.
     */
    public List<NoticeListBean.DataBean> noticeList = new ArrayList<>();
    public String noticeType; //1：系统；2：会员账号；3：赞；4：评论

    /**
     * Set just before the login screen is launched so onPause skips its event. This class never
     * clears it, so after one login request no later pause posts the event.
     */
    public boolean loginRequested = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initInjector() {
        // Pulls the data manager out of the activity component chain. checkNotNull stops here with
        // that message if it is null, and initData relies on the presenter built from it.
        ApiServiceImpl dataManager = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new NoticeListPresenter(dataManager);
    }

    @Override
    public void initData(){
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.white);
        statusBar.statusBarDarkFont(true, 0.2F);
        statusBar.navigationBarColor(R.color.white);
        statusBar.navigationBarDarkIcon(true, 0.2F);
        statusBar.init();
        // Extra set by the caller. Only "1" to "4" match a branch below, so any other value
        // highlights no tab and sends no request until a tab is tapped.
        noticeType = getIntent().getStringExtra("noticeType");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NoticeAdapter(noticeList);
        recyclerView.setAdapter(adapter);
        // Each branch colours the chosen tab #25506B and the others #878787, sets both type fields
        // and loads page 1, since pageNum still holds its starting value of 1.
        if (noticeType.equals("1")){
            tvSystem.setTextColor(Color.parseColor("#25506B"));
            tvAccount.setTextColor(Color.parseColor("#878787"));
            tvZan.setTextColor(Color.parseColor("#878787"));
            tvPing.setTextColor(Color.parseColor("#878787"));
            currentType = 1;
            noticeType = "1";
            showLoadingDialog();
            presenter.loadNoticeList(pageNum, pageSize, currentType);
        }else if (noticeType.equals("2")){
            tvSystem.setTextColor(Color.parseColor("#878787"));
            tvAccount.setTextColor(Color.parseColor("#25506B"));
            tvZan.setTextColor(Color.parseColor("#878787"));
            tvPing.setTextColor(Color.parseColor("#878787"));
            currentType = 2;
            noticeType = "2";
            showLoadingDialog();
            presenter.loadNoticeList(pageNum, pageSize, currentType);
        }else if (noticeType.equals("3")){
            tvSystem.setTextColor(Color.parseColor("#878787"));
            tvAccount.setTextColor(Color.parseColor("#878787"));
            tvZan.setTextColor(Color.parseColor("#25506B"));
            tvPing.setTextColor(Color.parseColor("#878787"));
            currentType = 3;
            noticeType = "3";
            showLoadingDialog();
            presenter.loadNoticeList(pageNum, pageSize, currentType);
        }else if (noticeType.equals("4")){
            tvSystem.setTextColor(Color.parseColor("#878787"));
            tvAccount.setTextColor(Color.parseColor("#878787"));
            tvZan.setTextColor(Color.parseColor("#878787"));
            tvPing.setTextColor(Color.parseColor("#25506B"));
            currentType = 4;
            noticeType = "4";
            showLoadingDialog();
            presenter.loadNoticeList(pageNum, pageSize, currentType);
        }
        // The row is read from the adapter by position at click time. Category 1 opens the detail
        // screen at once with the row's noticeId. Every other category first marks the notice
        // read, and showReadType then decides where to go.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (noticeType.equals("1")){
                    Bundle bundle = new Bundle();
                    int noticeId = MessageActivity.this.adapter.getData().get(position).getNoticeId();
                    bundle.putInt("noticeId",noticeId);
                    CommonUtils.startActivityWithExtras(MessageActivity.this.activity,MessageDetailActivity.class,bundle);
                }else {
                    showLoadingDialog();
                    NoticeListPresenter noticePresenter = presenter;
                    int noticeId = MessageActivity.this.adapter.getData().get(position).getNoticeId();
                    // mark the notice as read, bound to the view's lifecycle
                    Flowable<EditReadTypeBean> observable = RxHelper.applySchedulers(noticePresenter.api.api.editReadType(noticeId))
                            .compose(CommonUtils.bindUntilEvent(noticePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
                    EditReadTypeCallback callback = new EditReadTypeCallback(noticePresenter, noticePresenter.view);
                    observable.subscribe(callback);
                    noticePresenter.addSubscribe(callback);
                }
            }
        });
        // Refresh restarts the current category at page 1 and empties the list first, so the reply
        // does not add to stale rows. finishRefresh runs straight away, without waiting for the
        // reply.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                noticeList.clear();
                adapter.notifyDataSetChanged();
                presenter.loadNoticeList(pageNum, pageSize,currentType);
                refreshlayout.finishRefresh();
            }
        });
        // Load-more raises pageNum before asking, so 2 becomes 3. If page 3 fails, showNoticeList
        // sets it back to 2, and the next load-more asks for 3 again. finishLoadMore is likewise
        // called without waiting for the reply.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                presenter.loadNoticeList(pageNum, pageSize,currentType);
                refreshLayout.finishLoadMore();
            }
        });

        // Retry from the load-status layout asks again for the same page and category instead of
        // resetting, so rows already shown stay.
        loadData.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                showLoadingDialog();
                presenter.loadNoticeList(pageNum, pageSize,currentType);
            }
        });
    }

    /**
     * 显示弹窗
     */
    public final void showLoginDialog() {
        // Opened when a user who is not logged in taps tabs 2 to 4, and the current tab stays as
        // it was. Both buttons close the dialog with cancel.
        CustomDialog dialog = new CustomDialog(this.activity);
        dialog.titleView.setText("提示");
        dialog.messageView.setText("您还未登录，请先登录");
        dialog.confirmButton.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.cancelButton.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.titleView.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.messageView.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.confirmButton.setTextSize(14);
        dialog.cancelButton.setTextSize(14);
        dialog.titleView.setTextSize(16);
        dialog.messageView.setTextSize(14);
        dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before startActivity because launching the login screen pauses
                // this activity, and onPause must already see the flag to skip its event.
                loginRequested = true;
                CommonUtils.startActivity(MessageActivity.this, LogInActivity.class);
                dialog.cancel();

            }
        });
        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            dialog.cancel();
            }
        });
        dialog.show();
    }


    /**
     * Handles the back button and the four tabs, wired by the view binding. A tab switch recolours
     * the tabs, sets both type fields, resets pageNum to 1 and empties the list. It then clears
     * the presenter's pending work, shows the loading dialog and loads page 1, in that order.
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
                pageNum = 1;
                noticeList.clear();
                adapter.notifyDataSetChanged();
                // 上一个分类还在路上的列表请求作废
                presenter.disposables.clear();
                showLoadingDialog();
                presenter.loadNoticeList(pageNum, pageSize, currentType);
                break;
            case R.id.rl_account://会员账号
                // Tabs 2 to 4 check SetMealUtils.isLoggedIn first. When it is false, only the
                // login dialog opens, and currentType, noticeType and the list keep the previous
                // tab's values.
                if(SetMealUtils.isLoggedIn()) {
                    tvSystem.setTextColor(Color.parseColor("#878787"));
                    tvAccount.setTextColor(Color.parseColor("#25506B"));
                    tvZan.setTextColor(Color.parseColor("#878787"));
                    tvPing.setTextColor(Color.parseColor("#878787"));
                    currentType = 2;
                    noticeType = "2";
                    pageNum = 1;
                    noticeList.clear();
                    adapter.notifyDataSetChanged();
                    presenter.disposables.clear();
                    showLoadingDialog();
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
                    adapter.notifyDataSetChanged();
                    presenter.disposables.clear();
                    showLoadingDialog();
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
                    adapter.notifyDataSetChanged();
                    presenter.disposables.clear();
                    showLoadingDialog();
                    presenter.loadNoticeList(pageNum, pageSize, currentType);
                } else {
                    showLoginDialog();
                }
                break;
            default:
                break;
            }
    }

    /**
     * Receives each list reply. dismissDialog runs first, so the loading dialog closes whatever
     * the outcome.
     */
    @Override
    public void showNoticeList(NoticeListBean data) {
        dismissDialog();
        // Any code other than 200 only shows the server message for 1000 and leaves the list and
        // load status as they were; a failed next page is asked again by the next load-more.
        if(data.getCode() == 200) {
            // A non-empty page switches to content and is appended through adapter.addData, so
            // page 2 lands after page 1's rows.
            if (data.getData() != null && data.getData().size() > 0) {
                loadData.setStatus(LoadDataLayout.SUCCESS); // show content
                adapter.addData(data.getData());
                // refresh the list
                adapter.notifyDataSetChanged();
            } else {

                // An empty page switches to the empty state only when nothing is shown yet. An
                // empty later page, such as page 3 after twenty rows, leaves the loaded rows
                // visible.
                if (adapter.getData() == null || adapter.getData().size() == 0){
                    loadData.setStatus(LoadDataLayout.EMPTY); // show empty state
                }
                adapter.notifyDataSetChanged();
            }
        }else{
            ToastUtil.show(data.getMsg(), 1000);
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }

    /**
     * Routes after a notice is marked read. It uses noticeType as it stands when the reply arrives
     * and takes the ids from the reply, not from the tapped row.
     */
    @Override
    public void showReadType(EditReadTypeBean data) {
        dismissDialog();
        if(data.getCode() == 200) {
            // Categories 1 and 2 both open MessageDetailActivity with the reply's noticeId.
            if (noticeType.equals("1")) {
                Bundle bundle = new Bundle();
                int noticeId = data.getData().getNoticeId();
                bundle.putInt("noticeId", noticeId);
                CommonUtils.startActivityWithExtras(activity, MessageDetailActivity.class, bundle);
            }else if (noticeType.equals("2")){
                Bundle bundle = new Bundle();
                int noticeId = data.getData().getNoticeId();
                bundle.putInt("noticeId",noticeId);
                CommonUtils.startActivityWithExtras(activity, MessageDetailActivity.class, bundle);
            }else if (noticeType.equals("3")){
                // Categories 3 and 4 route on the reply's status. Status 3 or 4 opens the
                // periodical article, but only with a non-zero periodicalId and a non-empty
                // periodical title. Status 6 or 7 opens SchoolRoomDetailActivity with
                // periodicalId, and any other status opens nothing.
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
                        CommonUtils.startActivityWithExtras(this.activity, PeriodicalArticleDetailActivity.class, bundle);
                    }
                }else if(status==6 || status==7){
                    Bundle bundle = new Bundle();
                    bundle.putInt("periodicalId",periodicalId);
                    CommonUtils.startActivityWithExtras(this.activity, SchoolRoomDetailActivity.class, bundle);
                }
            }else if (noticeType.equals("4")){
                // Same routing as category 3, on the same reply fields.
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
                        CommonUtils.startActivityWithExtras(this.activity, PeriodicalArticleDetailActivity.class, bundle);
                    }
                }else if(status==6 || status==7){
                    Bundle bundle = new Bundle();
                    bundle.putInt("periodicalId",periodicalId);
                    CommonUtils.startActivityWithExtras(this.activity, SchoolRoomDetailActivity.class, bundle);
                }
            }
        }else{
            ToastUtil.show(data.getMsg(), 1000);
        }
    }

    /**
     * Posts an EventBusCarrier built with "100" on every pause unless a login was requested from
     * the dialog.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(!loginRequested) {
            EventBusCarrier carrier = new EventBusCarrier("100");
            EventBus.getDefault().post(carrier);
        }
    }
}
