/*
 * Robolectric tests that drive the account screens against a test server. Each test reads the
 * server's state (users, tokens, sign-ins, integral records, uploads and SMS codes) to check what
 * the app sent. Helpers from AppTest log in, open an activity, click, type and wait until a
 * condition holds, since the app's network calls finish asynchronously. Most tests first log in as
 * user 1 (account 13800000001, password 123456). The validation tests then check that the server
 * state did not change.
 */
package com.wc.ebook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wc.ebook.app.App;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.wc.ebook.view.activity.AboutActivity;
import com.wc.ebook.view.activity.ChangePwdActivity;
import com.wc.ebook.view.activity.GroupVipActivity;
import com.wc.ebook.view.activity.LogInActivity;
import com.wc.ebook.view.activity.MainActivity;
import com.wc.ebook.view.activity.ModifyNameActivity;
import com.wc.ebook.view.activity.ModifyTelActivity;
import com.wc.ebook.view.activity.SettingActivity;
import com.wc.ebook.view.activity.SignActivity;
import com.haibin.calendarview.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.di.providers.NetworkModule;
import app.util.SetMealUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account pages: settings, nickname, phone, password, sign-in and integral, group VIP, about.
 */
public class AccountTest extends AppTest {

    @Test
    public void aPickedAvatarIsCompressedUploadedAndShown() throws IOException {
        logIn("13800000001", "123456");
        SettingActivity setting = open(SettingActivity.class, null);
        click(setting, R.id.rl_avatar);
        // The avatar row starts the picture picker for a result; the test answers that request
        // itself instead of running a real picker.
        Intent picker = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());

