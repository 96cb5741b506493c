/*
 * Holds a list of notice summaries, each with an int noticeId, a title and a createTime String.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class NoticeListBean extends CommonInfo {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The one key per entry. An entry that lacks it keeps Java's default of 0.
         */
        public int noticeId;
        public String title;
        /**
         * Kept as a String, so any date handling means parsing it first.
         */
        public String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public int getNoticeId() {
            return noticeId;
        }

        public String getTitle() {
            return title;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
