package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wc.ebook.view.activity.ArticlePingListActivity;

import app.presenter.ArticleCommentPresenter;
import app.presenter.RecordInfoCallback;
import app.ebook.view.ArticlePingView;
import app.ebook.core.util.ToastUtil;
import app.util.n_2;
import e.q.a.d.a_2;

import g.a.c_2;

import m.b.b_2;

public class ArticlePingListener implements View.OnClickListener {
    public final ArticlePingListActivity activity;
    public final EditText commentInput;

    public ArticlePingListener(ArticlePingListActivity activity, EditText commentInput) {
        this.activity = activity;
        this.commentInput = commentInput;
    }

    @Override
    public void onClick(View v) {
        String comment = commentInput.getText().toString().trim();
        // The text is trimmed, so whitespace-only input only shows a toast and the bottom sheet
        // stays open.
        if (!TextUtils.isEmpty(comment)) {
            ArticleCommentPresenter presenter = (ArticleCommentPresenter) ArticlePingListActivity.getPresenter(activity);
            int articleId = activity.articleId;
            // The trimmed text is sent as is, with articleId read at click time.
            c_2 request = e.c.a.a.a_2.a(presenter.dataManager.addArticleComment(articleId, comment))
                    .a(n_2.a(((ArticlePingView) presenter.view).provideLifecycle(), a_2.DESTROY));
            RecordInfoCallback callback = new RecordInfoCallback(presenter, presenter.view);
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
