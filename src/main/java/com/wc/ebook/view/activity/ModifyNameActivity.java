/*
 * Lets the user edit their nickname. initData fills the field with the stored nickname, and the
 * submit button sends the text through updateNickName. On code 200 the screen posts an
 * EventBusCarrier with event type "1" and closes. On any other code it shows the server message
 * and stays open so the user can try again.
 */
package com.wc.ebook.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.event.EventBusCarrier;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.Flowable;
import net.ellazo.ApiServiceImpl;
import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import app.presenter.AccountPresenter;
import app.presenter.ShareInfoCallback2;
import app.ebook.view.SearchResultView;
import app.util.SetMealUtils;
import app.util.ToastUtil;
import app.rx.RxHelper;
import app.util.CommonUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Edits the nickname. The server reply arrives through onNickNameUpdated.
 */
public class ModifyNameActivity extends BaseActivity<AccountPresenter> implements SearchResultView {


    public EditText etNickname;

    /**
     * Text taken from the field at submit time. It is set only on the submit path.
     */
    public String nickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modifyname;
    }

    @Override
    public void initInjector() {
        ApiServiceImpl dataManager = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).appComponent).getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new AccountPresenter(dataManager);
    }


    @Override
    public void initData(){
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.my_top);
        statusBar.navigationBarColor(R.color.white);
        statusBar.init();
        // The field is prefilled from SetMealUtils, so submitting it unchanged sends the stored
        // name again.
        etNickname.setText(SetMealUtils.getNickname());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            finish();
            break;
            case R.id.submit:
               // Only an empty field is refused. Text made only of spaces is not trimmed and is
               // sent as it is.
               nickname = etNickname.getText().toString();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtil.show("请输入昵称", 1000);
                    return;
                }
                showLoadingDialog();
                AccountPresenter accountPresenter = presenter;
                String name = nickname;
                // submit the new nickname
                Flowable<CommonInfo> observable = RxHelper.applySchedulers(accountPresenter.api.api.updateNickName(name));
                ShareInfoCallback2 callback = new ShareInfoCallback2(accountPresenter, accountPresenter.view);
                observable.subscribe(callback);
                accountPresenter.addSubscribe(callback);
                break;
        }
    }

    @Override
    public void onNickNameUpdated(CommonInfo data) {
        // Closes the loading dialog opened at submit before checking the code, so it closes on
        // both success and failure.
        dismissDialog();
        if(data.getCode() == 200) {
            ToastUtil.show("修改成功", 1000);
            EventBusCarrier carrier = new EventBusCarrier();
            carrier.setEventType("1");
            EventBus.getDefault().post(carrier);
            finish();
        }else{
            ToastUtil.show(data.getMsg(), 1000);
        }
    }
}
