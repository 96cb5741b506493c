/*
 * Carries one group's licence, name, end date, seat limit and member count. It has getters only,
 * so its values change only through the public fields.
 */
package com.wc.ebook.model.bean;

/**
 * 团体信息: GroupVipActivity shows it before the user joins the group.
 */
public class GroupDetailBean extends CommonInfo {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 授权码 */
        public String licence;
        public String groupName;
        /** 团体会员到期日, yyyy-MM-dd */
        public String endTime;
        /** 名额 */
        public int limit;
        /**
         * Seats left are limit minus memberCount, so 50 and 48 leave 2. The code sets no bound
         * between the two.
         */
        public int memberCount;

        public String getLicence() {
            return licence;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getLimit() {
            return limit;
        }

        public int getMemberCount() {
            return memberCount;
        }
    }
}
