package com.wc.ebook.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseMvpFragment;
import app.component.AppComponent;
import app.ebook.core.di.component.DaggerFragmentComponent;
import app.ebook.core.model.data.DataManager;
import app.presenter.AppInfoCallback;
import app.presenter.LogInCallback;
import app.ebook.core.mvp.presenter.MainPresenter;
import app.ebook.view.MainView;
import app.ui.adapter.HomeArticleAdapter;
import app.ui.adapter.PeriodicalTagAdapter;
import app.ui.listener.HomeCancelListener;
import app.ui.listener.HomeDeleteListener;
import app.ebook.core.ui.loader.BannerImageLoader;
import app.ebook.core.util.SetMealUtils;
import app.ebook.core.util.ToastUtil;

import com.azhon.appupdate.activity.PermissionActivity;
import com.azhon.appupdate.service.DownloadService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wc.ebook.R;
import com.wc.ebook.app.App;
import com.wc.ebook.model.bean.AppInfoBean;
import com.wc.ebook.model.bean.LogInBean;
import com.wc.ebook.model.bean.MainBean;
import com.wc.ebook.model.event.EventBusCarrier;
import com.wc.ebook.model.event.SelectTabEvent;
import com.wc.ebook.view.activity.LinkUrlActivity;
import com.wc.ebook.view.activity.MessageActivity;
import com.wc.ebook.view.activity.PeriodicalArticleDetailListActivity;
import com.wc.ebook.view.activity.SchoolRoomDetailActivity;
import com.xw.banner.Banner;

import e.n.a.b.c.j_2;
import app.util.n_2;

import g.a.c_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import m.a.a.m_2;
import m.b.b_2;

