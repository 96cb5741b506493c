package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wc.ebook.view.activity.PeriodicalArticleDetailActivity;

import app.presenter.ArticleInfoSubscriber;
import app.presenter.PeriodicalArticlePresenter2;
import app.ebook.view.PeriodicalArticleView;
import app.ebook.core.util.ToastUtil;
import app.util.n_2;
import e.q.a.d.a_2;

import g.a.c_2;

import m.b.b_2;

public class PeriodicalCommentListener implements View.OnClickListener {
    public final PeriodicalArticleDetailActivity activity;
    public final EditText commentInput;

    public PeriodicalCommentListener(PeriodicalArticleDetailActivity activity, EditText commentInput) {
        this.activity = activity;
        this.commentInput = commentInput;
    }

    @Override
    public void onClick(View v) {
        String comment = commentInput.getText().toString().trim();
        // The text is trimmed, so whitespace-only input only shows a toast and shareDialog stays
        // open.
        if (!TextUtils.isEmpty(comment)) {
            activity.showLoadingDialog();
            // The loading dialog shows first. The text then goes through n_2.f before being sent
            // with activity.articleId.
            String encodeComment = n_2.f(comment);
            PeriodicalArticlePresenter2 presenter = (PeriodicalArticlePresenter2) PeriodicalArticleDetailActivity.getCommentPresenter(activity);
            int articleId = activity.articleId;
            c_2 request = e.c.a.a.a_2.a(presenter.dataManager.addPeriodicalComment(articleId, encodeComment))
                    .a(n_2.a(((PeriodicalArticleView) presenter.view).provideLifecycle(), a_2.DESTROY));
            ArticleInfoSubscriber subscriber = new ArticleInfoSubscriber(presenter, presenter.view);
            request.a((b_2) subscriber);
            // The presenter keeps the subscriber as well as subscribing it to the request.
            presenter.addSubscribe(subscriber);
            activity.shareDialog.dismiss();
        } else {
            ToastUtil.show("请输入你的评论!", 1000);
        }
    }
}
