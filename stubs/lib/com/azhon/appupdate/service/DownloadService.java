// Stand-in for com.azhon.appupdate.service.DownloadService (AppUpdate 2.x, not served): the service the
// library starts to fetch the apk. Nothing is downloaded here: it stops at once.
package com.azhon.appupdate.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
