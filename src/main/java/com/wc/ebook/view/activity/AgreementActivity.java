/*
 * Shows one agreement text. initData reads isType from the intent, shows a loading dialog and asks
 * the presenter to load the agreements. showAgreement, the AgreementView callback, closes the
 * dialog, reports a non-200 code with a toast, and otherwise fills the title and content from the
 * entry whose type equals isType.
 */
package com.wc.ebook.view.activity;

import android.text.Html;
import android.widget.TextView;

import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.AgreementBean;

import app.component.ActivityComponentImpl;
import app.ebook.view.AgreementView;
import app.presenter.AgreementPresenter;
import app.util.ToastUtil;

/**
 * 协议: shows the server's agreement whose type is the extra isType (4: the recharge agreement).
 */
public class AgreementActivity extends BaseActivity<AgreementPresenter> implements AgreementView {

    public int isType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_page;
    }

    @Override
    public void initInjector() {
        // The presenter is built by hand from the app component's data manager.
        presenter = new AgreementPresenter(((ActivityComponentImpl) getActivityComponent()).appComponent.getDataManager());
    }

    @Override
    public void initData() {
        // Missing extra gives 0. The agreement then shows only if an entry has type 0.
        isType = getIntent().getIntExtra("isType", 0);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        showLoadingDialog();
        presenter.loadAgreement();
    }

    @Override
    public void showAgreement(AgreementBean agreementBean) {
        dismissDialog();
        if (agreementBean.getCode() != 200) {
            ToastUtil.show(agreementBean.getMsg(), 1000);
            return;
        }
        // The loop has no break, so when several entries share the type the last one wins. If none
        // match, the title and content keep their layout text.
        for (AgreementBean.DataBean agreement : agreementBean.data) {
            if (agreement.type == isType) {
                ((TextView) findViewById(R.id.title)).setText(agreement.title);
                ((TextView) findViewById(R.id.content)).setText(Html.fromHtml(agreement.content));
            }
        }
    }
}
