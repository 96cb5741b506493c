/*
 * Shows the outcome of a payment in the text-page layout. initData first lets the WeChat API parse
 * the starting intent. When the API handles it, onResp is called back and shows the result.
 * Otherwise the intent is read as an Alipay start, and its isSuccess extra decides the result.
 * onReq does nothing.
 */
package com.wc.ebook.wxapi;

import android.widget.TextView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wc.ebook.R;
import com.wc.ebook.base.SimpleActivity;

/**
 * 支付结果. WeChat starts it with its answer to a payment; the recharge screen starts it after an
 * Alipay payment with the extra isSuccess.
 */
public class WXPayEntryActivity extends SimpleActivity implements IWXAPIEventHandler {

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title)).setText(R.string.pay_result);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // handleIntent returns false for an intent it cannot handle; a missing isSuccess then
        // counts as failure.
        if (!WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this)) {
            showResult(getIntent().getBooleanExtra("isSuccess", false));
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses count; any other response type leaves the content empty.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any errCode other than ERR_OK, such as a cancel, shows the failure text.
            showResult(resp.errCode == BaseResp.ErrCode.ERR_OK);
        }
    }

    public void showResult(boolean isSuccess) {
        ((TextView) findViewById(R.id.content)).setText(isSuccess ? R.string.pay_success : R.string.pay_fail);
    }
}
