// Stand-in for com.tencent.mm.opensdk.constants.ConstantsAPI (WeChat OpenSDK, AAR-only): command types.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {

    /** The type of a PayReq and of the PayResp that answers it. */
    int COMMAND_PAY_BY_WX = 5;
}
