/*
 * Shows a grid of VIP recharge packages and starts a payment for the chosen one through WeChat or
 * Alipay. initData builds the four-column grid and requests the package list, and the reply is
 * appended to the adapter in showRechargeList. Tapping a package stores its month count, points,
 * charged price and id in fields, which the recharge button later hands to the presenter's
 * payByWeixin or payByAlipay. The order replies come back through the PaymentView callbacks:
 * showWeixinPay sends a PayReq to WeChat, while showAliPay runs the Alipay task on a worker thread
 * and posts its result to handler2. handler2 then opens the result screen on the main thread.
 */
package com.wc.ebook.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.AliPayBean;
import com.wc.ebook.model.bean.RechargeListBean;
import com.wc.ebook.model.bean.WeixinPayBean;
import com.wc.ebook.model.event.EventBusCarrier;
import com.wc.ebook.wxapi.WXPayEntryActivity;

import app.component.ActivityComponentImpl;
import app.ebook.view.PaymentView;
import app.presenter.PaymentPresenter;
import app.presenter.RechargeListCallback;
import app.ui.adapter.RechargeAdapter;
import app.ui.listeners.RechargeCancelListener;
import app.ui.listeners.RechargeClickListener;
import app.util.GridSpacingItemDecoration;
import app.rx.RxHelper;
import app.ui.dialog.CustomDialog;
import app.util.CommonUtils;
import app.util.SetMealUtils;
import app.util.ToastUtil;
import io.reactivex.Flowable;
import net.ellazo.ApiServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Behaviour of the recharge button depends on vipType from the launching intent: 0 pays at once, 1
 * shows a confirmation dialog first, and any other value makes the button do nothing.
 */
