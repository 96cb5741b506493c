package com.wc.ebook.view.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wc.ebook.R;
import com.wc.ebook.base.SimpleActivity;
import com.wc.ebook.model.event.SelectTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: 首页、期刊、阅览室、我的四个标签; 粘性 SelectTabEvent 切换标签
 */
public class MainActivity extends SimpleActivity {

    public RadioGroup tabs;
    public int currentTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        tabs = findViewById(R.id.rg_tab);
        tabs.setOnCheckedChangeListener((group, checkedId) -> currentTab = group.indexOfChild(findViewById(checkedId)));
        showTab(0);
        EventBus.getDefault().register(this);
    }

    public void showTab(int tab) {
        ((RadioButton) tabs.getChildAt(tab)).setChecked(true);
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
