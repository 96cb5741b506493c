/*
 * Shows the privacy policy in the shared text-page layout: initData fills its title and content
 * from string resources, and the back button finishes the screen.
 */
package com.wc.ebook.view.activity;

import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.base.SimpleActivity;

/**
 * 隐私政策
 */
public class YinSiActivity extends SimpleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title)).setText(R.string.privacy_policy);
        ((TextView) findViewById(R.id.content)).setText(R.string.privacy_policy_text);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }
}
