/*
 * Carries one notice record with the ids needed to follow it: noticeId, a jumpId, a periodical id
 * and title, and a status that says which kind of page the notice leads to.
 */
package com.wc.ebook.model.bean;

public class EditReadTypeBean extends CommonInfo {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public int noticeId;
        /**
         * jumpId only has a meaning together with status. Any status outside 3, 4, 6 and 7 has no
         * target listed here.
         */
        public int jumpId;
        public int periodicalId;
        /**
         * Where the notice leads: 3 or 4 an article, 6 or 7 a school room.
         */
        public int status;
        /**
         * A display String that travels with periodicalId, so no second lookup is needed for the
         * title.
         */
        public String periodicalTitle;

        public int getJumpId() {
            return jumpId;
        }

        public int getNoticeId() {
            return noticeId;
        }

        public int getPeriodicalId() {
            return periodicalId;
        }

        public String getPeriodicalTitle() {
            return periodicalTitle;
        }

        public int getStatus() {
            return status;
        }

        public void setJumpId(int jumpId) {
            this.jumpId = jumpId;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public void setPeriodicalId(int periodicalId) {
            this.periodicalId = periodicalId;
        }

        public void setPeriodicalTitle(String periodicalTitle) {
            this.periodicalTitle = periodicalTitle;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
