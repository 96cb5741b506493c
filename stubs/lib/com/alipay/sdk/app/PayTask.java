// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK, not on Maven Central): hands a signed order
// string to the payment flow and returns its result. It plays a user who leaves the payment
// unpaid (resultStatus 6001, cancelled); only a test's own answerPaid(true) makes it pay.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Set only by tests: true makes every later payV2 answer paid (9000) until set back. */
    private static volatile boolean paid;

    public final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: whether payV2 answers paid (true) or, as by default, unpaid (false). */
    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    /**
     * Runs the payment of orderInfo ("key=value&..." with biz_content and sign); blocks until it
     * ends, so callers run it off the main thread. The map holds resultStatus, result and memo:
     * 4000 for an order string without biz_content or sign, 6001 when not paid, 9000 when paid.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        Uri order = Uri.parse("alipay://pay?" + (orderInfo == null ? "" : orderInfo));
        String bizContent = order.getQueryParameter("biz_content");
        if (bizContent == null || order.getQueryParameter("sign") == null) {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "订单参数错误");
        } else if (!paid) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        } else {
            result.put("resultStatus", "9000");
            result.put("result", paidResult(bizContent));
            result.put("memo", "");
        }
        return result;
    }

    /** The synchronous result of a paid order: the trade response for out_trade_no and total_amount. */
    private static String paidResult(String bizContent) {
        try {
            JSONObject biz = new JSONObject(bizContent);
            JSONObject response = new JSONObject().put("code", "10000").put("msg", "Success")
                    .put("out_trade_no", biz.optString("out_trade_no")).put("total_amount", biz.optString("total_amount"));
            return new JSONObject().put("alipay_trade_app_pay_response", response).put("sign_type", "RSA2").toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException("biz_content is not JSON: " + bizContent, e);
        }
    }
}
