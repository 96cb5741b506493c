/*
 * Carries one release record: an integer version number and a download URL, nested under data.
 */
package com.wc.ebook.model.bean;

public class AppInfoBean extends CommonInfo {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so comparisons are numeric. Version 12 ranks above 9, which a string compare
         * would get wrong.
         */
        public int version;
        public String downloadUrl;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getVersion() {
            return version;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
