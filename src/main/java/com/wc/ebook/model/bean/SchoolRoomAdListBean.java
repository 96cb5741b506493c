/*
 * Lists advertisements. Each is an int id with an image URL and a link URL stored as plain
 * strings. Nothing here checks or parses the URLs, so an empty or null URL is passed on to
 * whatever code loads it.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class SchoolRoomAdListBean extends CommonInfo {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public int adId;
        public String imageUrl;
        public String linkUrl;

        public int getAdId() {
            return adId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setAdId(int adId) {
            this.adId = adId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
