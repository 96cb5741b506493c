// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI (WeChat OpenSDK, AAR-only): the app's handle on WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Whether the WeChat app (package com.tencent.mm) is installed. */
    boolean isWXAppInstalled();

    /** Hands req to WeChat; false when WeChat refuses it. WeChat answers by starting the app's entry activity. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the intent that started the entry activity; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
