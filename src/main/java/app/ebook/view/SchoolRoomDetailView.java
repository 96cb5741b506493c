/*
 * School-room detail screen: the room itself, a page of comments typed as ArticlePingListBean, a
 * read-count result, then one CommonInfo callback per action on the room, a comment or a reply.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.ArticlePingListBean;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.SchoolRoomDetailBean;

import app.base.BaseView;

public interface SchoolRoomDetailView extends BaseView {
    void showRoomDetail(SchoolRoomDetailBean schoolRoomDetailBean);
    /**
     * Takes the same ArticlePingListBean type that ArticlePingView.showPingList takes.
     */
    void showRoomPingList(ArticlePingListBean articlePingListBeanList);
    void onReadNumAdded(CommonInfo commonInfo);
    void onReplyLiked(CommonInfo commonInfo);
    void onPingLiked(CommonInfo commonInfo);
    void onReplyUnliked(CommonInfo commonInfo);
    void onRoomCollected(CommonInfo commonInfo);
    void onPingReplied(CommonInfo commonInfo);
    void onRoomUncollected(CommonInfo commonInfo);
    void onPingUnliked(CommonInfo commonInfo);
    void onReplyReplied(CommonInfo commonInfo);
    void onCommentSent(CommonInfo commonInfo);

    /**
     * Results no screen requests yet; they are dropped.
     */
    default void onCollectionDelete(CommonInfo commonInfo) {
    }

    /**
     * Being a default method, implementers need not override it.
     */
    default void onCollectionInfo(CommonInfo commonInfo) {
    }

    default void onCollectionList(CommonInfo commonInfo) {
    }
}