        // a cropped photo of some 170 KB
        File photo = new File(setting.getExternalCacheDir(), "crop.png");
        int[] pixels = new int[240 * 240];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // The alpha is forced to 0xFF so every pixel is opaque, and seed 1 gives the same
            // picture on every run. Random colours defeat PNG compression, so the file stays large
            // enough to see the upload shrink it.
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCutPath(photo.getPath());
        // Both the path and the cut path point at the file, as for a cropped pick.
        shadowOf(setting).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));

        // Upload and profile update run asynchronously; the user's head image becomes a /files/
        // URL once both are done.
        waitFor(() -> server.state.users.get(1).headImg.contains("/files/"));
        String url = server.state.users.get(1).headImg;
        assertEquals(url, SetMealUtils.getAvatar());
        // The upload is stored under the URL's last path segment.
        byte[] stored = server.state.uploads.get(url.substring(url.lastIndexOf('/') + 1));
        assertTrue(stored.length < photo.length());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the app re-encoded the PNG as JPEG
        // before uploading.
        assertEquals((byte) 0xFF, stored[0]);
        assertEquals((byte) 0xD8, stored[1]);
        // the app's client hands a binary download on byte for byte
        OkHttpClient client = new NetworkModule().provideOkHttpClient(new OkHttpClient.Builder());
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(stored, response.body().bytes());
        }
        // and a form with no fields goes out
        try (Response response = client.newCall(new Request.Builder().url(server.baseUrl() + "app/agreement").post(new FormBody.Builder().build()).build()).execute()) {
            assertEquals(200, response.code());
        }
    }

    @Test
    public void aSecondLoadingDialogClosesTheFirst() {
        SettingActivity setting = open(SettingActivity.class, null);
        setting.showLoadingDialog();
        // dialog holds the loading dialog now shown.
        Dialog first = setting.dialog;
        setting.showMessageDialog("上传中");
        // Showing a message dialog must dismiss the earlier one instead of stacking a second
        // dialog.
        assertFalse(first.isShowing());
    }

    @Test
    public void theCacheSizeIsShownAndClearingEmptiesIt() throws IOException {
        logIn("13800000001", "123456");
        File cached = new File(App.instance.getCacheDir(), "page.html");
        try (OutputStream out = new FileOutputStream(cached)) {
            // 3072 zero bytes are exactly 3 KB, shown as 3.00KB.
            out.write(new byte[3072]);
        }
        SettingActivity setting = open(SettingActivity.class, null);
        assertEquals("3.00KB", text(setting, R.id.tv_cache));
        click(setting, R.id.rl_clear);
        // tv_left confirms the clear-cache dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        assertEquals("已清空", ShadowToast.getTextOfLatestToast());
        // An emptied cache is shown as 0K, in a different format from a sized cache.
        assertEquals("0K", text(setting, R.id.tv_cache));
        assertFalse(cached.exists());
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogIn() {
        logIn("13800000001", "123456");
        MainActivity main = LibraryTest.myTab();
        // Waits for the profile on the my tab to load (integral 20), so that logout clears data
        // that was really shown.
        waitFor(() -> "20".equals(text(main, R.id.tv_integralCount)));
        // The token saved at login is kept so the test can check below that the server revoked it.
        String token = prefs("TOKEN");
        SettingActivity setting = open(SettingActivity.class, null);
        click(setting, R.id.tv_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        waitFor(() -> "false".equals(prefs("IS_LOGIN")));
        assertEquals("", prefs("TOKEN"));
        // Logout must also reach the server, which drops the token.
        assertFalse(server.state.tokens.containsKey(token));
        assertEquals(LogInActivity.class, nextStarted(setting));
        // The main tab returns to its logged-out look: login prompt shown, name hidden, integral
        // blank.
        waitFor(() -> main.findViewById(R.id.tv_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.tv_name).getVisibility());
        assertEquals("", text(main, R.id.tv_integralCount));
    }

    @Test
    public void settingsRowsOpenTheAccountPages() {
        logIn("13800000001", "123456");
        SettingActivity setting = open(SettingActivity.class, null);
        click(setting, R.id.rl_nickname);
        assertEquals(ModifyNameActivity.class, nextStarted(setting));
        click(setting, R.id.rl_tel);
        assertEquals(ModifyTelActivity.class, nextStarted(setting));
        click(setting, R.id.rl_pwd);
        assertEquals(ChangePwdActivity.class, nextStarted(setting));
    }

    /**
     * The days marked on the sign-in calendar's month page.
     */
    static List<Integer> markedDays(SignActivity sign) {
        List<Integer> days = new ArrayList<>();
        for (Calendar day : sign.calendarView.monthView.mItems) {
            // The month view also shows days of the neighbouring months. isCurrentMonth keeps only
            // this month's days, so a scheme on, say, last month's 31st is not counted.
            if (day.hasScheme() && day.isCurrentMonth()) {
                days.add(day.getDay());
            }
        }
        return days;
    }

    /**
     * User 1 signed in on another day of this month and has 13 integral records.
     */
    static int seedSignIns() {
        LocalDate today = LocalDate.now();
        State.SignIn earlier = new State.SignIn();
        earlier.userId = 1;
        // Day 1, or day 2 when today is the 1st, so the seeded sign-in never falls on today and
        // today's sign-in stays possible.
        earlier.signTime = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1).toString();
        server.state.signIns.add(earlier);
        for (int i = 0; i < 12; i++) {
            State.IntegralRecord record = new State.IntegralRecord();
            record.userId = 1;
            record.title = "阅读奖励";
            record.type = 1;
            record.integralCount = 1;
            // Dates cycle through 2024-02-01 to 2024-02-09: i % 9 + 1 gives 1..9 for i 0..8, then
            // 1..3 for i 9..11.
            record.createTime = "2024-02-0" + (i % 9 + 1) + " 10:00:00";
            server.state.integralRecords.add(record);
        }
        // Returns the same day chosen above, for the calendar check.
        return today.getDayOfMonth() == 1 ? 2 : 1;
    }

    @Test
    public void signingInMarksTheDayAddsTheIntegralAndRecordsComePageByPage() {
        logIn("13800000001", "123456");
        int earlier = seedSignIns();
        SignActivity sign = open(SignActivity.class, null);
        // The first page shows 10 records, and the integral starts at 20.
        waitFor(() -> "20".equals(text(sign, R.id.tv_integral_count)) && sign.records.size() == 10);
        assertEquals(Collections.singletonList(earlier), markedDays(sign));
        assertEquals("签到", text(sign, R.id.tv_sign));

        // Signing in adds 5 (20 to 25), marks today on the calendar and turns the button text to
        // 已签到.
        click(sign, R.id.tv_sign);
        waitFor(() -> "25".equals(text(sign, R.id.tv_integral_count)));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertTrue(markedDays(sign).contains(LocalDate.now().getDayOfMonth()));
        assertEquals("已签到", text(sign, R.id.tv_sign));
        // After the reload, the new 每日签到 record comes first in the list.
        waitFor(() -> "每日签到".equals(sign.records.get(0).getTitle()));

        // The seeded records plus today's sign-in make 14; loading more brings the last 4 on page
        // 2.
        sign.smartRefreshLayout.autoLoadMore();
        waitFor(() -> sign.records.size() == 14);
        assertEquals(14, sign.adapter.getItemCount());
        // A load past the end brings no records: page ends at 2 and the list keeps its 14.
        sign.smartRefreshLayout.autoLoadMore();
        waitFor(() -> sign.page == 2);
        assertEquals(14, sign.records.size());
    }

    @Test
    public void signingTwiceOnOneDayIsRefused() {
        logIn("13800000001", "123456");
        SignActivity sign = open(SignActivity.class, null);
        click(sign, R.id.tv_sign);
        waitForToast("签到成功");
        // A second tap on the same day is refused by the server.
        click(sign, R.id.tv_sign);
        waitForToast("今日已签到");
        // The integral rose only once (20 + 5), and only one sign-in is stored.
        assertEquals(25, server.state.users.get(1).integral);
        assertEquals(1, server.state.signIns.size());
    }

    @Test
    public void nicknameIsSavedOnTheServer() {
        logIn("13800000001", "123456");
        // The field is prefilled from the locally stored nickname.
        SetMealUtils.setNickname("书香小读者");
        ModifyNameActivity name = open(ModifyNameActivity.class, null);
        assertEquals("书香小读者", text(name, R.id.et_nickname));
        type(name, R.id.et_nickname, "新昵称");
        click(name, R.id.submit);
        waitFor(name::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新昵称", server.state.users.get(1).nickname);
    }

    @Test
    public void phoneIsChangedWithACodeAndItsCountdown() {
        logIn("13800000001", "123456");
        ModifyTelActivity tel = open(ModifyTelActivity.class, null);
        TextView code = tel.findViewById(R.id.tv_code);
        type(tel, R.id.et_tel, "13700000009");
        click(tel, R.id.tv_code);
        waitForToast("验证码发送成功");
        // Ten seconds in, the button stays disabled and shows a two-digit remaining count from 10
        // to 59.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(code.isClickable());
        assertTrue(code.getText().toString().matches("[1-5][0-9]"));
        // 51 more seconds (61 in all) take the countdown past its end, so the button is enabled
        // again and gets its label back.
        ShadowLooper.idleMainLooper(51, TimeUnit.SECONDS);
        assertTrue(code.isClickable());
        assertEquals("获取验证码", code.getText().toString());

        // The code typed is the one the server sent to the new number.
        type(tel, R.id.et_code, server.lastSmsCode("13700000009"));
        type(tel, R.id.et_pwd, "123456");
        click(tel, R.id.submit);
        waitForToast("修改成功");
        // A changed phone sends the user back to log in.
        assertEquals(LogInActivity.class, nextStarted(tel));
        assertEquals("13700000009", server.state.users.get(1).account);
    }

    @Test
    public void passwordIsChanged() {
        logIn("13800000001", "123456");
        ChangePwdActivity pwd = open(ChangePwdActivity.class, null);
        type(pwd, R.id.et_oldpwd, "123456");
        type(pwd, R.id.et_newpwd, "abcdef");
        type(pwd, R.id.et_surepwd, "abcdef");
        click(pwd, R.id.submit);
        // Success shows as the jump to LogInActivity.
        waitFor(() -> nextStarted(pwd) == LogInActivity.class);
        assertEquals("abcdef", server.state.users.get(1).password);
    }

    @Test
    public void groupVipShowsTheGroupAndJoinsItAfterConfirmation() {
        logIn("13800000001", "123456");
        Bundle extras = new Bundle();
        // vipType 0 is shown as 非会员.
        extras.putInt("vipType", 0);
        GroupVipActivity vip = open(GroupVipActivity.class, extras);
        assertEquals("当前：非会员", text(vip, R.id.tv_vip_type));
        type(vip, R.id.et_licence, "TT20240001");
        click(vip, R.id.tv_query);
        waitFor(() -> vip.findViewById(R.id.ll_group).getVisibility() == View.VISIBLE);
        assertEquals("实验中学", text(vip, R.id.tv_group_name));
        assertEquals("成员：0/100", text(vip, R.id.tv_member_count));

        click(vip, R.id.tv_join);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(vip::isFinishing);
        assertEquals("TT20240001", server.state.users.get(1).licence);
        // Asks the server directly: joining the group made the user vipType 2.
        assertEquals(2, App.getAppComponent().getDataManager().api.getUserInfo().blockingFirst().getData().getVipType());
    }

    @Test
    public void groupVipErrorsShowTheServersMessage() {
        logIn("13800000001", "123456");
        GroupVipActivity vip = open(GroupVipActivity.class, null);
        type(vip, R.id.et_licence, "NOSUCHCODE");
        click(vip, R.id.tv_query);
        // An unknown code toasts the server's message and keeps the group hidden.
        waitForToast("授权码不存在");
        assertEquals(View.GONE, vip.findViewById(R.id.ll_group).getVisibility());

        // This code is found, but it is expired; the expiry shows up only when joining.
        type(vip, R.id.et_licence, "TT20200001");
        click(vip, R.id.tv_query);
        waitFor(() -> vip.findViewById(R.id.ll_group).getVisibility() == View.VISIBLE);
        click(vip, R.id.tv_join);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel closes the confirmation without any call, so the next tap opens a fresh one.
        confirm.findViewById(R.id.tv_cancel).performClick();
        assertFalse(confirm.isShowing());
        click(vip, R.id.tv_join);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitForToast("授权码已过期");
        // A failed join keeps the screen open and sets no licence.
        assertFalse(vip.isFinishing());
        assertEquals("", server.state.users.get(1).licence);
    }

    @Test
    public void aboutShowsTheAppsNameAndVersion() {
        AboutActivity about = open(AboutActivity.class, null);
        assertEquals("阅读", text(about, R.id.tv_name));
        assertEquals("版本号：V1.0", text(about, R.id.tv_version));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyCall() {
        logIn("13800000001", "123456");
        ModifyNameActivity name = open(ModifyNameActivity.class, null);
        type(name, R.id.et_nickname, "");
        click(name, R.id.submit);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        ChangePwdActivity pwd = open(ChangePwdActivity.class, null);
        click(pwd, R.id.submit);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_oldpwd, "123456");
        click(pwd, R.id.submit);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_newpwd, "abcdef");
        click(pwd, R.id.submit);
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());

        ModifyTelActivity tel = open(ModifyTelActivity.class, null);
        click(tel, R.id.tv_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(tel, R.id.submit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(tel, R.id.et_pwd, "123456");
        type(tel, R.id.et_tel, "13700000009");
        click(tel, R.id.submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        GroupVipActivity vip = open(GroupVipActivity.class, null);
        click(vip, R.id.tv_query);
        assertEquals("请输入授权码", ShadowToast.getTextOfLatestToast());

        // The server data is unchanged and no SMS code was sent, so none of the refused
        // submissions reached the server.
        assertEquals("书香小读者", server.state.users.get(1).nickname);
        assertEquals("123456", server.state.users.get(1).password);
        assertNull(server.lastSmsCode("13700000009"));
    }

    @Test
    public void newAndConfirmPasswordsMustMatch() {
        logIn("13800000001", "123456");
        ChangePwdActivity pwd = open(ChangePwdActivity.class, null);
        type(pwd, R.id.et_oldpwd, "123456");
        type(pwd, R.id.et_newpwd, "abc12");
        click(pwd, R.id.submit);
        // A five-character password is refused before the confirm field is checked.
        assertEquals("密码的长度应大于6位", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_newpwd, "abcdef");
        // Differs only in the case of the last letter, so the comparison must be case-sensitive.
        type(pwd, R.id.et_surepwd, "abcdeF");
        click(pwd, R.id.submit);
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", server.state.users.get(1).password);
    }

    @Test
    public void anInvalidPhoneIsRefused() {
        logIn("13800000001", "123456");
        ModifyTelActivity tel = open(ModifyTelActivity.class, null);
        // 12345 fails the phone format both when asking for a code and when submitting.
        type(tel, R.id.et_tel, "12345");
        click(tel, R.id.tv_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(tel, R.id.et_pwd, "123456");
        type(tel, R.id.et_code, "123456");
        click(tel, R.id.submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.smsCodes.isEmpty());
        assertEquals("13800000001", server.state.users.get(1).account);
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessage() {
        logIn("13800000001", "123456");
        ChangePwdActivity pwd = open(ChangePwdActivity.class, null);
        type(pwd, R.id.et_oldpwd, "654321");
        type(pwd, R.id.et_newpwd, "abcdef");
        type(pwd, R.id.et_surepwd, "abcdef");
        click(pwd, R.id.submit);
        waitForToast("原密码错误");
        // No LogInActivity starts when the server refuses the change.
        assertNull(nextStarted(pwd));
        assertEquals("123456", server.state.users.get(1).password);
    }
}
