/*
 * Holds search results. data lists DataBean hits, and each hit ties an article id to its
 * periodical id, title, image and periodical name, plus two int codes. Unlike the other list beans
 * here, the outer class also carries userExamType beside data, so one response returns a per-user
 * value together with the hits.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class SearcherListBean extends CommonInfo {

    /**
     * Set once for the whole response, not for each hit. UserInfo.DataBean has an int field with
     * the same name.
     */
    public int userExamType;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getUserExamType() {
        return userExamType;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setUserExamType(int userExamType) {
        this.userExamType = userExamType;
    }

    public static class DataBean {

        public int articleId;
        public int periodicalId;
        /**
         * viewMode and vipStatus are int codes whose values this class does not define. Each reads
         * 0 if it was never assigned.
         */
        public int viewMode;
        public int vipStatus;
        public String title;
        public String imgUrl;
        /**
         * The periodical's name comes as text alongside periodicalId, so showing a hit needs no
         * second lookup.
         */
        public String perName;

        public int getArticleId() {
            return articleId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getPeriodicalId() {
            return periodicalId;
        }

        public String getPerName() {
            return perName;
        }

        public String getTitle() {
            return title;
        }

        public int getViewMode() {
            return viewMode;
        }

        public int getVipStatus() {
            return vipStatus;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPeriodicalId(int periodicalId) {
            this.periodicalId = periodicalId;
        }

        public void setPerName(String perName) {
            this.perName = perName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setViewMode(int viewMode) {
            this.viewMode = viewMode;
        }

        public void setVipStatus(int vipStatus) {
            this.vipStatus = vipStatus;
        }
    }
}
