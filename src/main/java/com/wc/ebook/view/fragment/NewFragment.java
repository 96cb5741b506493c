/*
 * Shows a scrolling list of periodicals under an ad banner, with pull-to-refresh and paged
 * load-more. initData configures the banner and list, then asks the presenter for ads and for the
 * first page. showBanner feeds the ad images to the banner and keeps adList, so a banner position
 * can be mapped back to its ad. pageIndex, periodicals, bannerUrls and adList are shared by the
 * initial load, the refresh and load-more listeners and showBanner, and initComponent must run
 * first because initData uses the presenter it creates.
 */
package com.wc.ebook.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;
import com.wc.ebook.model.bean.SchoolRoomAdListBean;
import com.wc.ebook.model.bean.SchoolRoomPeriodicalListBean;
import com.wc.ebook.view.activity.LinkUrlActivity;
import com.wc.ebook.view.activity.SchoolRoomDetailActivity;
import com.xw.banner.Banner;
import com.xw.banner.Transformer;
import com.xw.banner.listener.OnBannerListener;

import app.util.CommonUtils;
import app.base.BaseMvpFragment;
import net.ellazo.ApiServiceImpl;
import app.component.FragmentComponentImpl;
import app.component.RepositoryComponentImpl;
import app.presenter.PeriodicalListPresenter;
import app.ebook.view.EditPlaceholderView;
import app.ui.adapter.ArticleListAdapter;
import app.ebook.core.ui.loader.BannerImageLoader;
import app.util.SetMealUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewFragment extends BaseMvpFragment<PeriodicalListPresenter> implements EditPlaceholderView {
    public ArticleListAdapter adapter;
    /**
     * The page to request next, starting at 1. Refresh resets it, and load-more advances it before
     * asking.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Backing list handed to the adapter. Refresh clears it and then notifies the adapter.
     */
    public List<SchoolRoomPeriodicalListBean.DataBean> periodicals = new ArrayList<>();
    public SmartRefreshLayout smartRefreshLayout;
    public RecyclerView recyclerView;
    public Banner banner2;
    public ArrayList<String> bannerUrls = new ArrayList<>();//轮播图
    /**
     * Null until showBanner receives ads, and null again after a refresh. Banner clicks are
     * ignored while it is null, which also covers the fallback image.
     */
    public List<SchoolRoomAdListBean.DataBean> adList = null;  //广告数据集合


    @Override
    public void initData() {

        banner2.setBannerStyle(6);
        banner2.setImageLoader(new BannerImageLoader());
        //页面切换效果
        banner2.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner2.setDelayTime(2000);
        //设置指示器的位置
        banner2.setIndicatorGravity(6);

        banner2.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                // position indexes adList, whose entries line up with bannerUrls when ads are
                // shown. An ad with an empty link opens nothing; otherwise its id and link go to
                // LinkUrlActivity.
                if (adList != null && adList.get(position) != null) {
                    if (!TextUtils.isEmpty(adList.get(position).getLinkUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("adId", adList.get(position).getAdId());
                        bundle.putString("linkUrl", adList.get(position).getLinkUrl());
                        CommonUtils.startActivityWithExtras(context, LinkUrlActivity.class, bundle);
                    }

                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL); // 垂直方向
        recyclerView.setLayoutManager(manager);
        adapter = new ArticleListAdapter(periodicals);
        recyclerView.setAdapter(adapter);
        showLoading();
        presenter.loadAds();
        presenter.loadPeriodicals(pageIndex, pageSize);
        BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the periodical at the tapped position through adapter.getData() and opens
                // its detail screen by id.
                bundle.putInt("periodicalId", adapter.getData().get(position).getPeriodicalId());
                CommonUtils.startActivityWithExtras(context, SchoolRoomDetailActivity.class, bundle);
            }
        };
        adapter.setOnItemClickListener(itemClickListener);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging and clears the list, the banner URLs and the ads before reloading.
                // showBanner then appends to an empty list, and banner clicks are ignored until
                // new ads arrive. finishRefresh runs right after the requests are sent, not when
                // they complete.
                pageIndex = 1;
                periodicals.clear();
                adapter.notifyDataSetChanged();
                bannerUrls.clear();
                adList = null;

                presenter.loadPeriodicals(pageIndex, pageSize);
                presenter.loadAds();
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves up before the request. With the defaults, the first
                // load-more asks for page 2 with a size of 10.
                pageIndex++;
                presenter.loadPeriodicals(pageIndex, pageSize);
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new;
    }

    @Override
    public void initComponent() {
        // 从组件中取出接口服务并创建 presenter
        ApiServiceImpl apiService = ((RepositoryComponentImpl) ((FragmentComponentImpl) getFragmentComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new PeriodicalListPresenter(apiService);
    }

    public void showBanner(SchoolRoomAdListBean bannerList) {  //轮播数据

        // With ads, every ad's image URL is appended and adList is kept for click lookup; for
        // example, three ads fill banner positions 0 to 2. With none, a single local image URI is
        // shown and adList stays as it was.
        if (bannerList.getData() != null && bannerList.getData().size() > 0) {
            adList = bannerList.getData();
            for (SchoolRoomAdListBean.DataBean item : bannerList.getData()) {
                bannerUrls.add(item.getImageUrl());
            }
            //设置图片地址集合
            banner2.setImages(bannerUrls);
            banner2.start();
        } else {
            bannerUrls.add(SetMealUtils.getResourceUri(context, R.mipmap.home_banner));
            //设置图片地址集合
            banner2.setImages(bannerUrls);
            banner2.start();
        }
    }

    @Override
    public void lazyLoad() {
        //配置沉浸式状态栏
        ImmersionBar statusBar = ImmersionBar.with(this);
        // Light bars with dark status-bar text and dark navigation icons. The settings apply only
        // once init() runs.
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.white); // 设置状态栏颜色
        statusBar.statusBarDarkFont(true, 0.2F);
        statusBar.navigationBarColor(R.color.white);  // 设置导航栏颜色
        statusBar.navigationBarDarkIcon(true, 0.2F);
        statusBar.init();
    }
}
