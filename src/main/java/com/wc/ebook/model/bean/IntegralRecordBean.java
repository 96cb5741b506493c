/*
 * Holds a list of records, each with a title, an int type, an integralCount and a createTime;
 * every field but type is a String.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class IntegralRecordBean extends CommonInfo {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String title;
        public int type;
        /**
         * A String, so summing entries means parsing each one. Text that is not a plain number
         * will make Integer.parseInt throw NumberFormatException.
         */
        public String integralCount;
        /**
         * Kept as sent, so any date handling means parsing it first.
         */
        public String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public String getIntegralCount() {
            return integralCount;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIntegralCount(String integralCount) {
            this.integralCount = integralCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
