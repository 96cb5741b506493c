/*
 * Models a sign-in reply in which data is a single DataBean, not a list. That bean carries an
 * integral count and a list of sign-in entries. Each entry holds an id, a user id and a sign time,
 * so the records sit one level deeper than in the list-shaped replies.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class UserSignListBean extends CommonInfo {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Plain int, so when no value is assigned it reads as 0, not null.
         */
        public int integralCount;
        /**
         * Null until assigned; an empty list and a missing list are different states for a caller
         * to handle.
         */
        public List<UserIntegralSignEntityListBean> userIntegralSignEntityList;

        public int getIntegralCount() {
            return integralCount;
        }

        public List<UserIntegralSignEntityListBean> getUserIntegralSignEntityList() {
            return userIntegralSignEntityList;
        }

        public void setIntegralCount(int integralCount) {
            this.integralCount = integralCount;
        }

        public void setUserIntegralSignEntityList(List<UserIntegralSignEntityListBean> userIntegralSignEntityList) {
            this.userIntegralSignEntityList = userIntegralSignEntityList;
        }

        public static class UserIntegralSignEntityListBean {

            public int id;
            /**
             * Stored exactly as text; no date parsing or time-zone handling happens in this class.
             */
            public String signTime;
            public int userId;

            public int getId() {
                return id;
            }

            public String getSignTime() {
                return signTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSignTime(String signTime) {
                this.signTime = signTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
