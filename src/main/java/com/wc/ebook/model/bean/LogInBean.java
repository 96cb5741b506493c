/*
 * Carries a token and a small user profile of head image and nickname, nested as data.user. Either
 * object stays null if it was not set, so reading data.getUser().getNickname() needs a null check
 * at each step.
 */
package com.wc.ebook.model.bean;

public class LogInBean extends CommonInfo {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Held as a plain String; nothing in this class stores or refreshes it.
         */
        public String token;
        /**
         * The profile sits beside the token under data, not at the top level.
         */
        public UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {

            public String headImg;
            public String nickname;

            public String getHeadImg() {
                return headImg;
            }

            public String getNickname() {
                return nickname;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
