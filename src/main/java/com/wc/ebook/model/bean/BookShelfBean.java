/*
 * Holds a user's shelf as a list of entries. Each entry ties a periodical (periodicalId, perName,
 * coverImage) to a user (usersId) under its own id, with an int type and two time Strings.
 * isSelect is client state that starts false on each new object.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class BookShelfBean extends CommonInfo {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id and periodicalId are different fields, so mixing them up addresses the wrong record.
         */
        public int id;
        public int periodicalId;
        public int usersId;
        public int type;
        public String perName;
        public String coverImage;
        public String createTime;
        /**
         * Both times are kept as sent Strings. Sorting by them means parsing them or relying on
         * the order in which the entries came.
         */
        public String readTime;
        /**
         * Client-side flag, not sent by the server: whether the item is checked in edit mode.
         */
        public boolean isSelect = false;

        public String getCoverImage() {
            return coverImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getPeriodicalId() {
            return periodicalId;
        }

        public String getPerName() {
            return perName;
        }

        public String getReadTime() {
            return readTime;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public int getType() {
            return type;
        }

        public int getUsersId() {
            return usersId;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPeriodicalId(int periodicalId) {
            this.periodicalId = periodicalId;
        }

        public void setPerName(String perName) {
            this.perName = perName;
        }

        public void setReadTime(String readTime) {
            this.readTime = readTime;
        }

        /**
         * Only the client writes this flag; it stays false on each new entry until something calls
         * this.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUsersId(int usersId) {
            this.usersId = usersId;
        }
    }
}
