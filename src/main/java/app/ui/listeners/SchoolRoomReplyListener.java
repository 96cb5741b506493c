package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wc.ebook.view.activity.SchoolRoomDetailActivity;

import app.ebook.core.mvp.presenter.ArticlePingPresenter;
import app.presenter.CatalogInfoCallback;
import app.ebook.view.SchoolRoomDetailView;
import app.ebook.core.util.ToastUtil;
import app.util.n_2;
import e.q.a.d.a_2;

import g.a.c_2;

import m.b.b_2;

/**
 * Sends reply text together with activity.roomId, read at click time, and the replyId fixed at
 * construction.
 */
public class SchoolRoomReplyListener implements View.OnClickListener {
    public final SchoolRoomDetailActivity activity;
    public final EditText replyInput;
    public final int replyId;

    public SchoolRoomReplyListener(SchoolRoomDetailActivity activity, EditText replyInput, int replyId) {
        this.activity = activity;
        this.replyInput = replyInput;
        this.replyId = replyId;
    }

    @Override
    public void onClick(View v) {
        String reply = replyInput.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input counts as empty and only shows a
        // toast.
        if (!TextUtils.isEmpty(reply)) {
            activity.showLoadingDialog();
            // The loading dialog is shown before the text is passed through n_2.f and sent.
            String encodeReply = n_2.f(reply);
            ArticlePingPresenter presenter = (ArticlePingPresenter) SchoolRoomDetailActivity.getPresenterForCollect(activity);
            int roomId = activity.roomId;
            c_2 request = e.c.a.a.a_2.a(presenter.dataManager.api.replySchoolRoomComment(roomId, replyId, encodeReply))
                    .a(n_2.a(((SchoolRoomDetailView) presenter.view).provideLifecycle(), a_2.DESTROY));
            CatalogInfoCallback callback = new CatalogInfoCallback(presenter, presenter.view);
            request.a((b_2) callback);
            presenter.addSubscribe(callback);
            // The dialog closes only on non-empty input. On empty input it stays open behind the
            // toast.
            activity.commentDialog.dismiss();
        } else {
            ToastUtil.show("请输入你的回复!", 1000);
        }
    }
}
