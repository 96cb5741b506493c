package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wc.ebook.view.activity.AllCommentActivity;

import app.presenter.PeriodicalPingPresenter;
import app.presenter.ShelfInfoSubscriber;
import app.ebook.view.PeriodicalArticlePingView;
import app.ebook.core.util.ToastUtil;
import app.util.n_2;
import e.q.a.d.a_2;

import g.a.c_2;

import m.b.b_2;

public class AllCommentListener implements View.OnClickListener {
    public final AllCommentActivity activity;
    public final EditText commentInput;

    public AllCommentListener(AllCommentActivity activity, EditText commentInput) {
        this.activity = activity;
        this.commentInput = commentInput;
    }

    @Override
    public void onClick(View v) {
        String comment = commentInput.getText().toString().trim();
        // The text is trimmed, so whitespace-only input only shows a toast and the bottom sheet
        // stays open.
        if (!TextUtils.isEmpty(comment)) {
            PeriodicalPingPresenter presenter = (PeriodicalPingPresenter) AllCommentActivity.getPresenterForDelete(activity);
            int targetId = activity.targetId;
            // The trimmed text is sent as is, with targetId read at click time.
            c_2 request = e.c.a.a.a_2.a(presenter.dataManager.addPeriodicalComment(targetId, comment))
                    .a(n_2.a(((PeriodicalArticlePingView) presenter.view).provideLifecycle(), a_2.DESTROY));
            ShelfInfoSubscriber subscriber = new ShelfInfoSubscriber(presenter, presenter.view);
            request.a((b_2) subscriber);
            presenter.addSubscribe(subscriber);
            // The sheet is dismissed before the loading dialog appears, both after the request is
            // set up.
            activity.bottomSheetDialog.dismiss();
            activity.showLoadingDialog();
        } else {
            ToastUtil.show("请输入你的评论!", 1000);
        }
    }
}
