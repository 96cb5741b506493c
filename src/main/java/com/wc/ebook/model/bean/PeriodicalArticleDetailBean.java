/*
 * Holds one periodical article in full: title, subtitle, author, body and image. It also holds two
 * media addresses, audioUrl and multiUrl, as separate Strings, plus an int collection state.
 * Nothing here says which media field applies, so a reader has to test each one for null or empty.
 */
package com.wc.ebook.model.bean;

public class PeriodicalArticleDetailBean extends CommonInfo {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String title;
        /**
         * subTitle can be unset even when title is set; both are plain Strings.
         */
        public String subTitle;
        public String author;
        /**
         * The body is kept as one String; no parsing happens here.
         */
        public String content;
        public String imgUrl;
        /**
         * audioUrl and multiUrl are independent, so an article may carry one, both or neither.
         */
        public String audioUrl;
        public String multiUrl;
        /**
         * An int flag. If nothing sets it, it stays at Java's default of 0, which cannot be told
         * apart from a 0 that was sent.
         */
        public int periodicalArticleCollectionType;

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMultiUrl() {
            return multiUrl;
        }

        public int getPeriodicalArticleCollectionType() {
            return periodicalArticleCollectionType;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMultiUrl(String multiUrl) {
            this.multiUrl = multiUrl;
        }

        public void setPeriodicalArticleCollectionType(int periodicalArticleCollectionType) {
            this.periodicalArticleCollectionType = periodicalArticleCollectionType;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
