/*
 * Base for every activity here. onCreate inflates the layout from getLayoutId, binds views, runs
 * initViews, registers the activity with CommonUtils, then runs initData. It tracks one loading
 * dialog at a time and pins the font scale to 1. It wraps the base context so Calligraphy can
 * apply the default font. The permission helpers check runtime requests against the permissions
 * declared in the manifest, and run a special-permission request. On denial, they open a
 * manufacturer-specific permission settings screen, falling back to the platform default when none
 * resolves.
 */
package com.wc.ebook.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.wc.ebook.R;

import app.ui.dialog.CustomDialog;
import app.ui.widget.dialog.LoadingDialog;
import app.util.CommonUtils;
import app.ui.permission.RationaleHandler;
import lib.core.app.ui.permission.SpecialRationale;
import lib.permission.core.Action;
import lib.permission.core.PermissionEntry;
import lib.permission.core.PermissionOptions;
import lib.permission.core.runtime.BaseRuntimeRequest;
import lib.permission.core.runtime.RuntimeOption;
import lib.permission.core.runtime.RuntimeRequest;
import lib.permission.core.runtime.setting.PermissionSettingPage;
import lib.permission.core.source.PermissionSource;
import lib.permission.core.special.BaseSpecialRequest;
import lib.permission.core.special.SpecialBuilder;
import lib.permission.core.special.SpecialRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class SimpleActivity<T> extends SupportActivity {

    public Unbinder unbinder;
    /**
     * Holds this activity and is set in onCreate. The dialog builders and the denial callbacks use
     * it, so it is null before onCreate.
     */
    public Activity activity;
    public LoadingDialog.LoadingDialogBuilder dialogBuilder;
    /**
     * Only the most recently shown dialog is kept, and dismissDialog closes only that one.
     */
    public LoadingDialog dialog;

    public SimpleActivity() {
        new Gson();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks its views up
        // in it. initViews then runs with bound views, which BaseActivity relies on for injection,
        // and initData runs last.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        activity = this;
        initViews();
        CommonUtils.addActivity(this);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void initViews() {
    }

    public abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token clears every pending message and callback on this handler. Because it is
        // static, the handler is shared by all instances of all subclasses.
        handler.removeCallbacksAndMessages(null);
        dismissDialog();
        // unbinder is set in onCreate, and views are unbound only after the dialog has been
        // dismissed.
        unbinder.unbind();
    }

    public abstract int getLayoutId();

    /**
     * Every message, whatever its contents, is forwarded to the static onMessageReceived. Static
     * calls bind at compile time, so a subclass method with the same name is never reached from
     * here.
     */
    public static final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onMessageReceived();
        }
    };

    public static void onMessageReceived() {
    }


    /**
     * 打开加载进度框
     *
     */
    public void showLoadingDialog() {
        // The builder is marked not cancelable and not closed by outside touch, so only
        // dismissDialog closes it. An open one is closed first, as dialog holds only the latest.
        dismissDialog();
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(activity);
        builder.cancelable = false;
        builder.cancelOutside = false;
        dialogBuilder = builder;
        // The field is overwritten with the new dialog, so a later dismissDialog closes this one.
        dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the default font configured in
        // App.onCreate to views inflated by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * 打开带有一条文字的加载进度框
     */
    public void showMessageDialog(String message) {
        dismissDialog();
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(activity);
        // Only cancelOutside is set here; cancelable keeps the builder's default, unlike in
        // showLoadingDialog.
        builder.message = message;
        builder.cancelOutside = false;
        dialogBuilder = builder;
        dialog = dialogBuilder.create();
        dialog.show();
    }

    /**
     * 关闭进度框
     */
    public void dismissDialog() {
        // dialog is null until a dialog has been shown once.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // For example, with a system font size of 1.3, fontScale is 1.3, not 1. A fresh
        // Configuration reset to defaults has fontScale 1, and updateConfiguration applies it to
        // the same Resources, so later text sizes ignore the system scaling.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // If the font scale changes while the activity runs, calling getResources reapplies the
        // reset before the superclass handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    public void requestSpecialPermission() {
        // The casts assume PermissionEntry.with returns PermissionOptions and the factory returns
        // a BaseSpecialRequest; any other type would throw ClassCastException.
        PermissionOptions options = (PermissionOptions) PermissionEntry.with(this);
        SpecialBuilder specialBuilder = new SpecialBuilder(options.source);
        SpecialRequest request = SpecialBuilder.factory.create(specialBuilder.source);
        SpecialRationale rationale = new SpecialRationale();
        BaseSpecialRequest specialRequest = (BaseSpecialRequest) request;
        specialRequest.rationale = rationale;
        // A grant calls the onRequestGranted hook, and a denial sends the user to the permission
        // settings screen.
        specialRequest.granted = new Action<Void>() {
            @Override
            public void onAction(Void result) {
                onRequestGranted();
            }
        };
        specialRequest.denied = new Action<Void>() {
            @Override
            public void onAction(Void result) {
                openPermissionSettings();
            }
        };
        // start is called only after the rationale and both callbacks are assigned, so the outcome
        // reaches them.
        specialRequest.start();
    }

    /**
     * 按手机厂商打开权限设置页，找不到时使用默认设置页
     */
    public final void openPermissionSettings() {
        // The intent is picked by matching substrings of the manufacturer string in branch order,
        // and the first branch that matches wins. Each branch tries its candidate activities in
        // turn, checking hasActivity, and falls back to defaultIntent.
        PermissionOptions options = (PermissionOptions) PermissionEntry.with(this);
        PermissionSource source = new RuntimeOption(options.source).source;
        PermissionSettingPage settingPage = new PermissionSettingPage(source);
        Intent intent;
        if (PermissionSettingPage.manufacturer.contains("huawei")) {
            Context context = settingPage.source.getContext();
            intent = new Intent();
            intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            if (!PermissionSettingPage.hasActivity(context, intent)) {
                intent = PermissionSettingPage.defaultIntent(context);
            }
        } else if (PermissionSettingPage.manufacturer.contains("xiaomi")) {
            Context context = settingPage.source.getContext();
            // This branch first tries the action with the package extra. If nothing resolves,
            // class names are set on the same intent, so the action and the extra stay while two
            // explicit components are tried before the default.
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", context.getPackageName());
            if (!PermissionSettingPage.hasActivity(context, intent)) {
                intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                if (!PermissionSettingPage.hasActivity(context, intent)) {
                    intent.setClassName("com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    if (!PermissionSettingPage.hasActivity(context, intent)) {
                        intent = PermissionSettingPage.defaultIntent(context);
                    }
                }
            }
        } else if (PermissionSettingPage.manufacturer.contains("oppo")) {
            Context context = settingPage.source.getContext();
            intent = new Intent();
            intent.putExtra("packageName", context.getPackageName());
            intent.setClassName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity");
            if (!PermissionSettingPage.hasActivity(context, intent)) {
                intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionAppListActivity");
                if (!PermissionSettingPage.hasActivity(context, intent)) {
                    intent = PermissionSettingPage.defaultIntent(context);
                }
            }
        } else if (PermissionSettingPage.manufacturer.contains("vivo")) {
            Context context = settingPage.source.getContext();
            intent = new Intent();
            intent.putExtra("packagename", context.getPackageName());
            intent.setClassName("com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
            if (!PermissionSettingPage.hasActivity(context, intent)) {
                intent.setClassName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
                if (!PermissionSettingPage.hasActivity(context, intent)) {
                    intent = PermissionSettingPage.defaultIntent(context);
                }
            }
        } else if (PermissionSettingPage.manufacturer.contains("meizu")) {
            Context context = settingPage.source.getContext();
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", context.getPackageName());
            intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
            if (!PermissionSettingPage.hasActivity(context, intent)) {
                intent = PermissionSettingPage.defaultIntent(context);
            }
        } else {
            // Any manufacturer that matches no branch goes straight to the default settings
            // intent.
            intent = PermissionSettingPage.defaultIntent(settingPage.source.getContext());
        }
        // If starting the chosen intent throws any exception, the default intent is started
        // instead, with the same request code. An exception from that second start is not caught.
        try {
            settingPage.source.startActivityForResult(intent, 1);
        } catch (Exception e) {
            Intent fallbackIntent = PermissionSettingPage.defaultIntent(settingPage.source.getContext());
            settingPage.source.startActivityForResult(fallbackIntent, 1);
        }
    }

    /**
     * 提示对话框
     */
    public void showPermissionDeniedDialog(final Context context, List<String> permissions) {
        // The permissions' display names are joined one per line into the string resource. For
        // example, two denied permissions give two lines.
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", CommonUtils.getPermissionNames(context, permissions)));

        CustomDialog deniedDialog = new CustomDialog(context);
        deniedDialog.setTitle(R.string.title_dialog);
        deniedDialog.messageView.setText(message);
        // Confirming opens the settings screen and then closes the dialog; cancelling only closes
        // it.
        deniedDialog.confirmButton.setOnClickListener(v -> {
            openPermissionSettings();
            deniedDialog.cancel();
        });
        deniedDialog.cancelButton.setOnClickListener(v -> deniedDialog.cancel());
        deniedDialog.show();
    }

    /**
     * Hook called when a special-permission request is granted; it is separate from
     * onPermissionsGranted, which serves runtime requests.
     */
    public void onRequestGranted() {
    }

    public void onPermissionsGranted() {
    }

    public void requestPermissions(String... permissions) {
        PermissionOptions options = (PermissionOptions) PermissionEntry.with(this);
        RuntimeOption runtimeOption = new RuntimeOption(options.source);
        // 首次调用时读取清单中注册的权限
        if (RuntimeOption.registeredPermissions == null) {
            Context context = runtimeOption.source.getContext();
            List<String> list;
            try {
                String[] requestedPermissions = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 4096).requestedPermissions;
                // If no permissions are declared, IllegalStateException is thrown before the cache
                // is filled, so the next call reads the manifest again.
                if (requestedPermissions == null || requestedPermissions.length == 0) {
                    throw new IllegalStateException("You did not register any permissions in the manifest.xml.");
                }
                list = Arrays.asList(requestedPermissions);
            } catch (PackageManager.NameNotFoundException e) {
                // The app's own package not being found raises an AssertionError, which is an
                // Error and not a checked or runtime exception.
                throw new AssertionError("Package name cannot be found.");
            }
            RuntimeOption.registeredPermissions = new ArrayList<>(list);
            // When ADD_VOICEMAIL is declared under its platform name, the alternate name is added
            // too, so requests using either name pass the check below.
            if (RuntimeOption.registeredPermissions.contains("android.permission.ADD_VOICEMAIL")) {
                RuntimeOption.registeredPermissions.add("com.android.voicemail.permission.ADD_VOICEMAIL");
            }
        }
        // This check runs after the cache is filled, so even a call with no permissions reads the
        // manifest first.
        if (permissions.length == 0) {
            throw new IllegalArgumentException("Please enter at least one permission.");
        }
        for (String permission : permissions) {
            // Each requested permission must appear in the declared list. The first one missing
            // throws, naming that permission; for example, requesting a camera permission that the
            // manifest does not declare.
            if (!RuntimeOption.registeredPermissions.contains(permission)) {
                String error = String.format("The permission %1$s is not registered in manifest.xml", permission);
                throw new IllegalStateException(error);
            }
        }
        // One request covers all the given permissions, so a single grant or deny callback reports
        // them together.
        RuntimeRequest request = RuntimeOption.factory.create(runtimeOption.source).permission(permissions);
        RationaleHandler rationale = new RationaleHandler();
        BaseRuntimeRequest runtimeRequest = (BaseRuntimeRequest) request;
        runtimeRequest.rationale = rationale;
        runtimeRequest.granted = new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                onPermissionsGranted();
            }
        };
        runtimeRequest.denied = new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                // The explanation dialog appears only when at least one permission is permanently
                // denied; any other denial produces no visible response.
                if (PermissionEntry.hasAlwaysDeniedPermission(activity, permissions)) {
                    showPermissionDeniedDialog(activity, permissions);
                }
            }
        };
        runtimeRequest.start();
    }
}
