/*
 * Holds a server reply whose data field is a list of records, each tying an article and its
 * periodical to a user, on top of the CommonInfo base type. DataBean exposes every value both as a
 * public field and through a getter/setter pair, so code reading either way sees the same value.
 * Beside the reply values, each row carries an isSelect mark. The collectCount and readNum values
 * are typed Object, so they come back untyped.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class UserPerListBean extends CommonInfo{

    /**
     * Stays null until something assigns it, so code iterating the rows should check for null
     * first.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Starts false for each new row. It is read by isSelect() and written by setSelect(), so
         * under JavaBeans naming the property is select, not isSelect.
         */
        public boolean isSelect = false;
        public int articleId;
        public String articleTitle;
        public int articleType;
        /**
         * Declared Object, so a stored value keeps whatever runtime type it was given. A reader
         * must check that type, for example with instanceof Number, before doing arithmetic on it.
         */
        public Object collectCount;
        /**
         * Kept as the raw text it was given; nothing here parses it into a date.
         */
        public String createTime;
        public int id;
        public String imgUrl;
        public int periodicalId;
        public String periodicalTitle;
        /**
         * Untyped in the same way as collectCount, so it needs the same type check before use.
         */
        public Object readNum;
        public int userId;


        public int getArticleId() {
            return articleId;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public int getArticleType() {
            return articleType;
        }

        public Object getCollectCount() {
            return collectCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getPeriodicalId() {
            return periodicalId;
        }

        public String getPeriodicalTitle() {
            return periodicalTitle;
        }

        public Object getReadNum() {
            return readNum;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

        public void setCollectCount(Object collectCount) {
            this.collectCount = collectCount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPeriodicalId(int periodicalId) {
            this.periodicalId = periodicalId;
        }

        public void setPeriodicalTitle(String periodicalTitle) {
            this.periodicalTitle = periodicalTitle;
        }

        public void setReadNum(Object readNum) {
            this.readNum = readNum;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
