/*
 * Lists periodicals in a paged, pull-to-refresh list under an advertisement banner. initInjector
 * builds the SchoolRoomPresenter. initData then configures the banner and list, requests the
 * banner ads and the first page of periodicals, and installs the refresh, load-more, retry and
 * item-click handlers. showAdList and showPeriodicalList are the view callbacks for those results.
 * pageNum is the page cursor the handlers move, and articles is the list the adapter displays, so
 * paging works by changing both together.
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
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.SchoolRoomAdListBean;
import com.wc.ebook.model.bean.SchoolRoomPeriodicalListBean;
import com.wc.ebook.view.widget.loading.LoadDataLayout;
import com.xw.banner.Banner;
import com.xw.banner.Transformer;

import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import net.ellazo.ApiServiceImpl;
import app.presenter.SchoolAdSubscriber;
import app.presenter.SchoolRoomPresenter;
import app.ebook.view.SchoolRoomView;
import app.ui.adapter.ArticleListAdapter;
import app.ebook.core.ui.loader.BannerImageLoader;
import app.rx.RxHelper;
import app.util.SetMealUtils;
import app.util.ToastUtil;

import app.util.CommonUtils;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * 期刊列表
 */
public class ArticleActivity extends BaseActivity<SchoolRoomPresenter> implements SchoolRoomView {
    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;
    public LoadDataLayout loadData;
    public Banner banner2;
    /**
     * 1-based page cursor. Refresh resets it to 1, load-more increments it, and retry re-requests
     * whatever page it currently holds.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public ArticleListAdapter adapter;
    /**
     * Passed to the adapter as its backing list, so clearing it on refresh empties the rows shown.
     */
    public List<SchoolRoomPeriodicalListBean.DataBean> articles = new ArrayList<>();
    /**
     * Filled by showAdList and handed to the banner as its image source.
     */
    public ArrayList<String> bannerImages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_article;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.my_top);
        statusBar.navigationBarColor(R.color.white);
        statusBar.init();

        banner2.setBannerStyle(6);
        banner2.setImageLoader(new BannerImageLoader());
        banner2.setBannerAnimation(Transformer.Default);
        // Milliseconds between automatic banner page turns.
        banner2.setDelayTime(2000);
        banner2.setIndicatorGravity(6);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArticleListAdapter(articles);
        recyclerView.setAdapter(adapter);

        // Closed by showPeriodicalList when the periodical response arrives.
        showLoadingDialog();
        // load the banner ads, bound to the activity lifecycle
        SchoolRoomPresenter roomPresenter = presenter;
        // The ad request is bound through the view's lifecycle subject to end at DESTROY. It runs
        // independently of the periodical request started right after it.
        Flowable observable = RxHelper.applySchedulers(roomPresenter.api.api.getSchoolRoomAdList())
                .compose(CommonUtils.bindUntilEvent(roomPresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
        SchoolAdSubscriber subscriber = new SchoolAdSubscriber(roomPresenter, roomPresenter.view);
        observable.subscribe(subscriber);
        roomPresenter.addSubscribe(subscriber);
        presenter.loadPeriodicalList(pageNum, pageSize);
        BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked row's periodical id is read from adapter.getData() at the clicked
                // position and passed to ArticleDetailActivity under the key "articleId".
                bundle.putInt("articleId", adapter.getData().get(position).getPeriodicalId());
                CommonUtils.startActivity(activity, ArticleDetailActivity.class, bundle);
            }
        };
        adapter.setOnItemClickListener(itemClickListener);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 and empties the list first, so the reloaded page
                // replaces the old rows instead of being appended after them.
                pageNum = 1;
                articles.clear();
                adapter.notifyDataSetChanged();
                presenter.loadPeriodicalList(pageNum, pageSize);
                refreshlayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more moves the cursor forward before requesting, for example from 1 to 2
                // after the first page; showPeriodicalList appends the result.
                pageNum++;
                presenter.loadPeriodicalList(pageNum, pageSize);
                refreshlayout.finishLoadMore();
            }
        });
        loadData.setOnRetryListener(new LoadDataLayout.OnRetryListener() {
            @Override
            public void onRetry(View v, int type) {
                // Retry keeps the current pageNum, so it reloads the page that was last requested.
                showLoadingDialog();
                presenter.loadPeriodicalList(pageNum, pageSize);
            }
        });
    }

    @Override
    public void initInjector() {
        // initData uses presenter, so this must run first.
        ApiServiceImpl apiService = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new SchoolRoomPresenter(apiService);
    }

    @Override
    public void showAdList(SchoolRoomAdListBean bean) {
        // When ads are present, each image URL is added in response order. When the data is null
        // or empty, a bundled local banner image is used instead, so the banner never starts with
        // nothing to show.
        if (bean.getData() != null && bean.getData().size() > 0) {
            bean.getData();
            for (SchoolRoomAdListBean.DataBean item : bean.getData()) {
                bannerImages.add(item.getImageUrl());
            }
            banner2.setImages(bannerImages);
            banner2.start();

        } else {
            bannerImages.add(SetMealUtils.getResourceUri(activity, R.mipmap.home_banner));
            banner2.setImages(bannerImages);
            banner2.start();
        }
    }

    @Override
    public void showPeriodicalList(SchoolRoomPeriodicalListBean bean) {
        // Non-200 codes only show the server message in a toast; a 200 response with no rows
        // leaves the list unchanged.
        dismissDialog();
        if (bean.getCode() == 200) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                // addData appends, so successive pages accumulate in request order.
                adapter.addData(bean.getData());
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.show(bean.getMsg(), 1000);
        }
    }
}
