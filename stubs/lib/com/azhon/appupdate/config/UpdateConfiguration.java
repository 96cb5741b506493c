// Stand-in for com.azhon.appupdate.config.UpdateConfiguration (AppUpdate 2.x, not served): the download's options.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

import java.util.ArrayList;
import java.util.List;

public class UpdateConfiguration {
    public boolean jumpInstallPage = true;
    public List<OnDownloadListener> onDownloadListeners = new ArrayList<>();

    /**
     * Whether the install page opens when the download is done.
     */
    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener onDownloadListener) {
        onDownloadListeners.add(onDownloadListener);
        return this;
    }
}
