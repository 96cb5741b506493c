// Stand-in for com.tencent.mm.opensdk.modelpay.PayReq (WeChat OpenSDK, AAR-only): a prepaid order
// to pay in WeChat, as the merchant's server signed it.
package com.tencent.mm.opensdk.modelpay;

import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }

    /** Every field but extData must be set; extData is at most 1024 characters. */
    @Override
    public boolean checkArgs() {
        for (String s : new String[]{appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign}) {
            if (TextUtils.isEmpty(s)) {
                return false;
            }
        }
        return extData == null || extData.length() <= 1024;
    }
}
