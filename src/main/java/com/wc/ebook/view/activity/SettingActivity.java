package com.wc.ebook.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelectorActivity;
import com.wc.ebook.R;
import com.wc.ebook.base.BaseActivity;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.UploadFileBean;
import com.wc.ebook.model.event.EventBusCarrier;

import e.i.a.a.n1.r.e_2;
import e.j.a.j_2;
import e.l.a.a.r;
import app.util.n_2;
import app.component.ActivityComponentImpl;
import app.component.RepositoryComponentImpl;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.UploadView;
import app.presenter.ImageCompressPresenter;
import app.presenter.ImageUploadSubscriber;
import app.presenter.RechargeInfoCallback;
import app.ebook.core.util.SetMealUtils;
import app.ebook.core.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen covering avatar change, the phone, name and password pages, cache clearing and
 * logout. Results arrive through the UploadView callbacks.
 */
public class SettingActivity extends BaseActivity<ImageCompressPresenter> implements UploadView {

    /**
     * 用户头像
     */
    public ImageView ivAvatar;
    /**
     * 缓存
     */
    public TextView tvCache;
    public List<e.l.a.a.y.b_2> selectedMedia = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        j_2.b(this).a(true)
                .b(R.color.my_top)
                .a(R.color.white)
                .c();
        // Falls back to the bundled avatar image when no avatar is stored.
        if (SetMealUtils.isEmpty(SetMealUtils.getAvatar())) {
            ivAvatar.setImageResource(R.mipmap.my_avatar);
        } else {
            n_2.b(this, SetMealUtils.getAvatar(), ivAvatar);
        }
        tvCache.setText(getCacheSize());
    }

    @Override
    public void initInjector() {
        ActivityComponentImpl activityComponent = (ActivityComponentImpl) createActivityComponent();
        ApiServiceImpl apiService = ((RepositoryComponentImpl) activityComponent.appComponent).getRepository();
        n_2.b(apiService, "Cannot return null from a non-@Nullable component method");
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
                n_2.a(this,ModifyTelActivity.class);
                break;
            case R.id.rl_nickname://昵称
                n_2.a(this,ModifyNameActivity.class);
                break;
            case R.id.rl_clear://清除缓存
                // Type 2 clears the cache and type 1 logs out. Inside the dialog, any type other
                // than 1 is treated as cache clearing.
                showConfirmDialog(2);
                break;
            case R.id.tv_logout://退出登录
                showConfirmDialog(1);
                break;
            case R.id.rl_pwd://修改密码
                n_2.a(this,ChangePwdActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void showUploadResult(UploadFileBean data) {
        dismissDialog();
        if (data.getCode() == 200) {
            // The new URL is stored and shown before the server-side update is sent. That update's
            // result is handled by ImageUploadSubscriber.
            SetMealUtils.setAvatar(data.getUrl());
            n_2.b(this, data.getUrl(), ivAvatar);
            //上次至自己服务器
            ImageCompressPresenter p = presenter;
            String url = data.getUrl();
            g.a.c_2 flowable = e.c.a.a.a_2.a(p.repository.api.updateAvatar(url));
            ImageUploadSubscriber subscriber = new ImageUploadSubscriber(p, p.view);
            flowable.a((m.b.b_2) subscriber);
            // Added to the presenter's subscriptions, the same as the logout request below.
            p.addSubscribe(subscriber);
        } else {
            ToastUtil.show(data.getMsg(), 1000);
        }
    }

    @Override
    public void onUploadAction(CommonInfo data) {
        if (data.getCode() == 200) {
            // Session fields are cleared only on a 200 response. On failure they are kept and only
            // the message is shown.
            SetMealUtils.setLoggedIn(false);
            SetMealUtils.setUserId("");
            SetMealUtils.setToken("");
            SetMealUtils.setPhone("");
            n_2.b(this, LogInActivity.class);
        } else {
            ToastUtil.show(data.getMsg(), 1000);
        }
    }

    @Override
    public void onUploadProgress(CommonInfo data) {
        dismissDialog();
        if (data.getCode() == 200) {
            ToastUtil.show(data.getMsg(), 1000);
            //设置发送通知，便于更新列表信息
            EventBusCarrier carrier = new EventBusCarrier();
            carrier.setEventType("1");
            // Event type "1" is what SearchResultActivity listens for in order to reload its
            // results.
            m.a.a.c_2.b().c(carrier);
        } else {
            ToastUtil.show(data.getMsg(), 1000);
        }
    }

    /**
     * Returns an empty string if reading the size throws, so the label goes blank instead of the
     * screen failing.
     */
    public final String getCacheSize() {
        String cacheSize = "";
        try {
            cacheSize = n_2.a((Context) this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    public final void showConfirmDialog(final int type) {
        final e.r.b.n.k.f_2 dialog = new e.r.b.n.k.f_2(activity);
        dialog.f.setText("提示");
        if (type == 1) {
            dialog.c.setText("确定注销当前账号!");
        } else {
            dialog.c.setText("是否清空缓存!");
        }
        dialog.d.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.e_4.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.f.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.c.setTextColor(getResources().getColor(R.color.colordialog));
        dialog.d.setTextSize(14.0F);
        dialog.e_4.setTextSize(14.0F);
        dialog.f.setTextSize(16.0F);
        dialog.c.setTextSize(14.0F);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. The logout result comes back in onUploadAction.
                dialog.cancel();
                if (type == 1) {
                    ImageCompressPresenter p = presenter;
                    g.a.c_2 flowable = e.c.a.a.a_2.a(p.repository.api.logout());
                    RechargeInfoCallback callback = new RechargeInfoCallback(p, p.view);
                    flowable.a((m.b.b_2) callback);
                    p.addSubscribe(callback);
                } else {
                    clearCache(SettingActivity.this);
                    ToastUtil.show("已清空", 1000);
                    // The size is read again after clearing so the label shows the new value.
                    tvCache.setText(getCacheSize());
                }
            }
        };
        dialog.d.setOnClickListener(listener);
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        };
        dialog.e_4.setOnClickListener(listener1);
        dialog.show();

    }

    public static void clearCache(SettingActivity activity) {
        n_2.a(activity.getCacheDir());
        // The external cache is cleared only when the storage state is "mounted".
        if (Environment.getExternalStorageState().equals("mounted")) {
            n_2.a(activity.getExternalCacheDir());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the same request code used when launching the picture selector in
        // requestPermissions.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<e.l.a.a.y.b_2> selectList = new ArrayList<>();
            if (data != null) {
                selectList = (List<e.l.a.a.y.b_2>) data.getSerializableExtra("extra_result_media");
                // A missing extra is replaced by an empty list instead of null.
                if (selectList == null) {
                    selectList = new ArrayList<>();
                }
            }
            selectedMedia = selectList;
            //得到的图片地址
            String path = selectedMedia.get(0).c;
            Log.i("裁剪图片地址", path);
            showLoadingDialog();
            presenter.compressImage(this, path);
        }
    }

    @Override
    public void requestPermissions(String... permissions) {
        super.requestPermissions(permissions);
        WeakReference weakReference = new WeakReference<>(this);
        //无Fragment作为宿主
        WeakReference fragmentReference = new WeakReference<>(null);
        // picture selector configuration: single cropped image
        e.l.a.a.v.a_2 config = e.l.a.a.v.a_2.p();
        config.a = 1;
        config.b = false;
        config.f = r.picture_default_style;
        config.g = 2;
        config.h = 9;
        config.i = 0;
        config.j = 1;
        config.k = 90;
        config.l = 0;
        config.m = 0;
        config.n = 60;
        config.p = 100;
        config.q = 4;
        config.r = 0;
        config.s = 0;
        config.z = false;
        config.t = 0;
        config.u = 0;
        config.w = 0;
        config.x = 0;
        config.A = true;
        config.B = false;
        config.C = true;
        config.D = true;
        config.E = true;
        config.F = false;
        config.G = false;
        config.H = false;
        config.I = false;
        config.J = false;
        config.K = true;
        config.L = true;
        config.M = true;
        config.N = true;
        config.O = true;
        config.P = false;
        config.Q = true;
        config.y = true;
        config.R = true;
        config.c = "";
        config.d = "";
        config.e_4 = ".JPEG";
        config.v = 0.5F;
        config.S = new ArrayList<>();
        // Several fields set above are assigned again here, and the later value wins. For example,
        // h ends as 1, r and s as 160, and G as true.
        config.a = 1;
        config.h = 1;
        config.i = 1;
        config.q = 4;
        config.g = 1;
        config.C = true;
        config.A = true;
        config.y = true;
        config.H = true;
        config.z = false;
        config.Q = true;
        config.r = 160;
        config.s = 160;
        config.t = 1;
        config.u = 1;
        config.M = true;
        config.B = false;
        config.I = false;
        config.J = false;
        config.K = true;
        config.L = true;
        config.G = true;
        config.S = new ArrayList<>();
        config.p = 100;
        if (!e_2.g()) {
            Activity hostActivity = (Activity) weakReference.get();
            if (hostActivity != null) {
                Intent intent = new Intent(hostActivity, PictureSelectorActivity.class);
                Fragment fragment = (Fragment) fragmentReference.get();
                if (fragment != null) {
                    // Never reached here, because fragmentReference holds null.
                    fragment.a(intent, 188);
                } else {
                    hostActivity.startActivityForResult(intent, 188);
                }
                hostActivity.overridePendingTransition(e.l.a.a.j_2.a5, 0);
            }
        }
    }
}
