/*
 * Holds the user's profile in a single DataBean: head image, nickname, licenceLimit as text, and
 * int counters and type codes. data is null until assigned. Each int reads 0 if it was never set,
 * so 0 cannot be told apart from a missing value.
 */
package com.wc.ebook.model.bean;

public class UserInfo extends CommonInfo {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String headImg;
        public String nickname;
        /**
         * Held as text, not as a number or date. Nothing here parses it.
         */
        public String licenceLimit;
        /**
         * GroupVipActivity's vipType extra uses 2 for group, 1 for normal and any other value for
         * none. This is an int field with the same name.
         */
        public int vipType;
        public int userExamType;
        /**
         * integralCount, periodicalCount and userPeriodicalCount are independent counters. The
         * class derives none of them from the others.
         */
        public int integralCount;
        public int periodicalCount;
        public int userPeriodicalCount;

        public String getHeadImg() {
            return headImg;
        }

        public int getIntegralCount() {
            return integralCount;
        }

        public String getLicenceLimit() {
            return licenceLimit;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPeriodicalCount() {
            return periodicalCount;
        }

        public int getUserExamType() {
            return userExamType;
        }

        public int getUserPeriodicalCount() {
            return userPeriodicalCount;
        }

        public int getVipType() {
            return vipType;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setIntegralCount(int integralCount) {
            this.integralCount = integralCount;
        }

        public void setLicenceLimit(String licenceLimit) {
            this.licenceLimit = licenceLimit;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPeriodicalCount(int periodicalCount) {
            this.periodicalCount = periodicalCount;
        }

        public void setUserExamType(int userExamType) {
            this.userExamType = userExamType;
        }

        public void setUserPeriodicalCount(int userPeriodicalCount) {
            this.userPeriodicalCount = userPeriodicalCount;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }
    }
}
