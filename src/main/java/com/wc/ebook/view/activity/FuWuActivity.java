/*
 * Shows the fixed service agreement from string resources, in the same text-page layout
 * AgreementActivity uses, without any server call. The back button closes it.
 */
package com.wc.ebook.view.activity;

import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.base.SimpleActivity;

/**
 * 服务协议
 */
public class FuWuActivity extends SimpleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title)).setText(R.string.service_agreement);
        ((TextView) findViewById(R.id.content)).setText(R.string.service_agreement_text);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }
}
