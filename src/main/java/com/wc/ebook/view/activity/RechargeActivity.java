package com.wc.ebook.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.AliPayBean;
import com.wc.ebook.model.bean.RechargeListBean;
import com.wc.ebook.model.bean.WeixinPayBean;
import com.wc.ebook.model.event.EventBusCarrier;
import com.wc.ebook.wxapi.WXPayEntryActivity;

import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import app.ebook.core.model.data.DataManager;
import app.ebook.view.PaymentView;
import app.ebook.core.mvp.presenter.PaymentPresenter;
import app.presenter.RechargeListCallback;
import app.ui.adapter.RechargeAdapter;
import app.ui.listeners.RechargeCancelListener;
import app.ui.listeners.RechargeClickListener;
import app.ebook.core.util.GridSpacingItemDecoration;
import app.ebook.core.util.SetMealUtils;
import app.ebook.core.util.ToastUtil;
import e.i.a.a.n1.r.e_2;
import e.j.a.j_2;
import app.util.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Recharge screen: the user picks a package from a four-column grid and a payment channel, then
 * pays. vipType from the launching intent decides whether a confirm dialog comes first.
 */
public class RechargeActivity extends BaseActivity<PaymentPresenter> implements PaymentView {


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_zfbs)
    public ImageView ivZfbs;
    @BindView(R.id.iv_wxs)
    public ImageView ivWxs;
    /**
     * Empty until a package is tapped. The recharge button tests this emptiness to tell whether a
     * package was chosen; the amount actually sent comes from price.
     */
    public String selectedPrice = "";
    public RechargeAdapter rechargeAdapter;
    public List<RechargeListBean.DataBean> rechargeList = new ArrayList<>();
    /**
     * 2 sends payment through payByAlipay and 1 through payByWeixin. The screen starts at 2 until
     * a channel row is tapped.
     */
    public int payType = 2;
    public int rechargeId;
    public String integral;
    public e.p.b.a.f.b_2 wxApi;
    public int month;
    public int vipType;
    /**
     * Sent to the presenter as text, so a package priced 30 goes out as "30.0".
     */
    public float price;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * Needs presenter already set, since the package request below goes through it.
     */
    @Override
    public void initData() {
        j_2 statusBar = j_2.b(this);
        statusBar.a(true);
        statusBar.b(R.color.my_top);
        statusBar.a(R.color.white);
        statusBar.c();
        // The launching intent must carry extras with "vipType". Only 0 and 1 make the recharge
        // button do anything.
        vipType = getIntent().getExtras().getInt("vipType");
        wxApi = e_2.a(this, "YOUR_WX_APP_ID", true);

        rechargeAdapter = new RechargeAdapter(rechargeList);
        // The span count must stay equal to the 4 passed to GridSpacingItemDecoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.a(new GridSpacingItemDecoration(4, 13, false));
        recyclerView.setAdapter(rechargeAdapter);
        // The dismissDialog at the start of showRechargeList closes this for success and error
        // codes alike.
        showLoadingDialog();
        // Load the recharge packages
        PaymentPresenter paymentPresenter = presenter;
        g.a.c_2 rechargeListRequest = e.c.a.a.a_2.a(paymentPresenter.dataManager.apiService.getRechargeList());
        RechargeListCallback callback = new RechargeListCallback(paymentPresenter, paymentPresenter.view);
        rechargeListRequest.a((m.b.b_2) callback);
        paymentPresenter.addSubscribe(callback);
        // Tapping a package records everything the payment call needs. Tapping another package
        // overwrites all of it.
        rechargeAdapter.h = new e.g.a.c.a.b_2.c_2() {
            @Override
            public void a(e.g.a.c.a.b_2 baseQuickAdapter, View view, int position) {
                rechargeAdapter.isSelected = true;
                rechargeAdapter.selectedPosition = position;
                rechargeAdapter.a.a();
                selectedPrice = rechargeAdapter.z.get(position).getPrice() + "";
                // Sent as text, so an integral of 100 becomes "100.0".
                integral = Double.toString(rechargeAdapter.z.get(position).getIntegral());
                //月份
                month = rechargeAdapter.z.get(position).getMonth();
                // Type 0 packages charge their listed price; any other type charges the current
                // price instead.
                if (rechargeAdapter.z.get(position).getType() == 0) {
                    price = rechargeAdapter.z.get(position).getPrice();
                } else {
                    price = rechargeAdapter.z.get(position).getNowPrice();
                }
                rechargeId = rechargeAdapter.z.get(position).getRechargeId();

            }
        };
    }

    @Override
    public void initInjector() {
        DataManager dataManager = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).repositoryComponent).getDataManager();
        n_2.b(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new PaymentPresenter(dataManager);
    }

    /**
     * One handler serves every clickable view on the screen, and the bindings deliver clicks
     * through a debouncing listener.
     */
    @OnClick({R.id.btn_back, R.id.s_recharge, R.id.btn_history, R.id.rl_zfb, R.id.rl_wx, R.id.tv_gz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_history:
                n_2.a(RechargeActivity.this, RechargeHistoryActivity.class);
                break;
            case R.id.rl_zfb:
                payType = 2;
                ivZfbs.setImageResource(R.mipmap.icon_selection);
                ivWxs.setImageResource(R.mipmap.icon_unchecked);
                break;
            case R.id.rl_wx:
                payType = 1;
                ivWxs.setImageResource(R.mipmap.icon_selection);
                ivZfbs.setImageResource(R.mipmap.icon_unchecked);
                break;
            case R.id.s_recharge:
                // 0 pays straight away and 1 asks for confirmation in a dialog; any other value
                // does nothing.
                switch (vipType) {
                    case 0: //普通用户
                        // No package has been tapped yet, so there is no amount or id to send.
                        if (SetMealUtils.isEmpty(selectedPrice)) {
                            ToastUtil.show("请选择套餐", 1000);
                            return;
                        }
                        if (payType == 1) {
                            if (n_2.d(this)) {
                                showLoadingDialog();
                                presenter.payByWeixin(month, payType, price + "", rechargeId, integral);
                            } else {
                                ToastUtil.show("未安装微信，请安装后使用", 1000);
                            }

                        } else if (payType == 2) {
                            showLoadingDialog();
                            presenter.payByAlipay(month, payType, price + "", rechargeId, integral);
                        }
                        break;
                    // Members must confirm before recharging again. The dialog buttons run
                    // RechargeClickListener and RechargeCancelListener.
                    case 1://vip用户
                        e.r.b.n.k.f_2 customDialog = new e.r.b.n.k.f_2(activity);
                        customDialog.f.setText("提示");
                        customDialog.c.setText("您已经是VIP会员，是否继续充值!");
                        customDialog.d.setTextColor(getResources().getColor(R.color.colordialog));
                        customDialog.e_4.setTextColor(getResources().getColor(R.color.colordialog));
                        customDialog.f.setTextColor(getResources().getColor(R.color.colordialog));
                        customDialog.c.setTextColor(getResources().getColor(R.color.colordialog));
                        customDialog.d.setTextSize(14);
                        customDialog.e_4.setTextSize(14);
                        customDialog.f.setTextSize(16);
                        customDialog.c.setTextSize(14);
                        customDialog.d.setOnClickListener(new RechargeClickListener(this, customDialog));
                        customDialog.e_4.setOnClickListener(new RechargeCancelListener(this, customDialog));
                        customDialog.show();
                        break;
                }
                break;
            case R.id.tv_gz:
                Bundle bundle = new Bundle();
                bundle.putInt("isType",4);
                n_2.a(this,AgreementActivity.class,bundle);
                break;
        }
    }

    @Override
    public void showRechargeList(RechargeListBean rechargeListBean) {
        dismissDialog();
        // Only code 200 fills the grid. Any other code shows the server message and leaves the
        // grid as it was.
        if (rechargeListBean.getCode() == 200) {
            rechargeAdapter.a(rechargeListBean.getData());
            rechargeAdapter.a.a();
        } else {
            ToastUtil.show(rechargeListBean.getMsg(), 1000);
        }
    }

    @Override
    public void showWeixinPay(WeixinPayBean weixinPayBean) {
        dismissDialog();
        if (weixinPayBean.getCode() == 200) {
            // A 200 reply without a result only closes the dialog, and nothing is sent to WeChat.
            if (weixinPayBean.getResult() != null) {
                e.p.b.a.e.b_2 req = new e.p.b.a.e.b_2();
                req.c = weixinPayBean.getResult().getAppId();
                req.d = weixinPayBean.getResult().getPartnerId();
                req.e = weixinPayBean.getResult().getPrepayId();
                req.f = weixinPayBean.getResult().getNonceStr();
                req.g = weixinPayBean.getResult().getTimeStamp();
                req.h = weixinPayBean.getResult().getPackageValue();
                req.i = weixinPayBean.getResult().getSign();
                req.j = "";
                // Hand the pay request to WeChat the way the SDK's sendReq does
                e.p.b.a.f.a_2 wxApiImpl = (e.p.b.a.f.a_2) wxApi;
                // Throws once the API object has been detached instead of returning quietly.
                if (wxApiImpl.d) {
                    throw new IllegalStateException("sendReq fail, WXMsgImpl has been detached");
                }
                Context context = wxApiImpl.a;
                boolean checkSignature = wxApiImpl.c;
                boolean signatureValid;
                // With signature checking off, the check is skipped entirely, even when WeChat is
                // not installed.
                if (!checkSignature) {
                    Log.d("MicroMsg.SDK.WXMsgImplComm", "ignore wechat app signature validation");
                    signatureValid = true;
                } else {
                    signatureValid = false;
                    PackageInfo packageInfo = null;
                    try {
                        // 64: PackageManager.GET_SIGNATURES
                        packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 64);
                    } catch (Exception ex) {
                        // WeChat is not installed, the signature check fails
                    }
                    // A missing package leaves signatureValid false, which ends in the "signature
                    // check failed" log.
                    if (packageInfo != null) {
                        signatureValid = e_2.a(context, packageInfo.signatures, checkSignature);
                    }
                }
                String errorMessage;
                if (!signatureValid) {
                    errorMessage = "sendReq failed for wechat app signature check failed";
                } else {
                    if (req.a()) {
                        Log.i("MicroMsg.SDK.WXApiImplV10", "sendReq, req type = " + 5);
                        Bundle bundle = new Bundle();
                        req.b(bundle);
                        // The pay entry class name is looked up once, first through e.p.b.a.f.d_2
                        // and then in WeChat's application metadata. It is kept in a static field,
                        // so later requests skip both lookups.
                        if (e.p.b.a.f.a_2.e_4 == null) {
                            e.p.b.a.f.a_2.e_4 = new e.p.b.a.f.d_2(context).getString("_wxapp_pay_entry_classname_", null);
                            Log.d("MicroMsg.SDK.WXApiImplV10", "pay, set wxappPayEntryClassname = " + e.p.b.a.f.a_2.e_4);
                            if (e.p.b.a.f.a_2.e_4 == null) {
                                try {
                                    // 128: PackageManager.GET_META_DATA
                                    e.p.b.a.f.a_2.e_4 = context.getPackageManager().getApplicationInfo("com.tencent.mm", 128).metaData
                                            .getString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", null);
                                } catch (Exception ex) {
                                    Log.e("MicroMsg.SDK.WXApiImplV10", "get from metaData failed : " + ex.getMessage());
                                }
                            }
                            // Without a class name the request is dropped with only a log line.
                            // The loading dialog is already closed, so the user sees no message.
                            if (e.p.b.a.f.a_2.e_4 == null) {
                                Log.e("MicroMsg.SDK.WXApiImplV10", "pay fail, wxappPayEntryClassname is null");
                                return;
                            }
                        }
                        e.p.b.a.a.a_2 args = new e.p.b.a.a.a_2();
                        args.f = bundle;
                        args.a = "com.tencent.mm";
                        args.b = e.p.b.a.f.a_2.e_4;
                        e_2.a(context, args);
                        return;
                    }
                    errorMessage = "sendReq checkArgs fail";
                }
                // Signature and argument failures are only logged and are never shown to the user.
                Log.e("MicroMsg.SDK.WXApiImplV10", errorMessage);
            }
        } else {
            ToastUtil.show(weixinPayBean.getMsg(), 1000);
        }
    }

    @Override

    public void showAliPay(AliPayBean aliPayBean) {
        dismissDialog();
        // Only code 200 starts payment; otherwise the server message is shown.
        if (aliPayBean.getCode() == 200) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 does not return until the payment flow ends, so it runs on its own
                    // thread. The result goes back through handler2.
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    Map<String, String> result = alipay.payV2(aliPayBean.getOrderString(), true);
                    //使用这种发送消息的方法可以将支付请求放到子线程并获得返回值，从而根据返回值实现自己的操作。
                    Message msg = new Message();
                    msg.what = 1;//这中使用方法比较灵活，可根据msg.what的值来判断。再根据判断进行相关的页面跳转。
                    msg.obj = result;
                    handler2.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtil.show(aliPayBean.getMsg(), 1000);
        }
    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs there and may
     * start activities.
     */
    public Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String resultStatus = null;
                    String memo = null;
                    String result = null;
                    Map<String, String> result2 = (Map<String, String>) msg.obj;
                    if (result2 != null) {
                        for (String key : result2.keySet()) {
                            if (TextUtils.equals(key, "resultStatus")) {
                                resultStatus = result2.get(key);
                            } else if (TextUtils.equals(key, "result")) {
                                result = result2.get(key);
                            } else if (TextUtils.equals(key, "memo")) {
                                memo = result2.get(key);
                            }
                        }
                    }
                    // Only resultStatus "9000" counts as success. Any other value, a missing key
                    // or a null map gives isSuccess false.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isSuccess", true);
                        Activity activity = RechargeActivity.this.activity;
                        Intent intent = new Intent(activity, WXPayEntryActivity.class);
                        intent.putExtras(bundle);
                        // Both outcomes open WXPayEntryActivity, close this screen and post events
                        // "2" then "1". Only the isSuccess flag differs.
                        activity.startActivity(intent);
                        activity.finish();
                        EventBus.getDefault().post(new EventBusCarrier("2"));
                        EventBus.getDefault().post(new EventBusCarrier("1"));
                        /*支付成功时处理逻辑*/
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isSuccess", false);
                        Activity activity = RechargeActivity.this.activity;
                        Intent intent = new Intent(activity, WXPayEntryActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.finish();
                        EventBus.getDefault().post(new EventBusCarrier("2"));
                        EventBus.getDefault().post(new EventBusCarrier("1"));
                        /*支付失败处理逻辑*/
                    }
                    break;
                case 2:
                    Activity activity = RechargeActivity.this.activity;
                    if (activity != null) {
                        n_2.a.remove(activity);
                        activity.finish();
                    }
                    break;
            }
        }
    };


}
