/*
 * Receives JPush callbacks and mostly just writes them to the log. Opening a notification is the
 * only event that leads to further action: the notification's extras JSON is read for noticeType,
 * and MessageActivity is started with that value. The tag, alias and mobile-number results go
 * straight to the JPushMessageReceiver defaults. A tap on a notification button is only logged, by
 * which action extra it carries.
 */
package com.wc.ebook.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

import com.wc.ebook.view.activity.MessageActivity;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e("PushMessageReceiver", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("PushMessageReceiver", "[onMessage] " + customMessage);
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        Log.e("PushMessageReceiver", "[onConnected] " + connected);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e("PushMessageReceiver", "[onRegister] " + registrationId);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageOpened] " + notificationMessage);

        try {
            // extras JSON of the opened notification
            String s = notificationMessage.notificationExtras;
            // A null or non-JSON extras string throws here, and a missing noticeType key throws on
            // the next line. The catch below swallows either failure, so the tap then opens no
            // activity.
            JSONObject jsonObject = new JSONObject(s);
            String noticeType = jsonObject.getString("noticeType");
            Intent intent = new Intent(context, MessageActivity.class);
            // MessageActivity receives the type under the same key, noticeType, that the JSON
            // used.
            intent.putExtra("noticeType", noticeType);
            intent.setFlags(335544320);
            context.startActivity(intent);
        } catch (Throwable ignored) {
        }

    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage msg) {
        // This and the next three operator-result callbacks add nothing of their own and defer to
        // JPushMessageReceiver's handling.
        super.onTagOperatorResult(context, msg);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage msg) {
        super.onCheckTagOperatorResult(context, msg);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage msg) {
        super.onAliasOperatorResult(context, msg);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage msg) {
        super.onMobileNumberOperatorResult(context, msg);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // Reads the extra that JPush attaches to a notification button tap; its value identifies
        // which button was pressed.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        // A missing extra logs at debug level. The three known values and any other value each log
        // at error level with a message of their own.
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
