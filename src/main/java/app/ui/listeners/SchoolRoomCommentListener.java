/*
 * Comment handler on the school room detail screen: non-empty trimmed text goes to
 * presenter.dataManager.api.addSchoolRoomPingList. An ExamInfoCallback is subscribed and handed to
 * presenter.addSubscribe, and the bottom sheet is dismissed last; empty text only shows a toast.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wc.ebook.view.activity.SchoolRoomDetailActivity;

import app.presenter.ArticlePingPresenter;
import app.presenter.ExamInfoCallback;
import app.util.ToastUtil;
import app.rx.RxHelper;
import app.util.CommonUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;

/**
 * Sends a new comment for activity.articleId, read at click time, from the text in commentInput.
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
        // Space-only text becomes "" after trim and takes the toast branch, so no loading dialog
        // shows.
        if (!TextUtils.isEmpty(comment)) {
            activity.showLoadingDialog();
            // The loading dialog is shown before the text is passed through urlEncode and sent.
            String encodeReply = CommonUtils.urlEncode(comment);
            ArticlePingPresenter presenter = activity.presenter;
            int articleId = activity.articleId;
            // The stream is bound to DESTROY of the view's lifecycle subject through
            // CommonUtils.bindUntilEvent before the callback subscribes.
            Flowable request = RxHelper.applySchedulers(presenter.dataManager.api.addSchoolRoomPingList(articleId, encodeReply))
                    .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
            ExamInfoCallback callback = new ExamInfoCallback(presenter, presenter.view);
            request.subscribe(callback);
            presenter.addSubscribe(callback);
            // The sheet closes after subscribing, unlike the listeners that dismiss it before
            // showing loading.
            activity.bottomSheetDialog.dismiss();
        } else {
            ToastUtil.show("请输入你的评论!", 1000);
        }
    }
}
