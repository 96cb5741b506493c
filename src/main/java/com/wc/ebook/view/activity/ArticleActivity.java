package com.wc.ebook.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.SchoolRoomAdListBean;
import com.wc.ebook.model.bean.SchoolRoomPeriodicalListBean;
import com.wc.ebook.view.widget.loading.LoadDataLayout;
import com.xw.banner.Banner;

import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import net.ellazo.ApiServiceImpl;
import app.presenter.SchoolAdSubscriber;
import app.ebook.core.mvp.presenter.SchoolRoomPresenter;
import app.ebook.view.SchoolRoomView;
import app.ui.adapter.ArticleListAdapter;
import app.ebook.core.ui.loader.BannerImageLoader;
import app.ebook.core.util.SetMealUtils;
import app.ebook.core.util.ToastUtil;

import e.j.a.j_2;
import app.util.n_2;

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
     * Paging starts at page 1 with 10 items per request. Refresh resets pageNum to 1, and each
     * load-more advances it by one.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public ArticleListAdapter adapter;
    /**
     * This is the list handed to the adapter's constructor, and refresh clears it before reloading
     * page 1.
     */
    public List<SchoolRoomPeriodicalListBean.DataBean> articles = new ArrayList<>();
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
        j_2 statusBar = j_2.b(this);
        statusBar.a(true);
        statusBar.b(R.color.my_top);
        statusBar.a(R.color.white);
        statusBar.c();

        // Banner setup happens before showAdList can deliver images.
        banner2.c(6);
        banner2.a(new BannerImageLoader());
        banner2.a(e.t.a.b_2.a);
        banner2.d(2000);
        banner2.e(6);

        LinearLayoutManager layoutManager = new LinearLayoutManager(1, false);
        layoutManager.n(1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArticleListAdapter(articles);
        recyclerView.setAdapter(adapter);

        // The ad list and the first page are requested together. Only showPeriodicalList dismisses
        // this dialog.
        showLoadingDialog();
        // load the banner ads, bound to the activity lifecycle
        SchoolRoomPresenter roomPresenter = presenter;
        g.a.c_2 observable = e.c.a.a.a_2.a(roomPresenter.service.api.getSchoolRoomAdList())
                .a(n_2.a(((SchoolRoomView) roomPresenter.view).getLifecycleProvider(), e.q.a.d.a_2.DESTROY));
        SchoolAdSubscriber subscriber = new SchoolAdSubscriber(roomPresenter, roomPresenter.view);
        observable.a((m.b.b_2) subscriber);
        roomPresenter.addSubscribe(subscriber);
        presenter.loadPeriodicalList(pageNum, pageSize);
        // The clicked item's periodical id is sent to ArticleDetailActivity under the "articleId"
        // key.
        adapter.h = new e.g.a.c.a.b_2.c_2() {
            @Override
            public void a(e.g.a.c.a.b_2 quickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("articleId", adapter.z.get(position).getPeriodicalId());
                n_2.a(mContexts, ArticleDetailActivity.class, bundle);
            }
        };

        smartRefreshLayout.a(new e.n.a.b.h.c_2() {//刷新
            @Override
            public void a(e.n.a.b.c.j_2 refreshlayout) {
                // A refresh restarts from page 1 and empties the current items before the reload.
                pageNum = 1;
                articles.clear();
                presenter.loadPeriodicalList(pageNum, pageSize);
                refreshlayout.b();
            }
        });
        smartRefreshLayout.a(new e.n.a.b.h.a_2() {//加载
            @Override
            public void b(e.n.a.b.c.j_2 refreshlayout) {
                // Load-more requests the next page. For example, after pages 1 and 2 it asks for
                // page 3.
                pageNum++;
                presenter.loadPeriodicalList(pageNum, pageSize);
                refreshlayout.a();
            }
        });
        loadData.setOnRetryListener(new LoadDataLayout.OnRetryListener() {
            @Override
            public void onRetry(View v, int type) {
                // Retry reloads the current pageNum rather than page 1.
                showLoadingDialog();
                presenter.loadPeriodicalList(pageNum, pageSize);
            }
        });
    }

    @Override
    public void initInjector() {
        ApiServiceImpl apiService = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).repositoryComponent).getApiService();
        n_2.b(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new SchoolRoomPresenter(apiService);
    }

    @Override
    public void showAdList(SchoolRoomAdListBean bean) {
        // With no ads returned, the banner falls back to the bundled home_banner image, so it
        // always shows at least one picture.
        if (bean.getData() != null && bean.getData().size() > 0) {
            bean.getData();
            for (SchoolRoomAdListBean.DataBean item : bean.getData()) {
                bannerImages.add(item.getImageUrl());
            }
            banner2.a(bannerImages);
            banner2.b();

        } else {
            bannerImages.add(SetMealUtils.getResourceUri(mContexts, R.mipmap.home_banner));
            banner2.a(bannerImages);
            banner2.b();
        }
    }

    @Override
    public void showPeriodicalList(SchoolRoomPeriodicalListBean bean) {
        dismissDialog();
        // Items are appended only for code 200 with a non-empty list. An empty list still reaches
        // the same adapter call without new data. Any other code shows the server message as a
        // toast for 1000.
        if (bean.getCode() == 200) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                adapter.a(bean.getData());
                adapter.a.a();
            } else {
                adapter.a.a();
            }
        } else {
            ToastUtil.showToast(bean.getMsg(), 1000);
        }
    }
}
