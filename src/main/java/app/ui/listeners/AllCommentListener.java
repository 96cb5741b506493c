/*
 * Click handler for a comment box: non-empty trimmed text is posted through the presenter's
 * dataManager.commentPeriodicalArticle and the result goes to a ShelfInfoSubscriber. Afterwards
 * the bottom sheet closes and a loading dialog appears; empty text only shows a toast.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wc.ebook.view.activity.AllCommentActivity;

import app.presenter.PeriodicalPingPresenter;
import app.presenter.ShelfInfoSubscriber;
import app.rx.RxHelper;
import app.util.CommonUtils;
import app.util.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.wc.ebook.model.bean.CommonInfo;

import io.reactivex.Flowable;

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
        // Text made only of spaces trims to "" and takes the toast branch, so no request is built.
        if (!TextUtils.isEmpty(comment)) {
            PeriodicalPingPresenter presenter = activity.presenter;
            int targetId = activity.articleId;
            // The trimmed text is URL-encoded as in the reader, with targetId read at click time.
            Flowable<CommonInfo> request = RxHelper.applySchedulers(presenter.dataManager.commentPeriodicalArticle(targetId, CommonUtils.urlEncode(comment)))
                    .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
            // The subscriber is subscribed first and then handed to presenter.addSubscribe; the
            // request is bound to DESTROY of the view's lifecycle subject.
            ShelfInfoSubscriber subscriber = new ShelfInfoSubscriber(presenter, presenter.view);
            request.subscribe(subscriber);
            presenter.addSubscribe(subscriber);
            // The sheet closes and the loading dialog shows only after the request is subscribed.
            activity.bottomSheetDialog.dismiss();
            activity.showLoadingDialog();
        } else {
            ToastUtil.show("请输入你的评论!", 1000);
        }
    }
}
