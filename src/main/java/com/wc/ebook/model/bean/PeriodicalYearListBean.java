/*
 * A response whose data is a plain list of strings. The list stays null until it is assigned.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class PeriodicalYearListBean extends CommonInfo {

    public List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
