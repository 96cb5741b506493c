/*
 * Shows the magazine catalogue as one swipeable page per publication year. initInjector builds the
 * BookSourcePresenter from the app component's data manager. initData styles the system bars and
 * requests the year list through that presenter's API. showYearList is the PeriodicalYearView
 * callback that turns the response into tabs and pages, and it closes the loading dialog that
 * initData opened.
 */
package com.wc.ebook.view.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.PeriodicalYearListBean;
import com.wc.ebook.view.fragment.YearManagerFragment;

import app.component.ActivityComponentImpl;
import net.ellazo.ApiServiceImpl;
import app.presenter.BookSourcePresenter;
import app.presenter.PeriodicalYearSubscriber;
import app.ebook.view.PeriodicalYearView;
import app.rx.RxHelper;
import app.ui.adapter.FragmentTitlePagerAdapter;
import app.util.ToastUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import app.util.CommonUtils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * 杂志列表
 */
public class AllMagazineActivity extends BaseActivity<BookSourcePresenter> implements PeriodicalYearView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_all_magazine;
    }
    public XTabLayout xTablayout;

    public ViewPager viewPager;


    /**
     * Receives clicks from both bound views and tells them apart by id: back closes the screen,
     * and the search box opens SearchActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.searchContent:
                CommonUtils.startActivity(activity, SearchActivity.class);
                break;


        }
    }

    @Override
    public void initData() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.white);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.navigationBarColor(R.color.white);
        statusBar.navigationBarDarkIcon(true, 0.2f);
        statusBar.init();

        showLoadingDialog();
        // load the year list, bound to the activity lifecycle
        BookSourcePresenter bookSourcePresenter = presenter;
        // applySchedulers wraps the raw API flowable, and bindUntilEvent ties the stream to the
        // view's lifecycle subject so that it ends at the DESTROY event.
        Flowable<PeriodicalYearListBean> observable = RxHelper.applySchedulers(bookSourcePresenter.api.api.getPeriodicalYearList())
                .compose(CommonUtils.<PeriodicalYearListBean, ActivityEvent>bindUntilEvent(bookSourcePresenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
        PeriodicalYearSubscriber subscriber = new PeriodicalYearSubscriber(bookSourcePresenter, bookSourcePresenter.view);
        observable.subscribe(subscriber);
        bookSourcePresenter.addSubscribe(subscriber);
    }

    @Override
    public void initInjector() {
        // initData dereferences presenter, so this must have run before it.
        ApiServiceImpl apiService = ((ActivityComponentImpl) getActivityComponent()).appComponent.getDataManager();
        CommonUtils.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new BookSourcePresenter(apiService);
    }

    @Override
    public void showYearList(PeriodicalYearListBean bean) {
        dismissDialog();
        // Only code 200 builds the pages; any other code just shows the server message in a
        // one-second toast.
        if (bean.getCode() == 200) {
            List<String> titles = new ArrayList<>();
            List<Fragment> fragments = new ArrayList<>();
            // The "全部" (all) tab always comes first, followed by the years in response order. With
            // two years returned there are three tabs and three pages.
            titles.add("全部");
            titles.addAll(bean.getData());
            // One fragment is created per title in the same order, so tab index i and page index i
            // refer to the same entry.
            for (String item : titles) {
                fragments.add(YearManagerFragment.newInstance(item));
            }
            FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager());
            adapter.titles = titles;
            adapter.fragments = fragments;

            ViewPager pager = findViewById(R.id.viewPager);
            pager.setAdapter(adapter);
            // Keeps up to four pages on each side of the current one alive, so swiping between
            // nearby years does not recreate their fragments.
            pager.setOffscreenPageLimit(4);

            XTabLayout tabLayout = findViewById(R.id.xTablayout);
            tabLayout.setupWithViewPager(pager);
            tabLayout.setupWithViewPager(pager);

        } else {
            ToastUtil.show(bean.getMsg(), 1000);
        }
    }
}
