/*
 * Lists the user's saved articles. Each DataBean holds two ints, id and articleId, which the class
 * never relates, plus a title, an image and the isSelect flag. An action on the list entry and an
 * action on the article may need different ones of the two ids.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class UserArticleListBean extends CommonInfo {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public int id;
        public int articleId;
        public String articleTitle;
        public String imgUrl;
        /**
         * Client-side flag, not sent by the server: whether the item is checked in edit mode.
         */
        public boolean isSelect = false;

        public int getArticleId() {
            return articleId;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * With this boolean getter and setter form, bean tools see a property named select. The
         * public field isSelect can also be set directly.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
