package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wc.ebook.view.activity.SchoolRoomDetailActivity;

import app.ebook.core.mvp.presenter.ArticlePingPresenter;
import app.presenter.ExamInfoCallback;
import app.ebook.view.SchoolRoomDetailView;
import app.ebook.core.util.ToastUtil;
import app.util.n_2;
import e.q.a.d.a_2;

import g.a.c_2;

import m.b.b_2;

/**
 * Sends a new comment for activity.roomId, read at click time, from the text in commentInput.
 */
public class SchoolRoomCommentListener implements View.OnClickListener {
    public final SchoolRoomDetailActivity activity;
    public final EditText commentInput;

    public SchoolRoomCommentListener(SchoolRoomDetailActivity activity, EditText commentInput) {
        this.activity = activity;
        this.commentInput = commentInput;
    }

    @Override
    public void onClick(View v) {
        String comment = commentInput.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input counts as empty and only shows a
        // toast.
        if (!TextUtils.isEmpty(comment)) {
            activity.showLoadingDialog();
            // The loading dialog is shown before the text is passed through n_2.f and sent.
            String encodeReply = n_2.f(comment);
            ArticlePingPresenter presenter = (ArticlePingPresenter) SchoolRoomDetailActivity.getPresenterForZan(activity);
            int roomId = activity.roomId;
            c_2 request = e.c.a.a.a_2.a(presenter.dataManager.api.addSchoolRoomComment(roomId, encodeReply))
                    .a(n_2.a(((SchoolRoomDetailView) presenter.view).provideLifecycle(), a_2.DESTROY));
            ExamInfoCallback callback = new ExamInfoCallback(presenter, presenter.view);
            request.a((b_2) callback);
            // The presenter keeps the callback as well as subscribing it to the request.
            presenter.addSubscribe(callback);
            // The dialog closes only on non-empty input. On empty input it stays open behind the
            // toast.
            activity.commentDialog.dismiss();
        } else {
            ToastUtil.show("请输入你的评论!", 1000);
        }
    }
}
