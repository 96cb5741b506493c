package com.wc.ebook.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

import com.wc.ebook.view.activity.MessageActivity;

import d.b.a.c.b_2;
import d.b.a.c.c_2;
import d.b.a.c.e_2;
import d.b.a.c.g_2;

import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void a(Context context, b_2 cmdMessage) {
        Log.e("PushMessageReceiver", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void a(Context context, c_2 customMessage) {
        Log.e("PushMessageReceiver", "[onMessage] " + customMessage);
    }

    @Override
    public void a(Context context, boolean connected) {
        Log.e("PushMessageReceiver", "[onConnected] " + connected);
    }

    @Override
    public void a(Context context, String registrationId) {
        Log.e("PushMessageReceiver", "[onRegister] " + registrationId);
    }

    @Override
    public void a(Context context, g_2 notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void b(Context context, g_2 notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void c(Context context, g_2 notificationMessage) {
        // Any exception in this block is swallowed, so bad or missing extras just mean no screen
        // opens.
        Log.e("PushMessageReceiver", "[onNotifyMessageOpened] " + notificationMessage);

        try {
            // extras JSON of the opened notification
            String s = notificationMessage.h;
            JSONObject jsonObject = new JSONObject(s);
            // getString throws if "noticeType" is absent, which the catch turns into a silent
            // no-op.
            String noticeType = jsonObject.getString("noticeType");
            Intent intent = new Intent(context, MessageActivity.class);
            intent.putExtra("noticeType", noticeType);
            // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP (0x10000000 +
            // 0x04000000). NEW_TASK is needed because this context is not an Activity.
            intent.setFlags(335544320);
            context.startActivity(intent);
        } catch (Throwable ignored) {
        }

    }

    @Override
    public void a(Context context, e_2 msg) {
        super.a(context, msg);
    }

    @Override
    public void b(Context context, e_2 msg) {
        super.b(context, msg);
    }

    @Override
    public void c(Context context, e_2 msg) {
        super.c(context, msg);
    }

    @Override
    public void d(Context context, e_2 msg) {
        super.d(context, msg);
    }

    @Override
    public void a(Context context, Intent intent) {
        Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // This key string must match the one the push library puts in the extras exactly, or every
        // click falls into the null branch.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            Log.d("PushMessageReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
        } else if (nActionExtra.equals("my_extra1")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }

    }
}
