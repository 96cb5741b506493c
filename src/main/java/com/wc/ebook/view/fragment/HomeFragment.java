/*
 * The home screen. In initData it logs in again with a stored account, checks for a newer app
 * package, and asks the presenter for the main page. The MainBean that comes back fills the
 * article list, the ad banner, the unread badge and the newest-periodical card in showMain.
 * Results come back through the MainView methods showMain, showLogin and showAppInfo. initData
 * needs two things done first: initComponent must have created the presenter, and
 * HomeFragment_ViewBinding must have bound the view fields. Pull-to-refresh reloads the page, and
 * so does a sticky EventBus event of type "100", which only arrives between onStart and onStop.
 */
package com.wc.ebook.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseMvpFragment;
import app.component.AppComponent;
import app.component.FragmentComponentImpl;
import net.ellazo.ApiServiceImpl;
import app.presenter.AppInfoCallback;
import app.presenter.LogInCallback;
import app.presenter.MainPresenter;
import app.ebook.view.MainView;
import app.ui.adapter.HomeArticleAdapter;
import app.ui.adapter.PeriodicalTagAdapter;
import app.ui.listener.HomeCancelListener;
import app.ui.listener.HomeDeleteListener;
import app.ebook.core.ui.loader.BannerImageLoader;
import app.util.SetMealUtils;
import app.util.ToastUtil;
import app.rx.RxHelper;
import app.ui.dialog.CustomDialog;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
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
import com.xw.banner.Transformer;
import com.xw.banner.listener.OnBannerListener;

