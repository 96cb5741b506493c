/*
 * Carries one notice's title and content as plain Strings. data stays null when it was not set, so
 * check it before reading either field.
 */
package com.wc.ebook.model.bean;

public class NoticeDetailBean extends CommonInfo {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String title;
        public String content;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
