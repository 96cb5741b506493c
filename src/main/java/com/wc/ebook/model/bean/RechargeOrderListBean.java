/*
 * Lists the user's recharge orders. Each DataBean holds a card name, an order number, create and
 * end times, the paid amount and an int payType. All fields except payType are strings, so nothing
 * here parses or checks times or amounts.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class RechargeOrderListBean extends CommonInfo {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String cardName;
        public String orderSn;
        /**
         * Times are kept as the received text. Sorting or comparing them needs parsing first.
         */
        public String createTime;
        public String endTime;
        /**
         * Unlike the float prices in RechargeListBean, this is a String. Float.parseFloat throws
         * NumberFormatException on non-numeric text and NullPointerException on null.
         */
        public String payMoney;
        public int payType;

        public String getCardName() {
            return cardName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public int getPayType() {
            return payType;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }
}
