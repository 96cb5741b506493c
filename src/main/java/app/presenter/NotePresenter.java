/*
 * Reads the current user's notes from the local LitePal database for the NoteListView; the
 * constructor ignores its api service.
 */
package app.presenter;

import app.base.BasePresenter;
import app.base.Presenter;
import net.ellazo.ApiServiceImpl;
import app.ebook.view.NoteListView;
import app.util.SetMealUtils;
import com.wc.ebook.model.db.NoteBean;
import java.util.List;
import org.litepal.LitePal;

public class NotePresenter extends BasePresenter<NoteListView> implements Presenter<NoteListView> {
    public NotePresenter(ApiServiceImpl apiService) {
    }

    public void loadNotes() {
        // Synchronous query: rows with a null label are left out, and the newest datatime comes
        // first.
        List<NoteBean> noteList = LitePal.where("username = ? AND label not null", SetMealUtils.getUserName()).order("datatime desc")
                .find(NoteBean.class);
        view.showNoteList(noteList);
    }
}
