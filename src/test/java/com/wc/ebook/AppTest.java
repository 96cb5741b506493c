package com.wc.ebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.wc.ebook.app.App;
import com.wc.ebook.model.bean.LogInBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.util.SetMealUtils;

import server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stand-in server for the run, reset before each test, and the
 * app's stored login cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static StandInServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = StandInServer.start();
            System.setProperty("ebook.baseUrl", server.baseUrl());
        }
        server.reset();
        App.instance.getSharedPreferences("chuangxin", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Runs what a test left queued (a click re-enables clicks only when the looper runs).
     */
    @After
    public void runQueued() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from the server's thread). A
     * list emptied for a reload may make the condition throw until the rows are back.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException reloading) {
                // checked again after the next answer
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(App.instance, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static Class<?> nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : shadowOf(intent).getIntentClass();
    }

    /**
     * The simple name of the next activity started, or null.
     */
    public static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores a login the way LogInActivity does.
     */
    public static void logIn(String phone, String pwd) {
        LogInBean bean = App.getAppComponent().getDataManager().api.login(phone, pwd, "").blockingFirst();
        SetMealUtils.setToken(bean.getData().getToken());
        SetMealUtils.setLoggedIn(true);
        SetMealUtils.setAccount(phone);
        SetMealUtils.put("PWD", pwd);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view that is not looked up by id (a list row, a dialog button).
     */
    public static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Extras from key, value pairs; an Integer value is put as an int, any other as a String.
     */
    public static Bundle extras(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Integer) {
                b.putInt((String) kv[i], (Integer) kv[i + 1]);
            } else {
                b.putString((String) kv[i], (String) kv[i + 1]);
            }
        }
        return b;
    }

    public static String prefs(String key) {
        return App.instance.getSharedPreferences("chuangxin", Context.MODE_PRIVATE).getAll().get(key) + "";
    }
}
