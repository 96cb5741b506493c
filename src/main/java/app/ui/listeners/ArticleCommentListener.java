/*
 * Click handler that posts a trimmed, non-empty comment through presenter.api.commentArticle for
 * the activity's articleId. A ReportInfoCallback is subscribed and registered with the presenter,
 * and then the bottom sheet closes and a loading dialog shows.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wc.ebook.view.activity.ArticleDetailActivity;

import app.presenter.ArticlePresenter;
import app.presenter.ReportInfoCallback;
import app.util.ToastUtil;
import app.rx.RxHelper;
import app.util.CommonUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;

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
        if (!TextUtils.isEmpty(comment)) {
            ArticlePresenter presenter = activity.presenter;
            // articleId is read from the activity on each click, not fixed at construction.
            int articleId = activity.articleId;
            // Unlike the periodical listeners, this one passes the text without
            // CommonUtils.urlEncode.
            Flowable request = RxHelper.applySchedulers(presenter.api.commentArticle(articleId, comment))
                    .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
            ReportInfoCallback callback = new ReportInfoCallback(presenter, presenter.view);
            request.subscribe(callback);
            presenter.addSubscribe(callback);
            activity.bottomSheetDialog.dismiss();
            activity.showLoadingDialog();
        } else {
            // Empty or space-only input shows a toast and sends nothing.
            ToastUtil.show("请输入你的评论!", 1000);
        }
    }
}
