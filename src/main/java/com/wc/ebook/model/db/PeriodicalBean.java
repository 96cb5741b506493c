package com.wc.ebook.model.db;

import org.litepal.crud.LitePalSupport;

/**
 * 一篇期刊文章带笔记划线的正文, 每个用户每篇文章一行 (LitePal)
 */
public class PeriodicalBean extends LitePalSupport {
    public int id;
    public int articleId;
    /**
     * The article's HTML with the user's underlines and note marks in it.
     */
    public String content;
    public String userName;

    public PeriodicalBean() {
    }

    public PeriodicalBean(int articleId, String content) {
        this.articleId = articleId;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
