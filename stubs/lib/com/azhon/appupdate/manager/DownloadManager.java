// Stand-in for com.azhon.appupdate.manager.DownloadManager (AppUpdate 2.x, not served): keeps the download
// request and hands it to DownloadService, which downloads nothing.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.service.DownloadService;

public class DownloadManager {
    public static Context context;
    public static DownloadManager manager;

    public String apkUrl = "";
    public String apkName = "";
    public String downloadPath;
    public String authorities = "";
    public int smallIcon = -1;
    public UpdateConfiguration configuration;

    /**
     * The one manager of the process, bound to the application context.
     */
    public static DownloadManager getInstance(Context ctx) {
        context = ctx.getApplicationContext();
        if (manager == null) {
            manager = new DownloadManager();
        }
        return manager;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * Checks the request (url, a name ending in .apk, an icon) and starts DownloadService with it; a bad
     * request is logged and dropped. The default folder is the app's external cache.
     */
    public void download() {
        if (TextUtils.isEmpty(apkUrl) || TextUtils.isEmpty(apkName) || !apkName.endsWith(".apk") || smallIcon == -1) {
            Log.e("AppUpdate.DownloadManager", "apkUrl, apkName (*.apk) and smallIcon are required");
            return;
        }
        if (TextUtils.isEmpty(downloadPath)) {
            downloadPath = context.getExternalCacheDir().getPath();
        }
        if (configuration == null) {
            configuration = new UpdateConfiguration();
        }
        context.startService(new Intent(context, DownloadService.class));
    }
}
