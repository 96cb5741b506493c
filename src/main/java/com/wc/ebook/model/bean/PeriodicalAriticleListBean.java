/*
 * Holds an article list plus three ints (userExamType, periodicalArticleBookType, vipStatus)
 * placed beside data rather than inside it. Each entry also has its own vipStatus. On the outer
 * object that name is a list-level value, and on each DataBean it is an entry-level one, so code
 * must read the one it needs.
 */
package com.wc.ebook.model.bean;

import java.util.List;

/**
 * The misspelt name is the one the callers use.
 */
public class PeriodicalAriticleListBean extends CommonInfo {

    public int userExamType;
    public int periodicalArticleBookType;
    /**
     * Not the same field as DataBean.vipStatus below. The two are set separately and can differ,
     * for example 0 here and 1 on one entry.
     */
    public int vipStatus;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getPeriodicalArticleBookType() {
        return periodicalArticleBookType;
    }

    public int getUserExamType() {
        return userExamType;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPeriodicalArticleBookType(int periodicalArticleBookType) {
        this.periodicalArticleBookType = periodicalArticleBookType;
    }

    public void setUserExamType(int userExamType) {
        this.userExamType = userExamType;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public static class DataBean {

        public int articleId;
        /**
         * An int whose values are not described here. It stays 0 if nothing sets it.
         */
        public int viewMode;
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
