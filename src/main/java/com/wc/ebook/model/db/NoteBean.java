/*
 * Persists a reading note through LitePal, which maps the public fields of a LitePalSupport
 * subclass to table columns so instances can be saved and queried. Each note ties free text and an
 * optional selected passage to a periodical and an article. It also carries author details (name,
 * head image), titles and a label used for display. LitePal needs the no-argument constructor to
 * build instances when it loads rows. The three-argument constructor fills only noteId,
 * periodicalId and note.
 */
package com.wc.ebook.model.db;

import org.litepal.crud.LitePalSupport;

public class NoteBean extends LitePalSupport {
    /**
     * LitePal treats a field named id as the table's auto-assigned key, so the note's own number
     * is kept separately in noteId.
     */
    public int id;
    public int noteId;
    public int periodicalId;
    public String note;
    public String headImg;
    /**
     * A plain string, so any ordering or formatting of this time is up to the code that reads it.
     */
    public String dataTime;
    public String userName;
    public String title;
    public String imgUrl;
    public String selectText;
    public int articleId;
    public String titleStr;
    public String label;

    public int getArticleId() {
        return articleId;
    }

    public String getDataTime() {
        return dataTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getNote() {
        return note;
    }

    public int getNoteId() {
        return noteId;
    }

    public int getPeriodicalId() {
        return periodicalId;
    }

    public String getSelectText() {
        return selectText;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public String getUserName() {
        return userName;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public void setPeriodicalId(int periodicalId) {
        this.periodicalId = periodicalId;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public NoteBean() {
    }

    /**
     * Leaves every other field at its default: 0 for articleId and id, and null for every string,
     * title and selectText included.
     */
    public NoteBean(int noteId, int periodicalId, String note) {
        this.noteId = noteId;
        this.periodicalId = periodicalId;
        this.note = note;
    }
}
