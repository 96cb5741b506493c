package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wc.ebook.view.activity.ArticleDetailActivity;

import app.presenter.ArticlePresenter;
import app.presenter.ReportInfoCallback;
import app.ebook.view.ArticleDetailView;
import app.ebook.core.util.ToastUtil;
import app.util.n_2;
import e.q.a.d.a_2;

import g.a.c_2;

import m.b.b_2;

public class ArticleCommentListener implements View.OnClickListener {
    public final ArticleDetailActivity activity;
    public final EditText commentInput;

    public ArticleCommentListener(ArticleDetailActivity activity, EditText commentInput) {
        this.activity = activity;
        this.commentInput = commentInput;
    }

    @Override
    public void onClick(View v) {
        String comment = commentInput.getText().toString().trim();
        // The text is trimmed, so whitespace-only input only shows a toast and the bottom sheet
        // stays open.
        if (!TextUtils.isEmpty(comment)) {
            ArticlePresenter presenter = (ArticlePresenter) ArticleDetailActivity.getPresenterForReplyAction(activity);
            int articleId = activity.articleId;
            // The trimmed text is sent as is, with articleId read at click time.
            c_2 request = e.c.a.a.a_2.a(presenter.dataManager.addArticleComment(articleId, comment))
                    .a(n_2.a(((ArticleDetailView) presenter.view).provideLifecycle(), a_2.DESTROY));
            ReportInfoCallback callback = new ReportInfoCallback(presenter, presenter.view);
            request.a((b_2) callback);
            presenter.addSubscribe(callback);
            // The sheet is dismissed before the loading dialog appears, both after the request is
            // set up.
            activity.bottomSheetDialog.dismiss();
            activity.showLoadingDialog();
        } else {
            ToastUtil.show("请输入你的评论!", 1000);
        }
    }
}
