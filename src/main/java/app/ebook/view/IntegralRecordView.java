/*
 * Single callback that hands an IntegralRecordBean to the screen.
 */
package app.ebook.view;

import com.wc.ebook.model.bean.IntegralRecordBean;

import app.base.BaseView;

public interface IntegralRecordView extends BaseView {
    void showIntegralRecords(IntegralRecordBean integralRecordBean);
}
