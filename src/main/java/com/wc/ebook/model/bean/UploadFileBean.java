/*
 * The reply to a file upload: a single url string beside the inherited code and msg.
 */
package com.wc.ebook.model.bean;

public class UploadFileBean extends CommonInfo {

    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
