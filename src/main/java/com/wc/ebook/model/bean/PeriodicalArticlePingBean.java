/*
 * Holds the comments on a periodical article: data lists DataBean comments, and each comment
 * carries its author fields, text, like state and its own list of
 * PeriodicalArticleReplyEntityListBean replies. The outer class adds only data beside the code and
 * msg that CommonInfo supplies. Every field is public, so the getters and setters are just one
 * route to the same state, and changing a field directly has the same effect.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class PeriodicalArticlePingBean extends CommonInfo {

    /**
     * Starts null, and nothing here creates an empty list, so a reader must handle null as well as
     * an empty list.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One comment. Its replies are nested inside it rather than listed beside it in data.
     */
    public static class DataBean {

        /**
         * Each reply has a pingId field of the same name.
         */
        public int pingId;
        public int userId;
        /**
         * 1 when the current user liked the comment, 0 when not.
         */
        public int pingZanType;
        /**
         * Held apart from pingZanType, and nothing here keeps the two in step. Code that flips the
         * like state must adjust this count itself, e.g. from 4 to 5 when pingZanType goes from 0
         * to 1.
         */
        public int zanNum;
        /**
         * userName and nickName are two separate fields, and neither is filled from the other.
         */
        public String userName;
        public String nickName;
        public String headImg;
        public String content;
        public String createTime;
        /**
         * Client-side flag, not sent by the server: whether all replies are shown.
         */
        public boolean isOpen = false;
        /**
         * Each element is one reply. The list is null until assigned.
         */
        public List<PeriodicalArticleReplyEntityListBean> articleReplyEntityList;

        public List<PeriodicalArticleReplyEntityListBean> getArticleReplyEntityList() {
            return articleReplyEntityList;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * With this boolean getter and setter form, bean tools see a property named open, not
         * isOpen, while the public field keeps the name isOpen.
         */
        public boolean isOpen() {
            return isOpen;
        }

        public int getPingId() {
            return pingId;
        }

        public int getPingZanType() {
            return pingZanType;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getZanNum() {
            return zanNum;
        }

        public void setArticleReplyEntityList(List<PeriodicalArticleReplyEntityListBean> articleReplyEntityList) {
            this.articleReplyEntityList = articleReplyEntityList;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setPingId(int pingId) {
            this.pingId = pingId;
        }

        public void setPingZanType(int pingZanType) {
            this.pingZanType = pingZanType;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setZanNum(int zanNum) {
            this.zanNum = zanNum;
        }

        /**
         * One reply. Its count field is replyZanCount, not zanNum, so code shared between comments
         * and replies cannot read one field name for both.
         */
        public static class PeriodicalArticleReplyEntityListBean {

            public int replyId;
            public int pingId;
            public int userId;
            /**
             * 1 when the current user liked the reply, 0 when not.
             */
            public int replyZanType;
            public int replyZanCount;
            public String nickName;
            /**
             * A second name stored beside nickName. The class sets neither from the other.
             */
            public String targetNickName;
            public String replyContent;

            public String getNickName() {
                return nickName;
            }

            public int getPingId() {
                return pingId;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public int getReplyId() {
                return replyId;
            }

            public int getReplyZanCount() {
                return replyZanCount;
            }

            public int getReplyZanType() {
                return replyZanType;
            }

            public String getTargetNickName() {
                return targetNickName;
            }

            public int getUserId() {
                return userId;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPingId(int pingId) {
                this.pingId = pingId;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public void setReplyId(int replyId) {
                this.replyId = replyId;
            }

            public void setReplyZanCount(int replyZanCount) {
                this.replyZanCount = replyZanCount;
            }

            public void setReplyZanType(int replyZanType) {
                this.replyZanType = replyZanType;
            }

            public void setTargetNickName(String targetNickName) {
                this.targetNickName = targetNickName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
