/*
 * Receives the notes as a List of database-model NoteBean entries.
 */
package app.ebook.view;

import com.wc.ebook.model.db.NoteBean;

import java.util.List;

import app.base.BaseView;

public interface NoteListView extends BaseView {
    void showNoteList(List<NoteBean> noteBeans);
}
