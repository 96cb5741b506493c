/*
 * Single callback handing the PeriodicalYearListBean year list to the screen.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.PeriodicalYearListBean;

import app.base.BaseView;

public interface PeriodicalYearView extends BaseView {
    void showYearList(PeriodicalYearListBean periodicalYearListBean);
}
