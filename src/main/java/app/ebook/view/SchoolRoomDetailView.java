package app.ebook.view;

import com.wc.ebook.model.bean.ArticlePingListBean;
import com.wc.ebook.model.bean.CommonInfo;
import com.wc.ebook.model.bean.SchoolRoomDetailBean;

import app.base.BaseView;

public interface SchoolRoomDetailView extends BaseView {
    void showRoomDetail(SchoolRoomDetailBean schoolRoomDetailBean);
    /**
     * Takes ArticlePingListBean, the same type that ArticleDetailView.showPingList receives.
     */
    void showRoomPingList(ArticlePingListBean articlePingListBeanList);
    /**
     * Every room action result is a CommonInfo; the method called tells the actions apart.
     */
    void onRoomPublish(CommonInfo commonInfo);
    void onRoomLock(CommonInfo commonInfo);
    void onRoomEnter(CommonInfo commonInfo);
    void onRoomKick(CommonInfo commonInfo);
    void onRoomNotify(CommonInfo commonInfo);
    void onRoomMute(CommonInfo commonInfo);
    void onRoomSync(CommonInfo commonInfo);
    void onRoomJoin(CommonInfo commonInfo);
    void onRoomLeave(CommonInfo commonInfo);
    void onRoomClose(CommonInfo commonInfo);

    /**
     * Results no screen requests yet; they are dropped.
     */
    default void onCollectionDelete(CommonInfo commonInfo) {
    }

    default void onCollectionInfo(CommonInfo commonInfo) {
    }

    default void onCollectionList(CommonInfo commonInfo) {
    }
}
