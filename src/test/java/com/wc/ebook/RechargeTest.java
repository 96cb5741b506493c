/*
 * Drives the recharge screen through Robolectric against the test server that AppTest provides,
 * using the helpers inherited from it (open, click, text, waitFor, logIn, waitForToast). Each test
 * opens RechargeActivity with a vipType extra and waits for its two package rows. It then taps a
 * row and the pay button and checks the order stored in server.state, the toast or dialog shown,
 * and the result text of WXPayEntryActivity, where both channels end. PayTask and WXAPIFactory
 * answer unpaid unless a test calls answerPaid(true), and payingStaysOff switches both back after
 * every test.
 */
package com.wc.ebook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wc.ebook.app.App;
import com.wc.ebook.view.activity.AgreementActivity;
import com.wc.ebook.view.activity.RechargeActivity;
import com.wc.ebook.view.activity.RechargeHistoryActivity;
import com.wc.ebook.wxapi.WXPayEntryActivity;

import net.ellazo.client.ApiEndpoints;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State.Order;
import server.State.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeTest extends AppTest {

    /**
     * Runs after each test, so a test that turned a channel to paid cannot make a later test's
     * payment succeed.
     */
    @After
    public void payingStaysOff() {
        PayTask.answerPaid(false);
        WXAPIFactory.answerPaid(false);
    }

    /**
     * Registers a package under WeChat's package name in the shadow package manager, which lets
     * the screen's WeChat-installed check pass; without it the WeChat channel is refused with a
     * toast, as payingIsRefusedWithoutAPackageWithoutWeChatOrWithoutLogin shows.
     */
    static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(App.instance.getPackageManager()).installPackage(weChat);
    }

    /**
     * Blocks until the recycler view has laid out two rows, the monthly and yearly packages,
     * because the callers' getChildAt(position) needs both rows to exist.
     */
    static RechargeActivity openRecharge(int vipType) {
        Bundle extras = new Bundle();
        extras.putInt("vipType", vipType);
        RechargeActivity recharge = open(RechargeActivity.class, extras);
        waitFor(() -> recharge.recyclerView.getChildCount() == 2);
        return recharge;
    }

    /** Taps the package at position and pays with the channel chosen. */
    static void pay(RechargeActivity recharge, int position) {
        // The row click selects the package, and the pay button then uses whichever channel row
        // was clicked last, which is Alipay when rl_wx was never tapped.
        recharge.recyclerView.getChildAt(position).performClick();
        click(recharge, R.id.s_recharge);
    }

    /**
     * Selection is read from the drawable the row's background was created from, so any background
     * other than shape_select_recharge counts as unselected.
     */
    static boolean selected(RechargeActivity recharge, int position) {
        View item = recharge.recyclerView.getChildAt(position).findViewById(R.id.layout_bg);
        return shadowOf(item.getBackground()).getCreatedFromResId() == R.drawable.shape_select_recharge;
    }

    /** The screen the payment started, as WeChat or the recharge screen started it. */
    static String payResult(Activity payingScreen) {
        // getNextStartedActivity takes the intent off the queue, so a second call for the same
        // screen finds none; the intent must target WXPayEntryActivity, whose content text is
        // returned.
        Intent intent = shadowOf(payingScreen).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), intent.getComponent().getClassName());
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        return text(result.getWindow().getDecorView(), R.id.content);
    }

    @Test
    public void packagesAreListedAndOneIsSelectedAtATime() {
        RechargeActivity recharge = openRecharge(0);
        View month = recharge.recyclerView.getChildAt(0);
        assertEquals("月度会员", text(month, R.id.tv_title));
        assertEquals("19.9", text(month, R.id.tv_nowprice));
        assertEquals("30.0元", text(month, R.id.tv_price));
        assertEquals("可抵扣积分:20.0", text(month, R.id.tv_integral));
        assertEquals("年度会员", text(recharge.recyclerView.getChildAt(1), R.id.tv_title));
        // No row starts selected, and clicking row 1 after row 0 moves the highlight rather than
        // adding to it.
        assertFalse(selected(recharge, 0));

        month.performClick();
        assertTrue(selected(recharge, 0));
        recharge.recyclerView.getChildAt(1).performClick();
        assertFalse(selected(recharge, 0));
        assertTrue(selected(recharge, 1));
    }

    @Test
    public void theAgreementLinkShowsTheServersRechargeAgreement() {
        RechargeActivity recharge = openRecharge(0);
        click(recharge, R.id.tv_gz);
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class,
                shadowOf(recharge).getNextStartedActivity()).setup().get();
        // The agreement title and text arrive from the server after setup, so the test waits for a
        // non-empty title before comparing.
        waitFor(() -> ((TextView) agreement.findViewById(R.id.title)).length() > 0);
        assertEquals("充值协议", text(agreement.getWindow().getDecorView(), R.id.title));
        assertEquals("会员服务一经开通，不支持退款。", text(agreement.getWindow().getDecorView(), R.id.content).trim());
    }

    @Test
    public void alipayCreatesTheOrderAndReportsTheUnpaidAnswer() {
        logIn("13800000001", "123456");
        RechargeActivity recharge = openRecharge(0);
        // Position 1 is the yearly package, so the order carries rechargeId 2, 12 months and the
        // yearly price and points; payType 2 marks Alipay, against 1 in the WeChat test.
        pay(recharge, 1);
        // With Alipay the screen finishes after starting the result screen, so finishing is the
        // signal that the answer has arrived.
        waitFor(recharge::isFinishing);
        Order order = server.state.orders.get(0);
        assertEquals(2, order.payType);
        assertEquals(2, order.rechargeId);
        assertEquals(12, order.month);
        assertEquals("198.0", order.payMoney);
        assertEquals("200.0", order.integralCount);
        assertEquals("支付失败", payResult(recharge));
        // The unpaid answer leaves the logged-in user's vipType at 0.
        assertEquals(0, server.state.users.get(1).vipType);
    }

    @Test
    public void weixinSendsThePayReqAndTheEntryReportsTheUnpaidResult() {
        logIn("13800000001", "123456");
        installWeChat();
        RechargeActivity recharge = openRecharge(0);
        click(recharge, R.id.rl_wx);
        pay(recharge, 0);
        // The WeChat path does not finish the screen, so the test waits for the started intent;
        // peekNextStartedActivity leaves it in place for payResult to take.
        waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        Order order = server.state.orders.get(0);
        assertEquals(1, order.payType);
        assertEquals(1, order.rechargeId);
        assertEquals("19.9", order.payMoney);
        assertEquals("支付失败", payResult(recharge));
        assertEquals(0, server.state.users.get(1).vipType);
    }

    @Test
    public void orderHistoryShowsTheOrdersPageByPage() {
        logIn("13800000001", "123456");
        ApiEndpoints api = App.getAppComponent().getDataManager().api;
        // Eleven Alipay orders plus one WeChat order make twelve, two more than the first page of
        // ten, so a second page must be loaded to show them all.
        for (int i = 0; i < 11; i++) {
            api.addUserVipRechargeOrderForAlipay(1, 2, "19.9", 1, "20.0").blockingFirst();
        }
        api.addUserVipRechargeOrderForWeixin(12, 1, "198.0", 2, "200.0").blockingFirst();
        RechargeActivity recharge = openRecharge(0);
        click(recharge, R.id.btn_history);
        RechargeHistoryActivity history = Robolectric.buildActivity(RechargeHistoryActivity.class,
                shadowOf(recharge).getNextStartedActivity()).setup().get();
        waitFor(() -> history.recyclerView.getChildCount() == 10);

        // Rows run newest first: row 0 is the WeChat yearly order, index 11 in server state, and
        // row 1 is the newest Alipay order.
        View newest = history.recyclerView.getChildAt(0);
        Order order = server.state.orders.get(11);
        assertEquals("年度会员", text(newest, R.id.cardName));
        assertEquals("198.0", text(newest, R.id.tv_paymoney));
        assertEquals(order.orderSn, text(newest, R.id.tv_ordersn));
        assertEquals(order.createTime, text(newest, R.id.tv_starttime));
        assertEquals("", text(newest, R.id.tv_endtime));
        assertEquals("微信支付", text(newest, R.id.tv_type));
        assertEquals("支付宝支付", text(history.recyclerView.getChildAt(1), R.id.tv_type));

        server.expireTokens(); // a next page the server refuses is asked again
        assertTrue(history.smartRefreshLayout.autoLoadMore());
        // The refused page shows the login-expired toast and adds no rows; clearing expiredTokens
        // on the next line lets the repeated load through.
        waitForToast("登录已过期");
        server.state.expiredTokens.clear();
        assertTrue(history.smartRefreshLayout.autoLoadMore());
        // The second page appends the remaining two orders, so the oldest, index 0 in server
        // state, ends up in the last row, 11.
        waitFor(() -> history.recyclerView.getChildCount() == 12);
        assertEquals(server.state.orders.get(0).orderSn, text(history.recyclerView.getChildAt(11), R.id.tv_ordersn));
    }

    @Test
    public void payingIsRefusedWithoutAPackageWithoutWeChatOrWithoutLogin() {
        RechargeActivity recharge = openRecharge(0);
        // With no row selected the pay button only shows a toast and sends nothing.
        click(recharge, R.id.s_recharge);
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());

        click(recharge, R.id.rl_wx);
        pay(recharge, 0);
        // The WeChat channel is refused before any request because WeChat was never installed in
        // this test.
        assertEquals("未安装微信，请安装后使用", ShadowToast.getTextOfLatestToast());

        click(recharge, R.id.rl_zfb);
        click(recharge, R.id.s_recharge);
        // Back on Alipay with row 0 still selected the request reaches the server, which, without
        // logIn, answers with the login-expired toast; no order is stored and the screen stays
        // open.
        waitForToast("登录已过期");
        assertTrue(server.state.orders.isEmpty());
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void aVipConfirmsFirstAndTheUnpaidAnswerLeavesTheVipAsItWas() {
        logIn("13900000002", "vip888888");
        // A user already on vipType 1 gets a confirmation dialog before any order is made.
        RechargeActivity recharge = openRecharge(1);
        pay(recharge, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您已经是VIP会员，是否继续充值!", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        // tv_right closes the dialog without paying; the second press of pay reopens it, and
        // tv_left confirms, which is why exactly one order exists afterwards.
        dialog.findViewById(R.id.tv_right).performClick();
        assertFalse(dialog.isShowing());

        click(recharge, R.id.s_recharge);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        waitFor(recharge::isFinishing);
        assertEquals(1, server.state.orders.size());
        assertEquals("支付失败", payResult(recharge));
        User vip = server.state.users.get(2);
        // The unpaid answer leaves the existing VIP type and end date as they were.
        assertEquals(1, vip.vipType);
        assertEquals("2099-12-31", vip.vipEndTime);
    }

    @Test
    public void aTestsOwnCallMakesEitherChannelAnswerPaid() {
        logIn("13800000001", "123456");
        installWeChat();
        // Each channel is switched on its own: PayTask is set before the Alipay screen opens and
        // WXAPIFactory before the WeChat one, and payingStaysOff turns both off afterwards.
        PayTask.answerPaid(true);
        RechargeActivity alipay = openRecharge(0);
        pay(alipay, 0);
        waitFor(alipay::isFinishing);
        assertEquals("支付成功", payResult(alipay));

        WXAPIFactory.answerPaid(true);
        RechargeActivity weixin = openRecharge(0);
        click(weixin, R.id.rl_wx);
        pay(weixin, 0);
        waitFor(() -> shadowOf(weixin).peekNextStartedActivity() != null);
        assertEquals("支付成功", payResult(weixin));
    }
}
