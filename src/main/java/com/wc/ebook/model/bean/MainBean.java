/*
 * Gathers in one answer an unread count, a list of articles, a list of ads and one periodical
 * block. Each article entry carries its own articleId, the periodicalId it belongs to, and a
 * multiType for audio or video. Each ad pairs an image with a link. The periodical block lists
 * only article titles, not ids. The lists and the block stay null if they were not set, so each
 * needs its own check.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class MainBean extends CommonInfo {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int count. If nothing sets it, it stays 0, so a missing value reads as nothing
         * unread.
         */
        public int unreadCount;
        /**
         * Entries are kept in the order they were set; nothing here sorts them.
         */
        public List<ArticleListBean> articleList;
        public List<AdEntityListBean> adEntityList;
        public NewPeriodicalEntityBean newPeriodicalEntity;

        public List<AdEntityListBean> getAdEntityList() {
            return adEntityList;
        }

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public NewPeriodicalEntityBean getNewPeriodicalEntity() {
            return newPeriodicalEntity;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setAdEntityList(List<AdEntityListBean> adEntityList) {
            this.adEntityList = adEntityList;
        }

        public void setArticleList(List<ArticleListBean> articleList) {
            this.articleList = articleList;
        }

        public void setNewPeriodicalEntity(NewPeriodicalEntityBean newPeriodicalEntity) {
            this.newPeriodicalEntity = newPeriodicalEntity;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        public static class ArticleListBean {

            public int articleId;
            /**
             * articleId and periodicalId are separate ints. A periodicalId of 0 may simply be
             * unset, as 0 is also Java's default.
             */
            public int periodicalId;
            /**
             * 1 = audio, 2 = video.
             */
            public int multiType;
            public String cateName;
            public String title;
            public String imgUrl;
            /**
             * A String, as in the other article beans, so arithmetic on it needs parsing first.
             */
            public String readNum;

            public int getArticleId() {
                return articleId;
            }

            public String getCateName() {
                return cateName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getMultiType() {
                return multiType;
            }

            public int getPeriodicalId() {
                return periodicalId;
            }

            public String getReadNum() {
                return readNum;
            }

            public String getTitle() {
                return title;
            }

            public void setArticleId(int articleId) {
                this.articleId = articleId;
            }

            public void setCateName(String cateName) {
                this.cateName = cateName;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setMultiType(int multiType) {
                this.multiType = multiType;
            }

            public void setPeriodicalId(int periodicalId) {
                this.periodicalId = periodicalId;
            }

            public void setReadNum(String readNum) {
                this.readNum = readNum;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class AdEntityListBean {

            public int adId;
            public String imageUrl;
            /**
             * imageUrl and linkUrl are independent. An ad can have an image with no link set,
             * which leaves linkUrl null.
             */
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

        /**
         * One periodical: its id, title, cover and the titles of its articles.
         */
        public static class NewPeriodicalEntityBean {

            public int periodicalId;
            public String title;
            public String coverImg;
            /**
             * Lists titles only, with no article ids, so an entry here identifies an article only
             * by its text. The periodicalId above is the one number given.
             */
            public List<String> articleTitleList;

            public List<String> getArticleTitleList() {
                return articleTitleList;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public int getPeriodicalId() {
                return periodicalId;
            }

            public String getTitle() {
                return title;
            }

            public void setArticleTitleList(List<String> articleTitleList) {
                this.articleTitleList = articleTitleList;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setPeriodicalId(int periodicalId) {
                this.periodicalId = periodicalId;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
