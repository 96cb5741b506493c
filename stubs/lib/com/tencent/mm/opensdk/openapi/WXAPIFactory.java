// Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory (WeChat OpenSDK, AAR-only). The IWXAPI it
// makes also plays the WeChat app: a user who leaves every payment unpaid (errCode
// ERR_USER_CANCEL); only a test's own answerPaid(true) makes WeChat answer paid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    /** Set only by tests: true makes WeChat answer every later PayReq paid until set back. */
    static volatile boolean paid;

    private WXAPIFactory() {
    }

    /** For tests only: whether WeChat answers a payment paid (true) or, as by default, unpaid (false). */
    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiImplV10(context, appId);
    }
}
