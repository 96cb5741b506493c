/*
 * Shows the user's collections in two tabs, a ViewPager holding CollectionNewFragment and
 * CollectionArticleFragment under an XTabLayout. The edit button toggles its label between 编辑 and
 * 取消 and posts an EventBus event whose type depends on that label and on currentPosition, which
 * the page listener keeps current. Changing pages resets the label and posts the type the 取消
 * branch would post for the new page. While resumed the activity is registered on the bus, and it
 * answers event type "11" by resetting the label and posting type "1".
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.event.EventBusCarrier;
import com.wc.ebook.view.fragment.CollectionArticleFragment;
import com.wc.ebook.view.fragment.CollectionNewFragment;

import net.ellazo.ApiServiceImpl;
import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import app.presenter.CatalogPresenter;
import app.ebook.view.PassiveView;
import app.ui.adapter.FragmentTitlePagerAdapter;

import com.gyf.immersionbar.ImmersionBar;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏页面
 */
public class CollectionActivity extends BaseActivity<CatalogPresenter> implements PassiveView {
    public Button btnEdit;
    public XTabLayout tabLayout;
    public ViewPager vpCollection;

    /**
     * titles and fragments are paired by index, so both lists need the same length and order;
     * index 0 pairs 课程 with CollectionNewFragment.
     */
    public List<String> titles = new ArrayList<>();
    /**
     * Index of the selected page; it starts at 0 to match setCurrentItem(0) in initData and is
     * changed only by PageChangeListener.
     */
    public int currentPosition = 0;
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentTitlePagerAdapter pagerAdapter;

    /**
     * 初始化页面
     */
    @Override
    public void initData() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.my_top);
        statusBar.navigationBarColor(R.color.white);
        statusBar.init();

        titles.add("课程");
        titles.add("文章");
        fragments.add(new CollectionNewFragment());
        fragments.add(new CollectionArticleFragment());
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager());
        pagerAdapter.titles = titles;
        pagerAdapter.fragments = fragments;
        // With two titles the offscreen limit set below is 2, so neither page is dropped while the
        // other is shown.
        vpCollection.setAdapter(pagerAdapter);
        //默认显示第一个界面
        vpCollection.setCurrentItem(0, false);
        //默认缓存页面个数
        vpCollection.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(vpCollection);
        // Every page change goes to PageChangeListener, which keeps currentPosition and the edit
        // label in step.
        vpCollection.setOnPageChangeListener(new PageChangeListener());
    }


    /**
     * 返回值 layoutId
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    /**
     * 创建 Presenter
     */
    @Override
    public void initInjector() {
        ApiServiceImpl repository = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(repository, "Cannot return null from a non-@Nullable component method");
        presenter = new CatalogPresenter(repository);
    }

    /**
     * Receives clicks on btn_back and btn_edit from CollectionActivity_ViewBinding.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_edit:
                // The label is the only record of edit state. From 编辑 it switches to 取消 and posts
                // "2" on page 0 or "3" otherwise; from 取消 it switches back and posts "4" or "5".
                // For example, on the 文章 tab a first click posts "3" and a second click posts "5".
                if (btnEdit.getText().toString().equals("编辑")) {
                    btnEdit.setText("取消");
                    if (currentPosition == 0) {
                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType("2");
                        EventBus.getDefault().post(carrier);
                    } else {
                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType("3");
                        EventBus.getDefault().post(carrier);
                    }
                } else {
                    btnEdit.setText("编辑");
                    if (currentPosition == 0) {
                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType("4");
                        EventBus.getDefault().post(carrier);
                    } else {
                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType("5");
                        EventBus.getDefault().post(carrier);
                    }
                }
                break;
        }
    }

    /**
     * Tracks the selected page: onPageSelected stores the index, resets the label to 编辑 and posts
     * "4" for page 0 or "5" otherwise, the same types the 取消 branch of onClick posts for that
     * page.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        public PageChangeListener() {
        }

        @Override
        public void onPageSelected(int i) {
            currentPosition = i;
            btnEdit.setText("编辑");
            if (i == 0) {
                EventBusCarrier carrier = new EventBusCarrier();
                carrier.setEventType("4");
                EventBus.getDefault().post(carrier);
            } else {
                EventBusCarrier carrier = new EventBusCarrier();
                carrier.setEventType("5");
                EventBus.getDefault().post(carrier);
            }
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Registration lasts only from onResume to onPause, so handleEvent receives nothing while the
     * activity is paused or stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * As a sticky subscriber it also receives the most recent sticky EventBusCarrier when the
     * activity registers in onResume. getEventType must not be null, since equals is called on it;
     * only type "11" is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void handleEvent(EventBusCarrier event) {
        if (event.getEventType().equals("11")) {
            btnEdit.setText("编辑");
            EventBusCarrier carrier = new EventBusCarrier();
            carrier.setEventType("1");
            EventBus.getDefault().post(carrier);
        }
    }
}
