package com.wc.ebook.model.event;

/**
 * Posted sticky to make the main screen switch to tab {@code tab}.
 */
public class SelectTabEvent {

    public int tab;

    public SelectTabEvent(int tab) {
        this.tab = tab;
    }
}
