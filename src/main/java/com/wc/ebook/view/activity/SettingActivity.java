/*
 * Settings screen that shows the user's avatar and the cache size, and handles the avatar, phone,
 * nickname, password, cache and logout rows. An avatar change runs through these steps: the
 * picture selector, a cropped image in onActivityResult, compression in the presenter,
 * showUploadResult with the uploaded URL, updateHeadImg on the server and onHeadImgUpdated. Logout
 * and cache clearing both first ask for confirmation through showConfirmDialog. A successful
 * logout or avatar update posts an EventBusCarrier of type "1", which SearchResultActivity handles
 * by reloading its results.
 */
package com.wc.ebook.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.UploadFileBean;
import com.wc.ebook.model.event.EventBusCarrier;

import com.gyf.immersionbar.ImmersionBar;
import app.util.CommonUtils;
import app.component.ActivityComponentImpl;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.UploadView;
import app.presenter.ImageCompressPresenter;
import app.presenter.ImageUploadSubscriber;
import app.presenter.RechargeInfoCallback;
import app.ui.dialog.CustomDialog;
import app.rx.RxHelper;
import app.util.SetMealUtils;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

public class SettingActivity extends BaseActivity<ImageCompressPresenter> implements UploadView {

    /**
     * 用户头像
     */
    public ImageView ivAvatar;
    /**
     * 缓存
     */
    public TextView tvCache;
    /**
     * Holds the last selection from the picture selector; only its first item's cropped path is
     * used.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.my_top)
                .navigationBarColor(R.color.white)
                .init();
        // Falls back to the bundled default image when no avatar URL is stored.
        if (SetMealUtils.isEmpty(SetMealUtils.getAvatar())) {
            ivAvatar.setImageResource(R.mipmap.my_avatar);
        } else {
            CommonUtils.loadImage(this, SetMealUtils.getAvatar(), ivAvatar);
        }
        // Shows an empty string if the cache size could not be read (see getCacheSize).
        tvCache.setText(getCacheSize());
    }

    @Override
    public void initInjector() {
        ActivityComponentImpl activityComponent = (ActivityComponentImpl) getActivityComponent();
        ApiServiceImpl apiService = activityComponent.appComponent.getDataManager();
        CommonUtils.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new ImageCompressPresenter(apiService);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_avatar:
                //选取图片
                requestPermissions(new String[]{"android.permission.CAMERA"});
                break;
            case R.id.rl_tel:
                CommonUtils.startActivity(this,ModifyTelActivity.class);
                break;
            case R.id.rl_nickname://昵称
                CommonUtils.startActivity(this,ModifyNameActivity.class);
                break;
            case R.id.rl_clear://清除缓存
                showConfirmDialog(2);
                break;
            case R.id.tv_logout://退出登录
                showConfirmDialog(1);
                break;
            case R.id.rl_pwd://修改密码
                CommonUtils.startActivity(this,ChangePwdActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void showUploadResult(UploadFileBean data) {
        dismissDialog();
        if (data.getCode() == 200) {
            // The new URL is stored and shown locally before the server is told about it through
            // updateHeadImg below.
            SetMealUtils.setAvatar(data.getUrl());
            CommonUtils.loadImage(this, data.getUrl(), ivAvatar);
            //上次至自己服务器
            ImageCompressPresenter p = presenter;
            String url = data.getUrl();
            // The update request runs on the schedulers that RxHelper applies;
            // ImageUploadSubscriber passes its result on to the presenter's view.
            Flowable<CommonInfo> flowable = RxHelper.applySchedulers(p.api.api.updateHeadImg(url));
            ImageUploadSubscriber subscriber = new ImageUploadSubscriber(p, p.view);
            flowable.subscribe(subscriber);
            // The subscription is registered with the presenter that owns the request.
            p.addSubscribe(subscriber);
        } else {
            ToastUtil.show(data.getMsg(), 1000);
        }
    }

    @Override
    public void onLoggedOut(CommonInfo data) {
        if (data.getCode() == 200) {
            // Clears the stored session fields before leaving, so the login screen starts with no
            // user, token or phone.
            SetMealUtils.setLoggedIn(false);
            SetMealUtils.setUserId("");
            SetMealUtils.setToken("");
            SetMealUtils.setPhone("");
            // Lets a registered SearchResultActivity reload its results for the logged-out user.
            EventBus.getDefault().post(new EventBusCarrier("1"));
            CommonUtils.startActivityClearTop(this, LogInActivity.class);
        } else {
            ToastUtil.show(data.getMsg(), 1000);
        }
    }

    @Override
    public void onHeadImgUpdated(CommonInfo data) {
        // Ends the loading dialog that was opened in onActivityResult for the compress and upload
        // chain.
        dismissDialog();
        if (data.getCode() == 200) {
            ToastUtil.show(data.getMsg(), 1000);
            //设置发送通知，便于更新列表信息
            EventBusCarrier carrier = new EventBusCarrier();
            carrier.setEventType("1");
            EventBus.getDefault().post(carrier);
        } else {
            ToastUtil.show(data.getMsg(), 1000);
        }
    }

    public final String getCacheSize() {
        String cacheSize = "";
        try {
            // Any exception from reading the size is printed and swallowed, and the empty string
            // is returned instead.
            cacheSize = CommonUtils.getCacheSize((Context) this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    /**
     * type 1 asks to log out; any other value asks to clear the cache, as with
     * showConfirmDialog(2) from the clear row.
     */
    public final void showConfirmDialog(final int type) {
        final CustomDialog dialog = new CustomDialog(activity);
        dialog.titleView.setText("提示");
        if (type == 1) {
            dialog.messageView.setText("确定注销当前账号!");
        } else {
            dialog.messageView.setText("是否清空缓存!");
        }
        dialog.confirmButton.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.cancelButton.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.titleView.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.messageView.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.confirmButton.setTextSize(14.0F);
        dialog.cancelButton.setTextSize(14.0F);
        dialog.titleView.setTextSize(16.0F);
        dialog.messageView.setTextSize(14.0F);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. The logout result comes back in onLoggedOut.
                dialog.cancel();
                if (type == 1) {
                    // The logout call is made like the head-image update: schedulers applied, a
                    // callback subscribed, and the subscription registered with the presenter.
                    ImageCompressPresenter p = presenter;
                    Flowable<CommonInfo> flowable = RxHelper.applySchedulers(p.api.api.logout());
                    RechargeInfoCallback callback = new RechargeInfoCallback(p, p.view);
                    flowable.subscribe(callback);
                    p.addSubscribe(callback);
                } else {
                    clearCache(SettingActivity.this);
                    ToastUtil.show("已清空", 1000);
                    // The size is read again after deleting, so the row shows what is left.
                    tvCache.setText(getCacheSize());
                }
            }
        };
        dialog.confirmButton.setOnClickListener(listener);
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        };
        dialog.cancelButton.setOnClickListener(listener1);
        dialog.show();

    }

    /**
     * Deletes the internal cache directory, and the external one only while external storage
     * reports the "mounted" state.
     */
    public static void clearCache(SettingActivity activity) {
        CommonUtils.deleteDir(activity.getCacheDir());
        if (Environment.getExternalStorageState().equals("mounted")) {
            CommonUtils.deleteDir(activity.getExternalCacheDir());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same request code is used when launching the picture selector in
        // requestPermissions.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = new ArrayList<>();
            if (data != null) {
                // The selector returns its picks under this extra key; a missing value becomes an
                // empty list.
                selectList = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
                if (selectList == null) {
                    selectList = new ArrayList<>();
                }
            }
            selectedMedia = selectList;
            //得到的图片地址
            String path = selectedMedia.get(0).getCutPath();
            Log.i("裁剪图片地址", path);
            showLoadingDialog();
            // The compressed image goes on to be uploaded, and the result arrives in
            // showUploadResult.
            presenter.compressImage(this, path);
        }
    }

    @Override
    public void requestPermissions(String... permissions) {
        // The selector opens after the base permission request, whatever that request does. It
        // allows exactly one image, cropped square to 160 by 160, and returns under
        // CHOOSE_REQUEST.
        super.requestPermissions(permissions);
        // picture selector configuration: single cropped image
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .cropWH(160, 160)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
