/*
 * Holds one article's full record: title, author, body, image, time, read count and collection
 * state. It also holds a list of further article summaries in articleEntityList. Each summary
 * carries only display text and an image with no id, so nothing in this object says which article
 * a summary stands for.
 */
package com.wc.ebook.model.bean;

import java.util.List;

/**
 * The lower-case b of the name is how the callers spell it.
 */
public class ArticleDetailbean extends CommonInfo {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String title;
        public String author;
        public String content;
        public String imgUrl;
        public String createTime;
        /**
         * readNum is a String, both here and in ArticleEntityListBean. A view that wants to add to
         * it must parse it first and cope with text that is not a number.
         */
        public String readNum;
        /**
         * An int flag for the collection state. If nothing sets it, it stays at Java's default of
         * 0, which cannot be told apart from a 0 that was sent.
         */
        public int articleCollectionType;
        /**
         * Stays null when no list was set, so check it before iterating or taking its size.
         */
        public List<ArticleEntityListBean> articleEntityList;

        public int getArticleCollectionType() {
            return articleCollectionType;
        }

        public List<ArticleEntityListBean> getArticleEntityList() {
            return articleEntityList;
        }

        public String getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getReadNum() {
            return readNum;
        }

        public String getTitle() {
            return title;
        }

        public void setArticleCollectionType(int articleCollectionType) {
            this.articleCollectionType = articleCollectionType;
        }

        public void setArticleEntityList(List<ArticleEntityListBean> articleEntityList) {
            this.articleEntityList = articleEntityList;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * A display-only summary: title, image, label and read count, all Strings.
         */
        public static class ArticleEntityListBean {

            public String title;
            public String imgUrl;
            public String label;
            public String readNum;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLabel() {
                return label;
            }

            public String getReadNum() {
                return readNum;
            }

            public String getTitle() {
                return title;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setReadNum(String readNum) {
                this.readNum = readNum;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
