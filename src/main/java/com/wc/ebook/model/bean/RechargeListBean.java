/*
 * Lists recharge options. Each DataBean pairs an id, a type code, a month count and a title with
 * two float prices and a double integral. The outer class adds only the data list to CommonInfo,
 * and no field is checked or derived here.
 */
package com.wc.ebook.model.bean;

import java.util.List;

public class RechargeListBean extends CommonInfo {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public int rechargeId;
        public int type;
        public int month;
        public String title;
        /**
         * The prices are floats, so arithmetic on them drifts, e.g. 0.1f added ten times is not
         * exactly 1.0f. Format the value for display rather than printing the raw sum.
         */
        public float price;
        public float nowPrice;
        /**
         * A double, while the prices are floats. Mixing them in arithmetic widens the float to
         * double.
         */
        public double integral;

        public double getIntegral() {
            return integral;
        }

        public int getMonth() {
            return month;
        }

        public float getNowPrice() {
            return nowPrice;
        }

        public float getPrice() {
            return price;
        }

        public int getRechargeId() {
            return rechargeId;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setNowPrice(float nowPrice) {
            this.nowPrice = nowPrice;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setRechargeId(int rechargeId) {
            this.rechargeId = rechargeId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