import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseMvpFragment<MainPresenter> implements MainView {
    public Banner banner2;
    public RecyclerView article;
    public RecyclerView newPeriodical;
    public ImageView coverImg;
    public ImageView unreadCount;
    public TextView title;
    public SmartRefreshLayout smartRefreshLayout;

    public HomeArticleAdapter articleAdapter;
    public PeriodicalTagAdapter periodicalAdapter;
    public List<MainBean.DataBean.ArticleListBean> articleList = new ArrayList<>();
    public List<String> articleTitles = new ArrayList<>();
    public ArrayList<String> bannerImages = new ArrayList<>();
    public List<MainBean.DataBean.AdEntityListBean> adEntityList = null;
    public String periodicalTitle;
    public int periodicalId;
    public e.e.a.i.a_2 updateManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        if (!SetMealUtils.isEmpty(SetMealUtils.getAccount())) {
            MainPresenter mainPresenter = this.presenter;
            String account = SetMealUtils.getAccount();
            String password = App.instance.getSharedPreferences("chuangxin", Context.MODE_PRIVATE).getString("PWD", "");
            String deviceId = SetMealUtils.getDeviceId();
            c_2 loginFlowable = e.c.a.a.a_2.a(mainPresenter.dataManager.httpHelper.login(account, password, deviceId))
                    .a(n_2.a(((MainView) mainPresenter.view).lifecycle(), e.q.a.d.a_2.DESTROY));
            LogInCallback loginCallback = new LogInCallback(mainPresenter, mainPresenter.view);
            loginFlowable.a((b_2) loginCallback);
            mainPresenter.addSubscribe(loginCallback);
        }

        banner2.c(6); //指示器样式
        banner2.a(new BannerImageLoader()); //设置图片加载器
        banner2.a(e.t.a.b_2.a); //设置切换动画
        banner2.d(2000);//设置轮播时间
        banner2.e(6);//设置指示器显示位置
        banner2.a(new e.t.a.d.b_2() {
            @Override
            public void a(int position) {
                if (adEntityList != null) {
                    if (adEntityList.get(position) == null) return;
                    if (!TextUtils.isEmpty(adEntityList.get(position).getLinkUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("adId", adEntityList.get(position).getAdId());
                        bundle.putString("linkUrl", adEntityList.get(position).getLinkUrl());
                        n_2.a(context, LinkUrlActivity.class, bundle);
                    }
                }
            }
        });


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        article.setLayoutManager(layoutManager1);
        articleAdapter = new HomeArticleAdapter(articleList);
        article.setAdapter(articleAdapter);

        showLoadingWithMessage("加载中...");
        presenter.loadMain();

        //点击Item
        articleAdapter.h = new e.g.a.c.a.b_2.c_2() {
            @Override
            public void a(e.g.a.c.a.b_2 adapter, View view, int position) {
                Bundle bundle = new Bundle();
                int periodicalId = articleAdapter.z.get(position).getPeriodicalId();
                int articleId = articleAdapter.z.get(position).getArticleId();
                String cateName = articleAdapter.z.get(position).getCateName();
                bundle.putInt("periodicalId", periodicalId);
                bundle.putInt("articleId", articleId);
                bundle.putString("cateName", cateName);
                n_2.a(context, SchoolRoomDetailActivity.class, bundle);
            }
        };

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.n(LinearLayoutManager.VERTICAL);
        newPeriodical.setLayoutManager(layoutManager2);
        periodicalAdapter = new PeriodicalTagAdapter(articleTitles);
        newPeriodical.setAdapter(periodicalAdapter);

        smartRefreshLayout.a(new e.n.a.b.h.c_2() {
            @Override
            public void a(j_2 refreshlayout) {
                showLoadingWithMessage("加载中...");
                articleList.clear();
                bannerImages.clear();
                if (adEntityList != null) {
                    adEntityList.clear();
                }
                articleTitles.clear();
                presenter.loadMain();

                smartRefreshLayout.b();
            }

        });

        MainPresenter mainPresenter = this.presenter;
        c_2 appInfoFlowable = e.c.a.a.a_2.a(mainPresenter.dataManager.httpHelper.getAppInfo(2))
                .a(n_2.a(((MainView) mainPresenter.view).lifecycle(), e.q.a.d.a_2.DESTROY));
        AppInfoCallback appInfoCallback = new AppInfoCallback(mainPresenter, mainPresenter.view);
        appInfoFlowable.a((b_2) appInfoCallback);
        mainPresenter.addSubscribe(appInfoCallback);

    }

    @Override
    public void initComponent() {
        DataManager dataManager = ((AppComponent) ((DaggerFragmentComponent) getFragmentComponent()).appComponent).getDataManager();
        n_2.b(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new MainPresenter(dataManager);
    }

    public void downloadUpdate(String versonUrl) {
        e.e.a.f.a_2 configuration = new e.e.a.f.a_2();
        configuration.g = true;
        e.e.a.h.a_2 listener = new e.e.a.h.a_2() {
            @Override
            public void start() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public void a(int progress, int max) {

            }

            @Override
            public void a(File apk) {
                d.b.a.f.c_2.f(context);
            }

            @Override
            public void a(Exception e) {
                d.b.a.f.c_2.f(context);
            }
        };
        configuration.f.add(listener);
        updateManager = e.e.a.i.a_2.a(x());
        updateManager.b = "管理通鉴.apk";
        updateManager.f = configuration;
        updateManager.a = versonUrl;
        updateManager.k = "com.wc.ebook.fileprovider";
        updateManager.e = R.mipmap.ic_launcher;

        //校验下载参数
        boolean valid;
        if (TextUtils.isEmpty(updateManager.a)) {
            e.e.a.j.a_2.b("AppUpdate.DownloadManager", "apkUrl can not be empty!");
            valid = false;
        } else if (TextUtils.isEmpty(updateManager.b)) {
            e.e.a.j.a_2.b("AppUpdate.DownloadManager", "apkName can not be empty!");
            valid = false;
        } else if (!updateManager.b.endsWith(".apk")) {
            e.e.a.j.a_2.b("AppUpdate.DownloadManager", "apkName must endsWith .apk!");
            valid = false;
        } else {
            if (TextUtils.isEmpty(updateManager.c)) {
                updateManager.c = e.e.a.i.a_2.o.getExternalCacheDir().getPath();
            }
            if (updateManager.e != -1) {
                if (updateManager.f == null) {
                    updateManager.f = new e.e.a.f.a_2();
                }
                valid = true;
            } else {
                e.e.a.j.a_2.b("AppUpdate.DownloadManager", "smallIcon can not be empty!");
                valid = false;
            }
        }
        if (valid) {
            int apkVersionCode = updateManager.g;
            boolean downloadNow;
            if (apkVersionCode < 1) {
                updateManager.g = 1;
                e.e.a.j.a_2.b("AppUpdate.DownloadManager", "apkVersionCode can not be < 1 !");
                downloadNow = true;
            } else if (apkVersionCode > 1) {
                if (TextUtils.isEmpty(updateManager.i)) {
                    e.e.a.j.a_2.b("AppUpdate.DownloadManager", "apkDescription can not be empty!");
                }
                downloadNow = false;
            } else {
                downloadNow = true;
            }
            if (downloadNow) {
                //非默认下载目录时需先申请权限
                if (!updateManager.c.equals(e.e.a.i.a_2.o.getExternalCacheDir().getPath()) && !d.b.a.f.c_2.g(e.e.a.i.a_2.o)) {
                    Context appContext = e.e.a.i.a_2.o;
                    appContext.startActivity(new Intent(appContext, PermissionActivity.class));
                } else {
                    Context appContext = e.e.a.i.a_2.o;
                    appContext.startService(new Intent(appContext, DownloadService.class));
                }
            } else {
                //与已安装版本比较，有新版本时弹出更新对话框
                int newVersionCode = updateManager.g;
                Context appContext = e.e.a.i.a_2.o;
                int installedVersionCode = 1;
                try {
                    installedVersionCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (newVersionCode > installedVersionCode) {
                    updateManager.n = new e.e.a.g.b_2(e.e.a.i.a_2.o);
                    updateManager.n.show();
                } else {
                    if (updateManager.d) {
                        Toast.makeText(e.e.a.i.a_2.o, e.e.a.c_2.latest_version, Toast.LENGTH_SHORT).show();
                    }
                    e.e.a.j.a_2.b("AppUpdate.DownloadManager", "当前已是最新版本");
                }
            }
        }
    }


    @m_2(threadMode = ThreadMode.MAIN, sticky = true)
    public void handleEvent(EventBusCarrier event) {

        if (event.getEventType().equals("100")) {
            m.a.a.c_2.b().e(event);  //移除Sticky事件,不保留
            showLoadingWithMessage("加载中...");
            articleList.clear();
            bannerImages.clear();
            if (adEntityList != null) {
                adEntityList.clear();
            }
            articleTitles.clear();
            presenter.loadMain();
        }
    }


    @Override
    public void lazyLoad() {
        e.j.a.j_2 immersionBar = e.j.a.j_2.a(this);
        immersionBar.a(true);
        immersionBar.b(R.color.white);
        immersionBar.b(true, 0.2f);
        immersionBar.a(R.color.white);
        immersionBar.a(true, 0.2f);
        immersionBar.c();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message:
                Bundle bundle1 = new Bundle();
                bundle1.putString("noticeType", "1");
                n_2.a(context, MessageActivity.class, bundle1);
                break;
            case R.id.articleMore:
                m.a.a.c_2.b().b(new SelectTabEvent(2));
                break;
            case R.id.bookMore:
                m.a.a.c_2.b().b(new SelectTabEvent(1));
                break;
            case R.id.periodical:
                Bundle bundle = new Bundle();
                bundle.putInt("periodicalId", periodicalId);
                bundle.putString("titleStr", periodicalTitle);
                n_2.a(context, PeriodicalArticleDetailListActivity.class, bundle);
                break;
        }
    }

    @Override
    public void u0() {
        super.u0();
        m.a.a.c_2.b().f(this);
    }

    @Override
    public void z0() {
        super.z0();
        m.a.a.c_2.b().d(this);
    }

    @Override
    public void showMain(MainBean result) {
        dismissLoading();
        if (result.getCode() == 200) {
            if (result.getData().getArticleList() != null) {
                articleAdapter.a(result.getData().getArticleList());
                articleAdapter.a.a();
            }
            if (result.getData().getAdEntityList() != null && result.getData().getAdEntityList().size() > 0) {
                adEntityList = result.getData().getAdEntityList();
                for (MainBean.DataBean.AdEntityListBean obj : result.getData().getAdEntityList()
                ) {
                    bannerImages.add(obj.getImageUrl());
                }
                banner2.a(bannerImages);
                banner2.b(); //轮播图开始轮播

            } else {
                bannerImages.add(SetMealUtils.getResourceUri(context, R.mipmap.home_banner));
                banner2.a(bannerImages);
                banner2.b(); //轮播图开始轮播

            }

            if (result.getData().getUnreadCount() == 0) {
                unreadCount.setVisibility(View.INVISIBLE);
            } else {
                unreadCount.setVisibility(View.VISIBLE);
            }

            if (result.getData().getNewPeriodicalEntity() != null && !TextUtils.isEmpty(result.getData().getNewPeriodicalEntity().getCoverImg())) {
                n_2.a(context, result.getData().getNewPeriodicalEntity().getCoverImg(), coverImg);
            }
            if (result.getData().getNewPeriodicalEntity() != null && !TextUtils.isEmpty(result.getData().getNewPeriodicalEntity().getTitle())) {
                title.setText(result.getData().getNewPeriodicalEntity().getTitle());
                periodicalTitle = result.getData().getNewPeriodicalEntity().getTitle();
                periodicalId = result.getData().getNewPeriodicalEntity().getPeriodicalId();
            }
            if (result.getData().getNewPeriodicalEntity() != null && result.getData().getNewPeriodicalEntity().getArticleTitleList() != null && result.getData().getNewPeriodicalEntity().getArticleTitleList().size() > 4) {
                List<String> subTitles = result.getData().getNewPeriodicalEntity().getArticleTitleList().subList(0, 4);
                periodicalAdapter.a(subTitles);
                periodicalAdapter.a.a();
            } else if (result.getData().getNewPeriodicalEntity() != null && result.getData().getNewPeriodicalEntity().getArticleTitleList() != null) {
                periodicalAdapter.a(result.getData().getNewPeriodicalEntity().getArticleTitleList());
                periodicalAdapter.a.a();
            }
        } else {
            ToastUtil.show(result.getMsg(), 1000);
        }
    }

    @Override
    public void showLogin(LogInBean result) {
        if (result.getCode() == 200) {
            SetMealUtils.setToken(result.getData().getToken());
            SetMealUtils.setHeadImg(result.getData().getUser().getHeadImg());
            SetMealUtils.setNickname(result.getData().getUser().getNickname());
        } else if (result.getCode() == 500) {
            SetMealUtils.setToken("");
            SetMealUtils.setLogin(false);
            SetMealUtils.setUserId("");
            SetMealUtils.setAccount("");
            EventBusCarrier carrier = new EventBusCarrier();
            carrier.setEventType("1");
            m.a.a.c_2.b().c(carrier);
        }

    }

    @Override
    public void showAppInfo(AppInfoBean result) {
        if (result.getCode() == 200) {
            if (result.getData().getVersion() > n_2.b(x())) {
                final String downloadUrl = result.getData().getDownloadUrl();
                e.r.b.n.k.f_2 customDialog = new e.r.b.n.k.f_2(
                        context);
                customDialog.f.setText("提示");
                customDialog.c.setText("发现新版本!");
                customDialog.d.setOnClickListener(new HomeDeleteListener(this, customDialog, downloadUrl));
                customDialog.e_4.setOnClickListener(new HomeCancelListener(this, customDialog));
                customDialog.show();

            }
        }
    }

}
