/*
 * Saves rows through LitePalSupport. A label is built either empty or from a name alone, and id is
 * left to LitePal. select carries the per-note choice in memory alongside the stored name.
 */
package com.wc.ebook.model.db;

import org.litepal.crud.LitePalSupport;

/**
 * 笔记标签, 存在本机 (LitePal); select 只在写笔记页面上用, 表示这条笔记选了它
 */
public class LabelBean extends LitePalSupport {
    public int id;
    public String name;
    public boolean select;

    public LabelBean() {
    }

    /**
     * Leaves select false, so a new label starts unchosen.
     */
    public LabelBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
