package com.wc.ebook.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.model.bean.AllPeriodicalListBean;
import com.wc.ebook.view.activity.AllMagazineActivity;
import com.wc.ebook.view.widget.mzbanner.MZBannerView;

import e.c.a.a.a_2;
import e.j.a.j_2;
import app.util.n_2;
import g.a.c_2;
import m.b.b_2;

import app.base.BaseMvpFragment;
import app.ebook.core.di.component.DaggerAppComponent;
import app.ebook.core.di.component.DaggerFragmentComponent;
import app.ebook.core.model.data.DataManager;
import app.ebook.view.EmptyDetailView;
import app.ebook.core.mvp.presenter.SettingsObserver;
import app.presenter.SettingsPresenter;
import app.ebook.core.ui.widget.banner.holder.BannerViewHolder;
import app.ebook.core.util.PackageUtil;
import app.ebook.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows all periodicals in a banner. currentIndex follows the visible page so that the subscribe
 * button acts on the periodical being shown.
 */
public class NewMagazineFragment extends BaseMvpFragment<SettingsPresenter> implements EmptyDetailView {

    public MZBannerView mMZBanner;

    public TextView title;

    public TextView totalNum;

    public TextView publicationDate;

    /**
     * Stays a valid index into periodicals. It starts at 0 and only takes positions below
     * periodicals.size().
     */
    public int currentIndex = 0; // banner选中位置

    public List<AllPeriodicalListBean.DataBean> periodicals = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_magazine;
    }

    @Override
    public void initComponent() {
        DataManager dataManager = ((DaggerAppComponent) ((DaggerFragmentComponent) getFragmentComponent()).appComponent)
                .getDataManager();
        n_2.b(dataManager, "Cannot return null from a non-@Nullable component method");

        presenter= new SettingsPresenter(dataManager);
    }

    @Override
    public void lazyLoad() {
        j_2 immersionBar = j_2.a(this);
        immersionBar.a(true);
        immersionBar.b(R.color.white);
        immersionBar.b(true,0.2f);
        immersionBar.a(R.color.white);
        immersionBar.a(true,0.2f);
        immersionBar.c();
    }

    @Override
    public void initData() {
        showLoading();

        // 请求全部期刊，并在 DESTROY 时解除订阅
        SettingsPresenter settingsPresenter = presenter;
        c_2 flowable = a_2.a(settingsPresenter.dataManager.httpHelper.fetchAllPeriodicalList())
                .a(n_2.a(((EmptyDetailView) settingsPresenter.view).lifecycle(), e.q.a.d.a_2.DESTROY));
        // The same observer is subscribed to the request and also handed to the presenter with
        // addSubscribe.
        SettingsObserver observer = new SettingsObserver(settingsPresenter, settingsPresenter.view);
        flowable.a((b_2) observer);
        settingsPresenter.addSubscribe(observer);


        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

            }
        });
        mMZBanner.setListener(new MZBannerView.BannerPageChangeListener() {
            @Override
            public void onPageChanged(View v, int position) {
                // A position is ignored unless periodicals has an entry for it, so a stale or
                // out-of-range page cannot move currentIndex past the list.
                if (position < periodicals.size()) {
                    currentIndex = position;
                }
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subscribe:
                // Requires periodicals to hold an entry at currentIndex when subscribe is tapped.
                String url = periodicals.get(currentIndex).getLinkUrl();
                if (!TextUtils.isEmpty(url)){
                    // Only Taobao item URLs are opened. Any other non-empty URL shows an error
                    // toast, and an empty or null URL does nothing.
                    if (url.contains("https://item.taobao.com/item.htm")){
                        // The intent names an explicit component inside the Taobao app. Starting
                        // it when that app is absent would fail to resolve, so the install check
                        // comes first and the toast stands in for the launch.
                        boolean app = PackageUtil.isAppInstalled(x(), "com.taobao.taobao");
                        if (app) {
                            Intent intent = new Intent();
                            intent.setAction("Android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                            a(intent, null);

                        } else {
                            ToastUtil.showToast("请下载淘宝app在进行商品的购买!", 1000);
                        }
                    }else {
                        ToastUtil.showToast("地址错误",1000);
                    }
                }
                break;
            case R.id.magazine_all:
                // 全部期刊
                n_2.a(context, AllMagazineActivity.class);
                break;
        }
    }

    /**
     * Banner page holder. Each page is inflated from item_banner_ad, and its ImageView is kept for
     * binding.
     */
    public static class BannerHolder implements BannerViewHolder<AllPeriodicalListBean.DataBean> {
        public ImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回自定义的布局，或者在这里使用布局填充器加载
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_ad, null, false);
            imageView = view.findViewById(R.id.imageView);
            return view;
        }

        @Override
        public void onBind(Context context, int position, AllPeriodicalListBean.DataBean item) {
        }
    }
}
