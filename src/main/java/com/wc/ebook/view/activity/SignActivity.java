/*
 * Shows the user's sign-ins for the current month on a calendar, lets them sign in today, and
 * pages through their points history below. Two presenters share one ApiServiceImpl.
 * UserSignPresenter loads the month's sign-ins into showSignList. IntegralRecordPresenter, whose
 * view this activity sets and clears itself, loads records into showIntegralRecords. The page
 * field names the page last requested, and showIntegralRecords reads it to choose between
 * replacing and appending. Pull-to-refresh and a successful sign-in both reload page 1.
 */
package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.IntegralRecordBean;
import com.wc.ebook.model.bean.UserSignListBean;
import com.wc.ebook.model.event.EventBusCarrier;
import com.wc.ebook.view.widget.SimpleMonthView;
import com.wc.ebook.view.widget.SimpleWeekView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.component.ActivityComponentImpl;
import app.ebook.view.IntegralRecordView;
import app.ebook.view.UserSignView;
import app.presenter.IntegralRecordPresenter;
import app.presenter.UserSignInfoCallback;
import app.presenter.UserSignPresenter;
import app.rx.RxHelper;
import app.ui.adapter.IntegralRecordAdapter;
import app.util.CommonUtils;
import app.util.ToastUtil;
import io.reactivex.Flowable;
import net.ellazo.ApiServiceImpl;

/**
 * 签到: 本月签到过的日子标在日历上, 今天签到得积分; 下面是积分记录, 上拉加载下一页
 */
public class SignActivity extends BaseActivity<UserSignPresenter> implements UserSignView, IntegralRecordView {

    /**
     * Records per request, passed with the page number by loadRecords.
     */
    public static final int PAGE_SIZE = 10;

    public CalendarView calendarView;
    public TextView tvMonth;
    public TextView tvIntegralCount;
    public TextView tvSign;
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * 积分记录; 视图由本页自己挂上和取下
     */
    public IntegralRecordPresenter integralRecordPresenter;
    public IntegralRecordAdapter adapter;
    public List<IntegralRecordBean.DataBean> records = new ArrayList<>();
    /**
     * 1-based and set before each request, so it names the page whose answer is awaited.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initInjector() {
        ApiServiceImpl dataManager = ((ActivityComponentImpl) getActivityComponent()).appComponent.getDataManager();
        presenter = new UserSignPresenter(dataManager);
        integralRecordPresenter = new IntegralRecordPresenter(dataManager);
        // The second presenter gets its view directly here, and onDestroy detaches it.
        integralRecordPresenter.view = this;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.my_top)
                .navigationBarColor(R.color.white)
                .init();
        calendarView.setMonthView(SimpleMonthView.class);
        calendarView.setWeekView(SimpleWeekView.class);
        // sign_month is formatted with the calendar's current year and month as two integers.
        tvMonth.setText(getString(R.string.sign_month, calendarView.getCurYear(), calendarView.getCurMonth()));
        adapter = new IntegralRecordAdapter(records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A refresh reloads both the calendar marks and page 1 of the records.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadSigns();
                loadRecords(1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the current one. page is updated before the answer
                // arrives.
                loadRecords(page + 1);
            }
        });
        // The loading dialog is closed by showSignList; showIntegralRecords does not close it.
        showLoadingDialog();
        loadSigns();
        loadRecords(1);
    }

    /**
     * 本月的签到 (signTime 为 yyyy-MM)
     */
    public void loadSigns() {
        // %02d pads the month, so month 3 becomes "03". Locale.ROOT keeps ASCII digits whatever
        // the device locale is.
        presenter.loadUserSigns(String.format(Locale.ROOT, "%d-%02d", calendarView.getCurYear(), calendarView.getCurMonth()));
    }

    public void loadRecords(int page) {
        this.page = page;
        integralRecordPresenter.loadIntegralRecords(page, PAGE_SIZE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_sign:
                showLoadingDialog();
                // Subscribes the sign request directly on the presenter's api, composed with a
                // transformer bound to the DESTROY event of getLifecycleSubject. The callback is
                // handed to the presenter's addSubscribe.
                UserSignPresenter p = presenter;
                Flowable<CommonInfo> flowable = RxHelper.applySchedulers(p.api.api.addUserSign())
                        .compose(CommonUtils.<CommonInfo, ActivityEvent>bindUntilEvent(getLifecycleSubject(), ActivityEvent.DESTROY));
                UserSignInfoCallback callback = new UserSignInfoCallback(p, p.view);
                flowable.subscribe(callback);
                p.addSubscribe(callback);
                break;
        }
    }

    @Override
    public void showSignList(UserSignListBean bean) {
        dismissDialog();
        // On failure the previous marks and points count stay on screen.
        if (bean.getCode() != 200) {
            ToastUtil.show(bean.getMsg(), 1000);
            return;
        }
        tvIntegralCount.setText(bean.getData().getIntegralCount() + "");
        // Keyed by each day's toString(), the key form setSchemeDate takes. A repeated day just
        // overwrites its entry.
        Map<String, Calendar> schemes = new HashMap<>();
        boolean signedToday = false;
        for (UserSignListBean.DataBean.UserIntegralSignEntityListBean sign : bean.getData().getUserIntegralSignEntityList()) {
            // signTime: yyyy-MM-dd
            String[] date = sign.getSignTime().substring(0, 10).split("-");
            Calendar day = new Calendar();
            // The parts are parsed as plain integers, so "05" becomes day 5 and can equal
            // getCurDay. Only the first 10 characters of signTime are read, so anything after the
            // date is ignored.
            day.setYear(Integer.parseInt(date[0]));
            day.setMonth(Integer.parseInt(date[1]));
            day.setDay(Integer.parseInt(date[2]));
            day.setScheme(getString(R.string.signed));
            schemes.put(day.toString(), day);
            // Once any entry matches today's year, month and day, this stays true.
            signedToday |= day.getYear() == calendarView.getCurYear() && day.getMonth() == calendarView.getCurMonth()
                    && day.getDay() == calendarView.getCurDay();
        }
        calendarView.setSchemeDate(schemes);
        // Only the label changes here; tv_sign's click handling is not touched.
        tvSign.setText(signedToday ? R.string.signed_today : R.string.sign_today);
    }

    /**
     * 签到的结果: 成功后重新读取签到和积分记录, 并通知"我的"页刷新积分
     */
    @Override
    public void onSigned(CommonInfo info) {
        dismissDialog();
        ToastUtil.show(info.getMsg(), 1000);
        // Reloading from page 1 drops any later pages that were loaded.
        if (info.getCode() == 200) {
            loadSigns();
            loadRecords(1);
            EventBus.getDefault().post(new EventBusCarrier("1"));
        }
    }

    @Override
    public void showIntegralRecords(IntegralRecordBean bean) {
        // Both spinners are finished before the code check, whichever request this answers, so
        // they stop on failure too.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (bean.getCode() != 200) {
            ToastUtil.show(bean.getMsg(), 1000);
            return;
        }
        // Page 1 replaces the list and later pages append. Example: if page 2 comes back empty,
        // page drops back to 1, so the next load-more asks for page 2 again; appending the empty
        // list changes nothing.
        if (page == 1) {
            records.clear();
        } else if (bean.getData().isEmpty()) {
            // 没有更多了, 下次仍从这一页之后取
            page--;
        }
        records.addAll(bean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter that was attached in initInjector before the base teardown runs.
        integralRecordPresenter.detachView();
        super.onDestroy();
    }
}
