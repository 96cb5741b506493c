/*
 * Shows the periodicals of one category as a vertical list of groups, with the category name
 * passed in through the fragment arguments. initData turns that name into a query string and sets
 * up the RecyclerView with an adapter over yearGroups. It then asks the presenter to load the
 * periodicals, and pull-to-refresh repeats that same load. The layout fields are filled by the
 * companion view-binding class before initData runs.
 */
package com.wc.ebook.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;
import com.wc.ebook.model.bean.PeriodicalAllListBean;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.util.CommonUtils;

import app.base.BaseMvpFragment;
import app.component.FragmentComponentImpl;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.SecondaryPlaceholderView;
import app.presenter.PeriodicalPresenter;
import app.ui.adapter.PeriodicalYearGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 年份管理
 */
public class YearManagerFragment extends BaseMvpFragment<PeriodicalPresenter> implements SecondaryPlaceholderView{


    public SmartRefreshLayout smartRefreshLayout;

    public RecyclerView recyclerView;

    /**
     * Each inner list is one group for the adapter; the outer list is handed to the adapter in
     * initData.
     */
    public List<List<PeriodicalAllListBean.DataBean>> yearGroups = new ArrayList<>();

    public PeriodicalYearGridAdapter adapter;
    /**
     * Starts true and is set true again before every refresh load.
     */
    public boolean reload = true;
    public String categoryName; // 分类名称
    public String queryCategory; // 查询类别

    /**
     * The key is stored under "key" and read back in initData; it must not be null, because
     * initData calls equals on it.
     */
    public static YearManagerFragment newInstance(String key) {
        Bundle leftFragment = new Bundle();
        leftFragment.putString("key", key);
        YearManagerFragment fragment = new YearManagerFragment();
        fragment.setArguments(leftFragment);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.year_magazine_fragment;
    }

    @Override
    public void initComponent() {
        ApiServiceImpl dataManager = ((FragmentComponentImpl) getFragmentComponent()).appComponent
                .getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");

        presenter = new PeriodicalPresenter(dataManager);
    }

    @Override
    public void initData() {
        categoryName = getArguments().getString("key");
        // "全部" (all) becomes an empty query so no category filter is sent; any other name is
        // passed unchanged, e.g. "科技" → "科技".
        if (categoryName.equals("全部")){
            queryCategory = "";
        }else {
            queryCategory = categoryName;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager); //绑定布局管理器;
        adapter = new PeriodicalYearGridAdapter(yearGroups);
        recyclerView.setAdapter(adapter);

        // 数据加载
        showLoading();
        presenter.loadPeriodicals(queryCategory);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh repeats the first load with the same queryCategory, after marking
                // reload and showing the loading state again.
                reload = true; // 重新加载
                showLoading();
                presenter.loadPeriodicals(queryCategory);
            }
        });
    }
}
