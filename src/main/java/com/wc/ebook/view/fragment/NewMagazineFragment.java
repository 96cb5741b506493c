/*
 * Shows a banner carousel of periodicals with the selected one's title, article count and
 * publication date beneath it, plus a subscribe button and a link to the full periodical list.
 * initComponent builds the presenter from the app component's data manager, and initData then uses
 * it to request the periodical list. Banner page changes update currentIndex and redraw the text
 * through showPeriodical. The subscribe tap reads the same currentIndex to pick the link it opens.
 * Views and click handlers are wired in by the companion view-binding class.
 */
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

import app.rx.RxHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import app.util.CommonUtils;
import io.reactivex.Flowable;

import app.base.BaseMvpFragment;
import app.component.FragmentComponentImpl;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.EmptyDetailView;
import app.presenter.SettingsObserver;
import app.presenter.SettingsPresenter;
import app.ebook.core.ui.widget.banner.holder.BannerViewHolder;
import app.util.PackageUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMagazineFragment extends BaseMvpFragment<SettingsPresenter> implements EmptyDetailView {

    public MZBannerView mMZBanner;

    public TextView title;

    public TextView totalNum;

    public TextView publicationDate;

    /**
     * Index into periodicals of the banner page now shown; both showPeriodical and the subscribe
     * tap read it, so it must stay below periodicals.size().
     */
    public int currentIndex = 0; // banner选中位置

    /**
     * Backing list for the banner text and subscribe link; while it is empty, page changes and
     * subscribe taps do nothing.
     */
    public List<AllPeriodicalListBean.DataBean> periodicals = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_magazine;
    }

    @Override
    public void initComponent() {
        // The presenter must exist before initData runs, because initData reads
        // presenter.dataManager and presenter.view directly; checkNotNull fails here rather than
        // later on a null manager.
        ApiServiceImpl dataManager = ((FragmentComponentImpl) getFragmentComponent()).appComponent
                .getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");

        presenter= new SettingsPresenter(dataManager);
    }

    @Override
    public void lazyLoad() {
        // Makes the status and navigation bars white with dark icons, and keeps the layout out
        // from under them through fitsSystemWindows.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true,0.2f);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.navigationBarDarkIcon(true,0.2f);
        immersionBar.init();
    }

    @Override
    public void initData() {
        showLoading();

        // 请求全部期刊，并在 DESTROY 时解除订阅
        SettingsPresenter settingsPresenter = presenter;
        // The request is composed to stop at the view's DESTROY lifecycle event, so a response
        // arriving after destruction is not delivered to the observer.
        Flowable<AllPeriodicalListBean> flowable = RxHelper.applySchedulers(settingsPresenter.dataManager.api.getPeriodicalList())
                .compose(CommonUtils.<AllPeriodicalListBean, ActivityEvent>bindUntilEvent(settingsPresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
        SettingsObserver observer = new SettingsObserver(settingsPresenter, settingsPresenter.view);
        flowable.subscribe(observer);
        // The observer is also registered with the presenter, so the presenter holds it alongside
        // its other subscriptions.
        settingsPresenter.addSubscribe(observer);


        // Tapping a banner page has no effect; only page changes matter.
        mMZBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

            }
        });
        mMZBanner.setListener(new MZBannerView.BannerPageChangeListener() {
            @Override
            public void onPageChanged(View v, int position) {
                // Positions at or past the list end are ignored: with 3 periodicals, position 3
                // leaves currentIndex and the shown text unchanged.
                if (position < periodicals.size()) {
                    currentIndex = position;
                    showPeriodical();
                }
            }
        });
    }

    /**
     * Receives clicks on the subscribe and magazine_all views through the debounced listeners set
     * in the view binding.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subscribe:
                // Before the periodicals have arrived the tap does nothing.
                if (periodicals.isEmpty()) {
                    break;
                }
                // A null or empty link makes the tap do nothing, with no message.
                String url = periodicals.get(currentIndex).getLinkUrl();
                if (!TextUtils.isEmpty(url)){
                    // Only links containing the Taobao item-page prefix are opened; any other
                    // non-empty link just shows an "address error" toast.
                    if (url.contains("https://item.taobao.com/item.htm")){
                        boolean app = PackageUtil.isAppInstalled(getContext(), "com.taobao.taobao");
                        if (app) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            // The explicit class name sends the link straight to Taobao's detail
                            // screen, which is why the package check above has to pass first.
                            intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                            startActivity(intent, null);

                        } else {
                            ToastUtil.show("请下载淘宝app在进行商品的购买!", 1000);
                        }
                    }else {
                        ToastUtil.show("地址错误",1000);
                    }
                }
                break;
            case R.id.magazine_all:
                // 全部期刊
                CommonUtils.startActivity(context, AllMagazineActivity.class);
                break;
        }
    }

    /**
     * Shows the title, article count and publication date of the periodical at currentIndex.
     */
    public void showPeriodical() {
        AllPeriodicalListBean.DataBean item = periodicals.get(currentIndex);
        title.setText(item.getTitle());
        // For example, a total of 12 shows as "共12篇".
        totalNum.setText("共" + item.getTotalNum() + "篇");
        publicationDate.setText(item.getPublicationDate());
    }

    /**
     * Builds one banner page: createView inflates the page and keeps its ImageView, and onBind
     * fills that same ImageView with the item's cover, so createView must run before onBind on a
     * holder.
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
            CommonUtils.loadThumbnail(context, item.getCoverImg(), imageView);
        }
    }
}
