/*
 * Comment handler for the periodical article screen: builds commentPeriodicalArticle through
 * presenter.api and binds it to DESTROY of the view's lifecycle subject. It subscribes an
 * ArticleInfoSubscriber, which presenter.addSubscribe also receives, and dismisses shareDialog
 * last.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wc.ebook.view.activity.PeriodicalArticleDetailActivity;

import app.presenter.ArticleInfoSubscriber;
import app.presenter.PeriodicalArticlePresenter2;
import app.rx.RxHelper;
import app.util.CommonUtils;
import app.util.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.wc.ebook.model.bean.CommonInfo;

import io.reactivex.Flowable;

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
        // Whitespace-only input trims to "" and goes to the toast branch, so no loading dialog
        // appears.
        if (!TextUtils.isEmpty(comment)) {
            activity.showLoadingDialog();
            // The loading dialog shows first. The text then goes through CommonUtils.urlEncode before being sent
            // with activity.articleId.
            String encodeComment = CommonUtils.urlEncode(comment);
            PeriodicalArticlePresenter2 presenter = activity.presenter;
            // articleId comes from the activity on each click, so a changed article id is picked
            // up without a new listener.
            int articleId = activity.articleId;
            Flowable<CommonInfo> request = RxHelper.applySchedulers(presenter.api.commentPeriodicalArticle(articleId, encodeComment))
                    .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
            ArticleInfoSubscriber subscriber = new ArticleInfoSubscriber(presenter, presenter.view);
            request.subscribe(subscriber);
            presenter.addSubscribe(subscriber);
            // This listener closes shareDialog, whereas the other comment listeners close
            // bottomSheetDialog.
            activity.shareDialog.dismiss();
        } else {
            ToastUtil.show("请输入你的评论!", 1000);
        }
    }
}
