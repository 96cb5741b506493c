// Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq (WeChat OpenSDK, AAR-only): a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    public abstract int getType();

    /** Whether the request carries what WeChat needs; sendReq refuses it otherwise. */
    public abstract boolean checkArgs();
}
