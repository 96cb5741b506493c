/*
 * Holds an article list with a userExamType int beside it. Its entries have the same five fields
 * as the entries in PeriodicalAriticleListBean, but they are a separate class, so Java code cannot
 * use the two in place of each other.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class PeriodicalArticleDetailListBean extends CommonInfo {

    /**
     * Unlike PeriodicalAriticleListBean, this class has no list-level vipStatus or
     * periodicalArticleBookType. Only the per-entry vipStatus exists.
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
        public int viewMode;
        /**
         * Set per entry. An entry that lacks it reads as 0, Java's default.
         */
        public int vipStatus;
        public String title;
        public String imgUrl;

        public int getArticleId() {
            return articleId;
        }

        public String getImgUrl() {
            return imgUrl;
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
