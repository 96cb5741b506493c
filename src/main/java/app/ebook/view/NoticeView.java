/*
 * Notice screen callbacks: an EditReadTypeBean for the read type, and a NoticeListBean list.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.EditReadTypeBean;
import com.wc.ebook.model.bean.NoticeListBean;

import app.base.BaseView;

public interface NoticeView extends BaseView {
    void showReadType(EditReadTypeBean editReadTypeBean);
    void showNoticeList(NoticeListBean noticeListBean);
}
