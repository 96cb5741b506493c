package com.wc.ebook.view.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.wc.ebook.R;
import com.wc.ebook.base.SimpleActivity;
import com.wc.ebook.model.event.SelectTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: 首页、期刊、阅览室、我的四个标签, 各标签的页面在 fl_content 中显示/隐藏; 粘性 SelectTabEvent 切换标签
 */
public class MainActivity extends SimpleActivity {

    public RadioGroup tabs;
    public int currentTab;

    /**
     * The fragment of each tab (0 首页, 1 期刊, 2 阅览室, 3 我的), set in initData; a tab without
     * one shows nothing.
     */
    public Fragment[] fragments = new Fragment[4];

    /**
     * The fragment now shown in fl_content, or null.
     */
    public Fragment shownFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        fragments[0] = new com.wc.ebook.view.fragment.HomeFragment();
        fragments[1] = new com.wc.ebook.view.fragment.NewMagazineFragment();
        fragments[2] = new com.wc.ebook.view.fragment.NewFragment();
        fragments[3] = new com.wc.ebook.view.fragment.MyFragment();
        tabs = findViewById(R.id.rg_tab);
        tabs.setOnCheckedChangeListener((group, checkedId) -> selectFragment(group.indexOfChild(findViewById(checkedId))));
        showTab(0);
        EventBus.getDefault().register(this);
    }

    public void showTab(int tab) {
        ((RadioButton) tabs.getChildAt(tab)).setChecked(true);
    }

    /**
     * Shows the tab's fragment in fl_content (added the first time, shown after that) and hides
     * the one shown before.
     */
    public void selectFragment(int tab) {
        currentTab = tab;
        Fragment fragment = fragments[tab];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shownFragment != null && shownFragment != fragment) {
            transaction.hide(shownFragment);
        }
        if (fragment != null) {
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.fl_content, fragment, "tab" + tab);
            }
        }
        transaction.commitAllowingStateLoss();
        shownFragment = fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSelectTab(SelectTabEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        showTab(event.tab);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
