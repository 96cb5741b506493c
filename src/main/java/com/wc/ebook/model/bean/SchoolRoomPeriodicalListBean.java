/*
 * Lists periodicals. Each DataBean has an id, title, author, intro and cover image. The fields
 * match the SchoolRoomDetailBean header except that favoriteType is missing here and periodicalId
 * is added, so the list entry carries an id that a loaded detail header does not. Every field is
 * null or 0 until assigned.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class SchoolRoomPeriodicalListBean extends CommonInfo {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The detail bean's header has no such field, so this id cannot be read back from a loaded
         * detail.
         */
        public int periodicalId;
        public String title;
        public String author;
        public String intro;
        /**
         * Held as a string, the same as the detail header's coverImg. Nothing here checks whether
         * it is empty.
         */
        public String coverImg;

        public String getAuthor() {
            return author;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getIntro() {
            return intro;
        }

        public int getPeriodicalId() {
            return periodicalId;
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

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setPeriodicalId(int periodicalId) {
            this.periodicalId = periodicalId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
