/*
 * Describes one course page. data is a single DataBean, not a list, made of the periodical header
 * (title, author, intro, cover, favorite state) and a two-level list. The outer articleList groups
 * entries by category, and each category's own articleList holds the playable items, so reaching
 * an item takes two indexes, e.g. data.articleList.get(1).articleList.get(0). Both levels carry an
 * isPlay flag, and nothing here links them. Setting one does not change the other or clear the
 * flags on its siblings.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class SchoolRoomDetailBean extends CommonInfo {

    /**
     * A single object rather than a list. It is null until assigned.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This nested PeriodicalBean has the same simple name as
         * com.wc.ebook.model.db.PeriodicalBean, so code that imports both must qualify one of
         * them.
         */
        public PeriodicalBean periodical;
        /**
         * Category level. Its elements are ArticleListBeanX, each with a nested list that has the
         * same field name.
         */
        public List<ArticleListBeanX> articleList;

        public List<ArticleListBeanX> getArticleList() {
            return articleList;
        }

        public PeriodicalBean getPeriodical() {
            return periodical;
        }

        public void setArticleList(List<ArticleListBeanX> articleList) {
            this.articleList = articleList;
        }

        public void setPeriodical(PeriodicalBean periodical) {
            this.periodical = periodical;
        }

        public static class PeriodicalBean {

            public String title;
            public String author;
            public String intro;
            public String coverImg;
            /**
             * An int rather than a boolean. The class sets no range on it.
             */
            public int favoriteType;

            public String getAuthor() {
                return author;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public int getFavoriteType() {
                return favoriteType;
            }

            public String getIntro() {
                return intro;
            }

            public String getTitle() {
                return title;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setFavoriteType(int favoriteType) {
                this.favoriteType = favoriteType;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One category of the course; its own articleList holds the videos.
         */
        public static class ArticleListBeanX {

            public int cateId;
            public String cateName;
            /**
             * Client-side flag, not sent by the server: whether this entry is the one playing.
             */
            public boolean isPlay = false;
            /**
             * The item level, one step below the outer list that has the same field name. It stays
             * null until assigned, so a category can reach the caller without items.
             */
            public List<ArticleListBean> articleList;

            public List<ArticleListBean> getArticleList() {
                return articleList;
            }

            public int getCateId() {
                return cateId;
            }

            public String getCateName() {
                return cateName;
            }

            /**
             * As with isOpen in the comment bean, bean tools see this getter and setter as a
             * property named play.
             */
            public boolean isPlay() {
                return isPlay;
            }

            public void setArticleList(List<ArticleListBean> articleList) {
                this.articleList = articleList;
            }

            public void setCateId(int cateId) {
                this.cateId = cateId;
            }

            public void setCateName(String cateName) {
                this.cateName = cateName;
            }

            public void setPlay(boolean play) {
                isPlay = play;
            }

            public static class ArticleListBean {

                public int articleId;
                /**
                 * 1 = audio, 2 = video.
                 */
                public int multiType;
                public String title;
                public String imgUrl;
                /**
                 * One URL field serves both values of multiType. The class does not check that the
                 * URL matches the type.
                 */
                public String multiUrl;
                /**
                 * Client-side flag, not sent by the server: whether this entry is the one playing.
                 */
                public boolean isPlay = false;

                public int getArticleId() {
                    return articleId;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public int getMultiType() {
                    return multiType;
                }

                public String getMultiUrl() {
                    return multiUrl;
                }

                public boolean isPlay() {
                    return isPlay;
                }

                public String getTitle() {
                    return title;
                }

                public void setArticleId(int articleId) {
                    this.articleId = articleId;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public void setMultiType(int multiType) {
                    this.multiType = multiType;
                }

                public void setMultiUrl(String multiUrl) {
                    this.multiUrl = multiUrl;
                }

                public void setPlay(boolean play) {
                    isPlay = play;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
