/*
 * Carries a plain list of search words as Strings, nothing more.
 */
package com.wc.ebook.model.bean;

import java.util.List;

/**
 * 热门搜索词
 */
public class HotSearcherBean extends CommonInfo {

    public List<String> data;

    public List<String> getData() {
        return data;
    }
}
