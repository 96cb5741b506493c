/*
 * Holds a list of periodicals reduced to an id, a title and a cover image.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class PeriodicalAllListBean extends CommonInfo {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The only field that identifies an entry; title and cover are display Strings.
         */
        public int periodicalId;
        public String title;
        /**
         * Unlike the entries in AllPeriodicalListBean, these carry no link, article count or date,
         * only these three fields.
         */
        public String coverImg;

        public String getCoverImg() {
            return coverImg;
        }

        public int getPeriodicalId() {
            return periodicalId;
        }

        public String getTitle() {
            return title;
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
