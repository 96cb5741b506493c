/*
 * School-room screen callbacks: an ad list and a periodical list, each delivered through its own
 * method.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.SchoolRoomAdListBean;
import com.wc.ebook.model.bean.SchoolRoomPeriodicalListBean;

import app.base.BaseView;

public interface SchoolRoomView extends BaseView {
    void showAdList(SchoolRoomAdListBean schoolRoomAdListBean);
    void showPeriodicalList(SchoolRoomPeriodicalListBean schoolRoomPeriodicalListBean);
}
