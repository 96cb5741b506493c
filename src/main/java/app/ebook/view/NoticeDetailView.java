/*
 * Single callback handing a NoticeDetailBean to the screen.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.NoticeDetailBean;

import app.base.BaseView;

public interface NoticeDetailView extends BaseView {
    void showNoticeDetail(NoticeDetailBean noticeDetailBean);
}