public class RechargeActivity extends BaseActivity<PaymentPresenter> implements PaymentView {


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_zfbs)
    public ImageView ivZfbs;
    @BindView(R.id.iv_wxs)
    public ImageView ivWxs;
    /**
     * Empty until a package is tapped; the recharge button tests it to tell whether any package
     * has been chosen.
     */
    public String selectedPrice = "";
    public RechargeAdapter rechargeAdapter;
    public List<RechargeListBean.DataBean> rechargeList = new ArrayList<>();
    /**
     * 1 selects WeChat and 2 selects Alipay, as set by the two row clicks; starting at 2 means
     * Alipay is used unless the WeChat row is tapped.
     */
    public int payType = 2;
    public int rechargeId;
    public String integral;
    public IWXAPI wxApi;
    public int month;
    public int vipType;
    /**
     * The amount actually charged, sent to the presenter as text through price + "", so 25.0f goes
     * out as "25.0".
     */
    public float price;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.my_top);
        statusBar.navigationBarColor(R.color.white);
        statusBar.init();
        // getExtras() must return a bundle, so the caller has to put extras on the intent; if the
        // vipType key is missing, getInt gives 0, the ordinary-user path.
        vipType = getIntent().getExtras().getInt("vipType");
        // The same api object is later used by showWeixinPay to send the pay request.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

        rechargeAdapter = new RechargeAdapter(rechargeList);
        // Four packages per row; the decoration on the next line is given the same column count of
        // 4.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 13, false));
        recyclerView.setAdapter(rechargeAdapter);
        // The dialog stays up until showRechargeList calls dismissDialog.
        showLoadingDialog();
        // Load the recharge packages
        PaymentPresenter paymentPresenter = presenter;
        // The list request gets its schedulers from RxHelper, and RechargeListCallback is built
        // from the presenter and its view; addSubscribe then registers the callback with the
        // presenter.
        Flowable<RechargeListBean> rechargeListRequest = RxHelper.applySchedulers(paymentPresenter.api.api.getVipRechargeList());
        RechargeListCallback callback = new RechargeListCallback(paymentPresenter, paymentPresenter.view);
        rechargeListRequest.subscribe(callback);
        paymentPresenter.addSubscribe(callback);
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Stores the tapped position on the adapter and redraws every item, so the old
                // highlight is cleared and the new one is shown.
                rechargeAdapter.selected = true;
                rechargeAdapter.selectedPosition = position;
                rechargeAdapter.notifyDataSetChanged();
                // selectedPrice only marks that a choice exists; the amount sent for payment is
                // taken from price below.
                selectedPrice = rechargeAdapter.getData().get(position).getPrice() + "";
                // Double.toString always yields a decimal form, so 100 points is sent as "100.0".
                integral = Double.toString(rechargeAdapter.getData().get(position).getIntegral());
                //月份
                month = rechargeAdapter.getData().get(position).getMonth();
                // Type 0 packages charge their list price and any other type charges nowPrice; for
                // example, a type 1 package with price 30 and nowPrice 25 charges 25.
                if (rechargeAdapter.getData().get(position).getType() == 0) {
                    price = rechargeAdapter.getData().get(position).getPrice();
                } else {
                    price = rechargeAdapter.getData().get(position).getNowPrice();
                }
                rechargeId = rechargeAdapter.getData().get(position).getRechargeId();

            }
        });
    }

    @Override
    public void initInjector() {
        // The data manager comes from the app component behind the activity component and is
        // checked for null before the presenter is built on it.
        ApiServiceImpl dataManager = ((ActivityComponentImpl) getActivityComponent()).appComponent.getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new PaymentPresenter(dataManager);
    }

    /**
     * A single handler serves six views; the view id picks the action.
     */
    @OnClick({R.id.btn_back, R.id.s_recharge, R.id.btn_history, R.id.rl_zfb, R.id.rl_wx, R.id.tv_gz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_history:
                CommonUtils.startActivity(RechargeActivity.this, RechargeHistoryActivity.class);
                break;
            case R.id.rl_zfb:
                // Each payment row sets payType and swaps the two check icons, so only the tapped
                // row shows as selected.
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
                // Only vipType 0 and 1 have a branch here.
                switch (vipType) {
                    case 0: //普通用户
                        // Stops with a toast if no package was tapped yet, because month, price,
                        // rechargeId and integral are set only by the item listener.
                        if (SetMealUtils.isEmpty(selectedPrice)) {
                            ToastUtil.show("请选择套餐", 1000);
                            return;
                        }
                        if (payType == 1) {
                            // WeChat payment needs the WeChat app on the device; without it, a
                            // toast is shown and no order is requested.
                            if (CommonUtils.isWeChatInstalled(this)) {
                                // The dialog is closed by showWeixinPay, or by showAliPay for the
                                // Alipay branch.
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
                    case 1://vip用户
                        // Existing VIP members get a confirmation dialog; its two buttons receive
                        // listeners built from this activity and the dialog, and this branch
                        // starts no payment itself.
                        CustomDialog customDialog = new CustomDialog(activity);
                        customDialog.titleView.setText("提示");
                        customDialog.messageView.setText("您已经是VIP会员，是否继续充值!");
                        // All four dialog texts share one color; the title is set to size 16 and
                        // the rest to 14.
                        customDialog.confirmButton.setTextColor(getResources().getColor(R.color.colordialog));
                        customDialog.cancelButton.setTextColor(getResources().getColor(R.color.colordialog));
                        customDialog.titleView.setTextColor(getResources().getColor(R.color.colordialog));
                        customDialog.messageView.setTextColor(getResources().getColor(R.color.colordialog));
                        customDialog.confirmButton.setTextSize(14);
                        customDialog.cancelButton.setTextSize(14);
                        customDialog.titleView.setTextSize(16);
                        customDialog.messageView.setTextSize(14);
                        customDialog.confirmButton.setOnClickListener(new RechargeClickListener(this, customDialog));
                        customDialog.cancelButton.setOnClickListener(new RechargeCancelListener(this, customDialog));
                        customDialog.show();
                        break;
                }
                break;
            case R.id.tv_gz:
                Bundle bundle = new Bundle();
                // AgreementActivity receives isType 4 in its bundle.
                bundle.putInt("isType",4);
                CommonUtils.startActivity(this,AgreementActivity.class,bundle);
                break;
        }
    }

    @Override
    public void showRechargeList(RechargeListBean rechargeListBean) {
        // Closes the dialog opened in initData before checking the reply code.
        dismissDialog();
        if (rechargeListBean.getCode() == 200) {
            // addData appends rather than replaces, so each successful reply adds its packages to
            // those already shown.
            rechargeAdapter.addData(rechargeListBean.getData());
            rechargeAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(rechargeListBean.getMsg(), 1000);
        }
    }

    @Override
    public void showWeixinPay(WeixinPayBean weixinPayBean) {
        // A 200 reply with a null result only closes the dialog; otherwise every field of the
        // result is copied into the PayReq.
        dismissDialog();
        if (weixinPayBean.getCode() == 200) {
            if (weixinPayBean.getResult() != null) {
                PayReq req = new PayReq();
                req.appId = weixinPayBean.getResult().getAppId();
                req.partnerId = weixinPayBean.getResult().getPartnerId();
                req.prepayId = weixinPayBean.getResult().getPrepayId();
                req.nonceStr = weixinPayBean.getResult().getNonceStr();
                req.timeStamp = weixinPayBean.getResult().getTimeStamp();
                req.packageValue = weixinPayBean.getResult().getPackageValue();
                req.sign = weixinPayBean.getResult().getSign();
                req.extData = "";
                // Hand the pay request to WeChat the way the SDK's sendReq does
                wxApi.sendReq(req);
            }
        } else {
            ToastUtil.show(weixinPayBean.getMsg(), 1000);
        }
    }

    @Override

    public void showAliPay(AliPayBean aliPayBean) {
        // payV2 returns its result map only when the Alipay flow is over, so it runs on a new
        // thread, and the map is posted to handler2 with what set to 1 to get back to the main
        // thread.
        dismissDialog();
        if (aliPayBean.getCode() == 200) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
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
     * The no-argument Handler constructor binds it to the looper of the thread that builds the
     * activity, the main thread, so the screen changes below run there; what 1 carries the Alipay
     * result, and what 2 closes this screen.
     */
    public Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String resultStatus = null;
                    String memo = null;
                    String result = null;
                    // The result map is scanned for three keys, and only resultStatus decides the
                    // branch below.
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
                    // A resultStatus of "9000" opens the result screen with isSuccess true; any
                    // other status, or a null map that leaves the status null, opens the same
                    // screen with isSuccess false.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isSuccess", true);
                        Activity activity = RechargeActivity.this.activity;
                        Intent intent = new Intent(activity, WXPayEntryActivity.class);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.finish();
                        // Both branches post the events "2" and "1" after finishing, so
                        // subscribers are notified whether or not the payment succeeded.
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
                    // Drops the activity from the shared CommonUtils.activities list before
                    // finishing it, and skips both steps when the activity field is null.
                    Activity activity = RechargeActivity.this.activity;
                    if (activity != null) {
                        CommonUtils.activities.remove(activity);
                        activity.finish();
                    }
                    break;
            }
        }
    };


}
