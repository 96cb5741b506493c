package com.wc.ebook.model.db;

import org.litepal.crud.LitePalSupport;

/**
 * 一条搜索记录, 存在本机 (LitePal); 一个搜索词一行
 */
public class SearchHistoryBean extends LitePalSupport {
    /**
     * The row key LitePal assigns on save; a later search has a larger id.
     */
    public int id;
    public String item;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(String item) {
        this.item = item;
    }

    public String getItem() {
        return item;
    }
}
