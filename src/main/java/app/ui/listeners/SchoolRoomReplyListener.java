/*
 * Reply handler on the school room detail screen: non-empty trimmed text goes to
 * addSchoolRoomReply with a CatalogInfoCallback, which is subscribed and passed to
 * presenter.addSubscribe. Then the bottom sheet closes; empty text only shows a toast asking for a
 * reply.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wc.ebook.view.activity.SchoolRoomDetailActivity;

import app.presenter.ArticlePingPresenter;
import app.presenter.CatalogInfoCallback;
import app.util.ToastUtil;
import app.rx.RxHelper;
import app.util.CommonUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;

/**
 * Sends reply text together with activity.articleId, read at click time, and the pingId fixed at
 * construction.
 */
public class SchoolRoomReplyListener implements View.OnClickListener {
    public final SchoolRoomDetailActivity activity;
    public final EditText replyInput;
    public final int pingId;

    public SchoolRoomReplyListener(SchoolRoomDetailActivity activity, EditText replyInput, int pingId) {
        this.activity = activity;
        this.replyInput = replyInput;
        this.pingId = pingId;
    }

    @Override
    public void onClick(View v) {
        String reply = replyInput.getText().toString().trim();
        // Whitespace-only input trims to "" and reaches the toast branch, so no loading dialog
        // shows.
        if (!TextUtils.isEmpty(reply)) {
            activity.showLoadingDialog();
            // The loading dialog is shown before the text is passed through urlEncode and sent.
            String encodeReply = CommonUtils.urlEncode(reply);
            ArticlePingPresenter presenter = activity.presenter;
            int articleId = activity.articleId;
            // The arguments go in the order articleId, pingId, then the encoded text; the stream
            // is bound to DESTROY through CommonUtils.bindUntilEvent.
            Flowable request = RxHelper.applySchedulers(presenter.dataManager.api.addSchoolRoomReply(articleId, pingId, encodeReply))
                    .compose(CommonUtils.bindUntilEvent(presenter.view.getLifecycleSubject(), ActivityEvent.DESTROY));
            CatalogInfoCallback callback = new CatalogInfoCallback(presenter, presenter.view);
            request.subscribe(callback);
            presenter.addSubscribe(callback);
            // The bottom sheet closes only after the callback has been handed to the presenter.
            activity.bottomSheetDialog.dismiss();
        } else {
            ToastUtil.show("请输入你的回复!", 1000);
        }
    }
}
