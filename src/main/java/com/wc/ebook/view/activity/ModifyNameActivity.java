package com.wc.ebook.view.activity;

import android.view.View;
import android.widget.EditText;

import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.event.EventBusCarrier;

import external.bus.core.EventDispatcher;
import external.streams.Observer;
import reactive.core.RxObservable;
import shared.app.core.data.source.DataManager;
import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import app.presenter.AccountPresenter;
import app.presenter.ShareInfoCallback2;
import app.ebook.view.SearchResultView;
import shared.app.core.util.SetMealUtils;
import shared.app.core.util.ToastUtil;
import shared.common.support.helper.RxHelper;
import app.util.CommonUtils;
import shared.statusbar.core.StatusBarHelper;
import shared.toolkit.lang.EmptyUtils;

/**
 * Edits the nickname. The server reply arrives through onSearchResultAction.
 */
public class ModifyNameActivity extends BaseActivity<AccountPresenter> implements SearchResultView {


    public EditText etNickname;

    public String nickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modifyname;
    }

    @Override
    public void initInjector() {
        DataManager dataManager = ((RepositoryComponentImpl) ((ActivityComponentImpl) getActivityComponent()).repositoryComponent).getDataManager();
        CommonUtils.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        presenter = new AccountPresenter(dataManager);
    }


    @Override
    public void initData(){
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.my_top);
        statusBar.navigationBarColor(R.color.white);
        statusBar.init();
        // Prefilled with the stored nickname so the user edits the current value.
        etNickname.setText(SetMealUtils.getNickname());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            finish();
            break;
            case R.id.submit:
               nickname = etNickname.getText().toString();
                // Only an empty entry is rejected here. The text is sent as typed, without
                // trimming.
                if (EmptyUtils.isEmpty((Object) nickname)) {
                    ToastUtil.show("请输入昵称", 1000);
                    return;
                }
                showLoading();
                AccountPresenter accountPresenter = presenter;
                String name = nickname;
                // submit the new nickname
                RxObservable observable = RxHelper.applySchedulers(accountPresenter.dataManager.apiService.updateNickName(name));
                ShareInfoCallback2 callback = new ShareInfoCallback2(accountPresenter, accountPresenter.view);
                observable.subscribe((Observer) callback);
                accountPresenter.addSubscribe(callback);
                break;
        }
    }

    @Override
    public void onSearchResultAction(CommonInfo data) {
        hideLoading();
        if(data.getCode() == 200) {
            ToastUtil.show("修改成功", 1000);
            // Event type "1" is posted only on success, before the screen closes. On any other
            // code the screen stays open and keeps the typed text.
            EventBusCarrier carrier = new EventBusCarrier();
            carrier.setEventType("1");
            EventDispatcher.getInstance().post(carrier);
            finish();
        }else{
            ToastUtil.show(data.getMsg(), 1000);
        }
    }
}