import app.util.CommonUtils;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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
    /**
     * Handed to articleAdapter's constructor in initData. showMain clears this list in place on
     * each successful load before new articles are added, so it must stay the same list object the
     * adapter was built with.
     */
    public List<MainBean.DataBean.ArticleListBean> articleList = new ArrayList<>();
    public List<String> articleTitles = new ArrayList<>();
    /**
     * Image sources for banner2, in the same order as adEntityList, so a banner position is also
     * an index into adEntityList. When no ads arrive it holds only one local placeholder image.
     */
    public ArrayList<String> bannerImages = new ArrayList<>();
    /**
     * Null until showMain receives a non-empty ad list. While it is null, banner clicks do
     * nothing, including clicks on the placeholder image.
     */
    public List<MainBean.DataBean.AdEntityListBean> adEntityList = null;
    /**
     * Set together with periodicalId from the newest periodical in showMain, and passed on by
     * onClick. Before any load that carries a title, these are null and 0.
     */
    public String periodicalTitle;
    public int periodicalId;
    public DownloadManager updateManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // The silent re-login runs only when a user name is saved. The password is read from the
        // private preferences key PWD and defaults to an empty string when absent.
        if (!SetMealUtils.isEmpty(SetMealUtils.getUserName())) {
            MainPresenter mainPresenter = this.presenter;
            String account = SetMealUtils.getUserName();
            String password = App.instance.getSharedPreferences("chuangxin", Context.MODE_PRIVATE).getString("PWD", "");
            String deviceId = SetMealUtils.getDeviceId();
            // The login request is scheduled through RxHelper, bound to the view's lifecycle
            // subject until DESTROY, and the subscriber is registered with the presenter.
            // showLogin is the MainView method that takes a LogInBean.
            Flowable<LogInBean> loginFlowable = RxHelper.applySchedulers(mainPresenter.dataManager.api.login(account, password, deviceId))
                    .compose(CommonUtils.bindUntilEvent(mainPresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
            LogInCallback loginCallback = new LogInCallback(mainPresenter, mainPresenter.view);
            loginFlowable.subscribe(loginCallback);
            mainPresenter.addSubscribe(loginCallback);
        }

        banner2.setBannerStyle(6); //指示器样式
        banner2.setImageLoader(new BannerImageLoader()); //设置图片加载器
        banner2.setBannerAnimation(Transformer.Default); //设置切换动画
        banner2.setDelayTime(2000);//设置轮播时间
        banner2.setIndicatorGravity(6);//设置指示器显示位置
        banner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Positions line up with ads because showMain adds one image per ad in list order,
                // e.g. a click on position 2 opens the third ad. An ad with an empty link URL
                // opens nothing.
                if (adEntityList != null) {
                    if (adEntityList.get(position) == null) return;
                    if (!TextUtils.isEmpty(adEntityList.get(position).getLinkUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("adId", adEntityList.get(position).getAdId());
                        bundle.putString("linkUrl", adEntityList.get(position).getLinkUrl());
                        CommonUtils.startActivity(context, LinkUrlActivity.class, bundle);
                    }
                }
            }
        });


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        article.setLayoutManager(layoutManager1);
        articleAdapter = new HomeArticleAdapter(articleList);
        article.setAdapter(articleAdapter);

        // The dialog stays up until showMain runs, which dismisses it first whatever code the
        // result carries.
        showLoadingWithMessage("加载中...");
        presenter.loadMain();

        //点击Item
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the adapter's current data rather than a cached copy, so after a refresh
                // the position still matches the row on screen.
                int periodicalId = articleAdapter.getData().get(position).getPeriodicalId();
                int articleId = articleAdapter.getData().get(position).getArticleId();
                String cateName = articleAdapter.getData().get(position).getCateName();
                bundle.putInt("periodicalId", periodicalId);
                bundle.putInt("articleId", articleId);
                bundle.putString("cateName", cateName);
                CommonUtils.startActivity(context, SchoolRoomDetailActivity.class, bundle);
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        newPeriodical.setLayoutManager(layoutManager2);
        // Holds titles of the newest periodical's articles; showMain adds at most four of them per
        // load.
        periodicalAdapter = new PeriodicalTagAdapter(articleTitles);
        newPeriodical.setAdapter(periodicalAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                showLoadingWithMessage("加载中...");
                presenter.loadMain();

                // The pull indicator closes right away instead of waiting for loadMain's result.
                // The loading dialog shown above is the only progress sign until showMain
                // dismisses it.
                smartRefreshLayout.finishRefresh();
            }

        });

        MainPresenter mainPresenter = this.presenter;
        // The update check runs on every initData, whether or not a user is logged in. showAppInfo
        // is the MainView method that takes the AppInfoBean.
        Flowable<AppInfoBean> appInfoFlowable = RxHelper.applySchedulers(mainPresenter.dataManager.api.getNewPackage(2))
                .compose(CommonUtils.bindUntilEvent(mainPresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
        AppInfoCallback appInfoCallback = new AppInfoCallback(mainPresenter, mainPresenter.view);
        appInfoFlowable.subscribe(appInfoCallback);
        mainPresenter.addSubscribe(appInfoCallback);

    }

    @Override
    public void initComponent() {
        // Reaches the app component's data manager through the fragment component and builds the
        // presenter from it. Every later call in initData and every reload dereferences this
        // presenter, so this must run before initData.
        ApiServiceImpl dataManager = ((AppComponent) ((FragmentComponentImpl) getFragmentComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new MainPresenter(dataManager);
    }

    /**
     * Downloads the APK at versonUrl through the DownloadManager singleton and opens the install
     * page when finished. The file provider authority is what lets the system installer read the
     * downloaded file.
     */
    public void downloadUpdate(String versonUrl) {
        UpdateConfiguration configuration = new UpdateConfiguration();
        configuration.setJumpInstallPage(true);
        OnDownloadListener listener = new OnDownloadListener() {
            @Override
            public void start() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public void downloading(int max, int progress) {

            }

            @Override
            public void done(File apk) {
            }

            @Override
            public void error(Exception e) {
            }
        };
        configuration.setOnDownloadListener(listener);
        updateManager = DownloadManager.getInstance(getContext());
        updateManager.setApkName("管理通鉴.apk");
        updateManager.setConfiguration(configuration);
        updateManager.setApkUrl(versonUrl);
        updateManager.setAuthorities("com.wc.ebook.fileprovider");
        updateManager.setSmallIcon(R.mipmap.ic_launcher);

        //校验下载参数
        updateManager.download();
    }


    /**
     * Sticky, so an event posted while this fragment is stopped still reaches it when onStart
     * registers again. Only type "100" reloads; it is removed at once so the next registration
     * does not reload a second time. Other event types are left in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void handleEvent(EventBusCarrier event) {

        if (event.getEventType().equals("100")) {
            EventBus.getDefault().removeStickyEvent(event);  //移除Sticky事件,不保留
            showLoadingWithMessage("加载中...");
            presenter.loadMain();
        }
    }


    @Override
    public void lazyLoad() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.navigationBarDarkIcon(true, 0.2f);
        immersionBar.init();
    }

    /**
     * Handles the four views wired in HomeFragment_ViewBinding. The tab events are posted sticky,
     * so a subscriber that registers after the post still receives the tab index (2 for
     * articleMore, 1 for bookMore).
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message:
                Bundle bundle1 = new Bundle();
                bundle1.putString("noticeType", "1");
                CommonUtils.startActivity(context, MessageActivity.class, bundle1);
                break;
            case R.id.articleMore:
                EventBus.getDefault().postSticky(new SelectTabEvent(2));
                break;
            case R.id.bookMore:
                EventBus.getDefault().postSticky(new SelectTabEvent(1));
                break;
            case R.id.periodical:
                Bundle bundle = new Bundle();
                bundle.putInt("periodicalId", periodicalId);
                bundle.putString("titleStr", periodicalTitle);
                CommonUtils.startActivity(context, PeriodicalArticleDetailListActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart, so events are only received while the fragment
        // is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void showMain(MainBean result) {
        dismissLoading();
        // Only code 200 replaces what is on screen. Any other code leaves the old content in place
        // and shows the server message as a toast.
        if (result.getCode() == 200) {
            // 新数据到达后才清空旧数据, 加载失败时保留已显示的内容
            articleList.clear();
            bannerImages.clear();
            adEntityList = null;
            articleTitles.clear();
            // A null article list leaves the list empty after the clear above.
            if (result.getData().getArticleList() != null) {
                articleAdapter.addData(result.getData().getArticleList());
                articleAdapter.notifyDataSetChanged();
            }
            if (result.getData().getAdEntityList() != null && result.getData().getAdEntityList().size() > 0) {
                adEntityList = result.getData().getAdEntityList();
                for (MainBean.DataBean.AdEntityListBean obj : result.getData().getAdEntityList()
                ) {
                    bannerImages.add(obj.getImageUrl());
                }
                banner2.setImages(bannerImages);
                banner2.start(); //轮播图开始轮播

            } else {
                // With no ads there is a single local image, and adEntityList stays null so that
                // clicking it does nothing.
                bannerImages.add(SetMealUtils.getResourceUri(context, R.mipmap.home_banner));
                banner2.setImages(bannerImages);
                banner2.start(); //轮播图开始轮播

            }

            // INVISIBLE rather than GONE keeps the badge's space in the layout, so the header does
            // not shift when the count changes.
            if (result.getData().getUnreadCount() == 0) {
                unreadCount.setVisibility(View.INVISIBLE);
            } else {
                unreadCount.setVisibility(View.VISIBLE);
            }

            if (result.getData().getNewPeriodicalEntity() != null && !TextUtils.isEmpty(result.getData().getNewPeriodicalEntity().getCoverImg())) {
                CommonUtils.loadImage(context, result.getData().getNewPeriodicalEntity().getCoverImg(), coverImg);
            }
            // The id is taken only when a title is present. If the title is empty, the previous
            // periodicalTitle and periodicalId remain in use by onClick.
            if (result.getData().getNewPeriodicalEntity() != null && !TextUtils.isEmpty(result.getData().getNewPeriodicalEntity().getTitle())) {
                title.setText(result.getData().getNewPeriodicalEntity().getTitle());
                periodicalTitle = result.getData().getNewPeriodicalEntity().getTitle();
                periodicalId = result.getData().getNewPeriodicalEntity().getPeriodicalId();
            }
            // More than four titles are cut to the first four, e.g. seven titles show four. Four
            // or fewer are added whole, e.g. exactly four goes to the second branch and all four
            // are shown.
            if (result.getData().getNewPeriodicalEntity() != null && result.getData().getNewPeriodicalEntity().getArticleTitleList() != null && result.getData().getNewPeriodicalEntity().getArticleTitleList().size() > 4) {
                List<String> subTitles = result.getData().getNewPeriodicalEntity().getArticleTitleList().subList(0, 4);
                periodicalAdapter.addData(subTitles);
                periodicalAdapter.notifyDataSetChanged();
            } else if (result.getData().getNewPeriodicalEntity() != null && result.getData().getNewPeriodicalEntity().getArticleTitleList() != null) {
                periodicalAdapter.addData(result.getData().getNewPeriodicalEntity().getArticleTitleList());
                periodicalAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.show(result.getMsg(), 1000);
        }
    }

    @Override
    public void showLogin(LogInBean result) {
        // Code 200 stores the fresh token, avatar and nickname. Code 500 wipes the stored session
        // and posts a non-sticky event of type "1", which handleEvent here ignores. Any other code
        // changes nothing.
        if (result.getCode() == 200) {
            SetMealUtils.setToken(result.getData().getToken());
            SetMealUtils.setAvatar(result.getData().getUser().getHeadImg());
            SetMealUtils.setNickname(result.getData().getUser().getNickname());
        } else if (result.getCode() == 500) {
            SetMealUtils.setToken("");
            SetMealUtils.setLoggedIn(false);
            SetMealUtils.setUserId("");
            SetMealUtils.setAccount("");
            EventBusCarrier carrier = new EventBusCarrier();
            carrier.setEventType("1");
            EventBus.getDefault().post(carrier);
        }

    }

    @Override
    public void showAppInfo(AppInfoBean result) {
        if (result.getCode() == 200) {
            // The dialog appears only when the server's version is strictly greater than the
            // installed version code. The confirm listener receives this fragment, the dialog and
            // the download URL; the cancel listener receives the fragment and the dialog.
            if (result.getData().getVersion() > CommonUtils.getVersionCode(getContext())) {
                final String downloadUrl = result.getData().getDownloadUrl();
                CustomDialog customDialog = new CustomDialog(
                        context);
                customDialog.titleView.setText("提示");
                customDialog.messageView.setText("发现新版本!");
                customDialog.confirmButton.setOnClickListener(new HomeDeleteListener(this, customDialog, downloadUrl));
                customDialog.cancelButton.setOnClickListener(new HomeCancelListener(this, customDialog));
                customDialog.show();

            }
        }
    }

}
