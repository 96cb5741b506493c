/*
 * Shows paged search results for a keyword taken from the launching intent, and opens an article
 * or a login, recharge or notice depending on each item's view mode and VIP status. Every page
 * request goes through presenter.searchBooks(pageNo, pageSize, keyword), and showSearcherList
 * appends each returned page to the adapter. The shared pageNo field is reset to 1 by refresh and
 * by the type "1" event, raised by load-more, and lowered again when a page request fails.
 * userExamType is taken from the latest successful response and is read later by the click
 * handler.
 */
package com.wc.ebook.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.SearcherListBean;
import com.wc.ebook.model.event.EventBusCarrier;
import com.wc.ebook.view.widget.loading.LoadDataLayout;

import app.ui.dialog.CustomDialog;
import app.util.CommonUtils;
import app.component.ActivityComponentImpl;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.SearcherListView;
import app.presenter.SearcherPresenter;
import app.util.ToastUtil;
import app.ui.adapter.SearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SearchResultActivity extends BaseActivity<SearcherPresenter> implements SearcherListView {

    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;
    public LoadDataLayout loadData;

    /**
     * Backing list given to the adapter; it is cleared on refresh and on the reload event, and
     * showSearcherList reads it to choose between SUCCESS and EMPTY.
     */
    public List<SearcherListBean.DataBean> searchResults = new ArrayList<>();
    public String keyword;
    /**
     * 1-based page number of the most recently requested page.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    /**
     * Set by showSearcherList from each successful response; stays 0 until the first one arrives.
     */
    public int userExamType;
    public SearchResultAdapter adapter;

    @Override
    public int getLayoutId() {
         return R.layout.activity_searchresult;
    }

    @Override
    public void initData() {
        // The launching intent must carry extras with a "title" string, because getExtras() is
        // dereferenced directly.
        keyword = getIntent().getExtras().getString("title");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true,0.2f)
                .init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchResultAdapter( searchResults);
        recyclerView.setAdapter(adapter);
        // The first page is requested here; showSearcherList dismisses the loading dialog when the
        // answer comes.
        showLoadingDialog();
        presenter.searchBooks(pageNo, pageSize, keyword);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // viewMode 0 opens the article at once, whatever its vipStatus is; any other
                // viewMode falls through to the vipStatus checks below.
                if (SearchResultActivity.this.adapter.getData().get(position).getViewMode() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("articleId", SearchResultActivity.this.adapter.getData().get(position).getArticleId());
                    bundle.putInt("periodicalId", SearchResultActivity.this.adapter.getData().get(position).getPeriodicalId());
                    bundle.putString("titleStr", SearchResultActivity.this.adapter.getData().get(position).getPerName());
                    CommonUtils.startActivity(activity, PeriodicalArticleDetailActivity.class, bundle);
                } else {
                    //跳转登录页面
                    if (SearchResultActivity.this.adapter.getData().get(position).getVipStatus() == 0) {
                        CommonUtils.startActivity(activity, LogInActivity.class);
                    }
                    // For vipStatus 1 the outcome depends on the user type from the last response:
                    // 0 gets a recharge dialog, 1 gets a toast, and any other value does nothing.
                    if (SearchResultActivity.this.adapter.getData().get(position).getVipStatus() == 1) {
                        //根据不同类型弹框提示
                        int userExamType = SearchResultActivity.this.userExamType;
                        if (userExamType == 0) {
                            //普通用户
                            final CustomDialog dialog = new CustomDialog(activity);
                            dialog.titleView.setText("提示");
                            dialog.messageView.setText("VIP过期或是普通用户，请充值");
                            View.OnClickListener listener1 = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    // vipType 0 is passed to RechargeActivity as the type of VIP
                                    // to recharge.
                                    bundle.putInt("vipType", 0);
                                    CommonUtils.startActivity(activity, RechargeActivity.class, bundle);
                                    dialog.cancel();
                                }
                            };
                            dialog.confirmButton.setOnClickListener(listener1);
                            View.OnClickListener listener2 = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            };
                            dialog.cancelButton.setOnClickListener(listener2);
                            dialog.show();
                        } else if (userExamType == 1) {
                            //团体普通用户
                            ToastUtil.show("团体已到期，请联系管理员充值", 1000);
                        }
                    } else if (SearchResultActivity.this.adapter.getData().get(position).getVipStatus() == 2) {//可以免费阅读
                        Bundle bundle = new Bundle();
                        bundle.putInt("articleId", SearchResultActivity.this.adapter.getData().get(position).getArticleId());
                        bundle.putInt("periodicalId", SearchResultActivity.this.adapter.getData().get(position).getPeriodicalId());
                        bundle.putString("titleStr", SearchResultActivity.this.adapter.getData().get(position).getPerName());
                        CommonUtils.startActivity(activity, PeriodicalArticleDetailActivity.class, bundle);
                    }
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again from page 1 with an empty list and turns load-more back on,
                // because an empty page earlier may have switched it off.
                pageNo = 1;
                searchResults.clear();
                adapter.notifyDataSetChanged();
                refreshLayout.setNoMoreData(false);
                presenter.searchBooks(pageNo, pageSize, keyword);
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is raised before the request, so it names the page being fetched;
                // showSearcherList lowers it again if that request fails.
                pageNo++;
                presenter.searchBooks(pageNo, pageSize, keyword);
                refreshLayout.finishLoadMore();
            }
        });
        loadData.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                showLoadingDialog();
                // Retries the current pageNo with no reset, so after a failed first page it asks
                // for page 1 again.
                presenter.searchBooks(pageNo, pageSize, keyword);
            }
        });
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initInjector() {
        // The presenter is built here from the app component's data manager; initData calls
        // presenter, so it must already be set by then.
        ActivityComponentImpl activityComponent = (ActivityComponentImpl) getActivityComponent();
        ApiServiceImpl apiService = activityComponent.appComponent.getDataManager();
        CommonUtils.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new SearcherPresenter(apiService);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        // SettingActivity posts type "1" after a logout or an avatar change; the search is then
        // run again from page 1 so the results fit the new user state.
        if (carrier.getEventType().equals("1")) {
            //清空该置位，避免重复调用
            EventBus.getDefault().removeStickyEvent(carrier);
            showLoadingDialog();
            pageNo = 1;
            searchResults.clear();
            adapter.notifyDataSetChanged();
            smartRefreshLayout.setNoMoreData(false);
            presenter.searchBooks(pageNo, pageSize, keyword);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, which matches the guard in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showSearcherList(SearcherListBean data) {
        dismissDialog();
        // On a non-200 code only the message is shown, and a failed next page is asked again by
        // the next load-more. The list and the load status stay as they were.
        if (data.getCode() == 200) {
            // Overwritten by every successful page, so the click rules always follow the newest
            // response.
            userExamType = data.getUserExamType();
            adapter.addData(data.getData());
            adapter.notifyDataSetChanged();
            // An empty page is the end of the results: load-more stops until the next refresh.
            if (data.getData().isEmpty()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // The status follows the whole list and not this page, so an empty page 3 after two
            // full pages still shows SUCCESS.
            if (searchResults != null && searchResults.size() > 0) {
                loadData.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadData.setStatus(LoadDataLayout.EMPTY);
            }
        } else {
            ToastUtil.show(data.getMsg(), 1000);
            // Example: a failed page 3 sets pageNo back to 2, so the next load-more raises it to 3
            // and asks again. A failed page 1 leaves pageNo at 1.
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }
}
