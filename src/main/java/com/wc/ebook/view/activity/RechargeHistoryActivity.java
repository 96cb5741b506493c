/*
 * Lists the user's recharge orders ten per page, with pull-to-refresh and load-more. initData sets
 * up the list and requests page 1, and every request goes through presenter.loadRechargeOrders.
 * Replies come back through the RechargeOrderView callback showOrderList, which appends the rows
 * to the adapter and switches LoadDataLayout between its success and empty states. pageNum is the
 * state these paths share: refresh resets it to 1 and empties the list, load-more raises it, and a
 * failed reply lowers it again.
 */
package com.wc.ebook.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.RechargeOrderListBean;
import com.wc.ebook.view.widget.loading.LoadDataLayout;

import app.component.ActivityComponentImpl;
import app.ebook.view.RechargeOrderView;
import app.presenter.RechargeOrderPresenter;
import app.ui.adapter.RechargeOrderAdapter;
import app.util.DividerDecoration;
import app.util.CommonUtils;
import app.util.ToastUtil;
import net.ellazo.ApiServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class RechargeHistoryActivity extends BaseActivity<RechargeOrderPresenter> implements RechargeOrderView {


    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.loadData)
    public LoadDataLayout loadData;
    public RechargeOrderAdapter adapter;
    /**
     * pageNum counts from 1, and pageSize is sent unchanged with every request.
     */
    public int pageNum = 1, pageSize = 10;
    public List<RechargeOrderListBean.DataBean> orderList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_rechargehistory;
    }

    @Override
    public void initData() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.my_top);
        statusBar.navigationBarColor(R.color.white);
        statusBar.init();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerDecoration(activity, 0, 8, getResources().getColor(R.color.line)));
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RechargeOrderAdapter(orderList);
        recyclerView.setAdapter(adapter);
        // The dialog is closed in showOrderList.
        showLoadingDialog();
        presenter.loadRechargeOrders(pageNum, pageSize);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old rows are cleared before page 1 is requested again, because showOrderList
                // only appends.
                pageNum = 1;
                orderList.clear();
                adapter.notifyDataSetChanged();
                presenter.loadRechargeOrders(pageNum, pageSize);
                // finishRefresh runs right after the request is sent, so the refresh indicator
                // closes without waiting for the reply.
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the reply arrives; showOrderList steps it back
                // if the reply fails, so the next load-more asks for the same page again.
                pageNum += 1;
                presenter.loadRechargeOrders(pageNum, pageSize);
                refreshLayout.finishLoadMore();
            }
        });
        // Reloads the current pageNum from the loading-state layout, after showing the dialog
        // again.
        loadData.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                showLoadingDialog();
                presenter.loadRechargeOrders(pageNum, pageSize);
            }
        });
    }

    @Override
    public void initInjector() {
        ApiServiceImpl dataManager = ((ActivityComponentImpl) getActivityComponent()).appComponent.getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new RechargeOrderPresenter(dataManager);
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void showOrderList(RechargeOrderListBean bean) {
        dismissDialog();
        if (bean.getCode() == 200) {
            // orderList is the list handed to the adapter, which addData appends to, so its size
            // after the append decides the state; an empty first page, for example, leaves size 0
            // and shows EMPTY.
            adapter.addData(bean.getData());
            adapter.notifyDataSetChanged();
            if (orderList != null && orderList.size() > 0) {
                loadData.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadData.setStatus(LoadDataLayout.EMPTY);
            }
        } else {
            ToastUtil.show(bean.getMsg(), 1000);
            // The guard keeps pageNum from dropping below 1, so a failed first load still retries
            // page 1.
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }
}
