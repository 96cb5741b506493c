/*
 * Holds a list of periodical entries on top of the code and msg inherited from CommonInfo. Each
 * entry has a cover, a title, a link, an article count and a publication date.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class AllPeriodicalListBean extends CommonInfo {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Only linkUrl has a setter. The other fields can be changed only through their public
         * fields.
         */
        public String linkUrl;
        public int totalNum;
        public String title;
        public String coverImg;
        /**
         * Kept as a String, so comparing or formatting dates means parsing this value first.
         */
        public String publicationDate;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        /**
         * The number of articles in the periodical.
         */
        public int getTotalNum() {
            return totalNum;
        }

        public String getPublicationDate() {
            return publicationDate;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
