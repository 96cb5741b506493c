package com.wc.ebook.model.bean;

public class AliPayBean extends CommonInfo {

    /**
     * The signed order string handed to the Alipay SDK.
     */
    public String orderString;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
