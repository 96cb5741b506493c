/*
 * Exercises LogInActivity against the test server in password mode and in SMS-code mode, with
 * tv_mode switching between them. Each test types into the phone, password and code fields and
 * clicks. It then checks the toast, whether the screen finished, server.state.tokens and the
 * stored preferences, where an unset key reads back as "null". The countdown test advances the
 * main looper by hand to step through the lockout on sending codes.
 */
package com.wc.ebook;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wc.ebook.app.App;
import com.wc.ebook.view.activity.LogInActivity;
import com.wc.ebook.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

public class LoginTest extends AppTest {

    @Test
    public void passwordLoginStoresTokenAndProfile() {
        Bundle extras = new Bundle();
        // loginType 1 goes in as an extra, and the test expects the screen to finish with
        // RESULT_OK.
        extras.putInt("loginType", 1);
        LogInActivity login = open(LogInActivity.class, extras);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The saved token must be one the server issued, not just any value.
        assertTrue(server.state.tokens.containsKey(prefs("TOKEN")));
        assertEquals("true", prefs("IS_LOGIN"));
        assertEquals("书香小读者", prefs("NICKNAME"));
        assertEquals("13800000001", prefs("ACCOUNT"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LogInActivity login = open(LogInActivity.class, null);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);
        waitForToast("密码错误");
        // A refused login keeps the screen open and stores nothing, so TOKEN still reads "null".
        assertFalse(login.isFinishing());
        assertEquals("null", prefs("TOKEN"));
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedBeforeAnyCall() {
        LogInActivity login = open(LogInActivity.class, null);
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Each missing field gets its own toast, and the empty token map shows no session was
        // created.
        assertTrue(server.state.tokens.isEmpty());
    }

    @Test
    public void smsCodeRegistersAndLogsIn() {
        MainActivity main = LibraryTest.myTab();
        click(main, R.id.tv_login);
        // Robolectric only records the started intent, so the login screen is opened separately.
        assertEquals(LogInActivity.class, nextStarted(main));
        LogInActivity login = open(LogInActivity.class, null);
        click(login, R.id.tv_mode);
        type(login, R.id.et_phone, "13700000003");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.tv_code);
        waitFor(() -> server.lastSmsCode("13700000003") != null);
        // The code is read from the server's record of what it sent to that phone.
        type(login, R.id.et_code, server.lastSmsCode("13700000003"));
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertTrue(server.state.tokens.containsKey(prefs("TOKEN")));
        assertEquals("13700000003", prefs("ACCOUNT"));
        // A new account's nickname ends in the phone number's last four digits. The My tab opened
        // earlier updates once login finishes and shows zero periodicals.
        waitFor(() -> "用户0003".equals(text(main, R.id.tv_name)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_name).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals("0", text(main, R.id.tv_periodicalCount));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LogInActivity login = open(LogInActivity.class, null);
        click(login, R.id.tv_mode);
        type(login, R.id.et_phone, "13700000004");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.tv_code);
        waitFor(() -> server.lastSmsCode("13700000004") != null);
        // Picks a code that differs from the real one: if the server sent 000000, 111111 is typed,
        // otherwise 000000.
        type(login, R.id.et_code, "000000".equals(server.lastSmsCode("13700000004")) ? "111111" : "000000");
        click(login, R.id.btn_login);
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
        assertTrue(server.state.tokens.isEmpty());
    }

    @Test
    public void countdownBlocksASecondSendUntilItEnds() {
        LogInActivity login = open(LogInActivity.class, null);
        click(login, R.id.tv_mode);
        type(login, R.id.et_phone, "13700000005");
        TextView code = login.findViewById(R.id.tv_code);
        click(login, R.id.tv_code);
        waitFor(() -> server.lastSmsCode("13700000005") != null);
        String first = server.lastSmsCode("13700000005");
        // After 10 looper seconds the button is still disabled and shows a count ending in s, and
        // a second click sends no new code.
        idleMainLooperFor(Duration.ofSeconds(10));
        assertFalse(code.isEnabled());
        assertTrue(code.getText().toString().endsWith("s"));
        click(login, R.id.tv_code);
        assertEquals(first, server.lastSmsCode("13700000005"));

        // Another 51 seconds, 61 in all, ends the countdown, so a fresh click yields a different
        // code.
        idleMainLooperFor(Duration.ofSeconds(51));
        assertTrue(code.isEnabled());
        click(login, R.id.tv_code);
        waitFor(() -> !first.equals(server.lastSmsCode("13700000005")));
        assertNotEquals(first, server.lastSmsCode("13700000005"));
    }

    @Test
    public void expiredLoginOpensLogInActivity() {
        passwordLoginStoresTokenAndProfile();
        server.expireTokens();
        // After expiry the call returns code 401 rather than throwing, and the app starts
        // LogInActivity from the application context.
        assertEquals(401, App.getAppComponent().getDataManager().api.getUserInfo().blockingFirst().getCode());
        assertEquals(LogInActivity.class.getName(),
                shadowOf(App.instance).getNextStartedActivity().getComponent().getClassName());
    }

    public static void idleMainLooperFor(Duration duration) {
        // ShadowLooper takes an amount and a unit, so the Duration is passed as milliseconds.
        idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
