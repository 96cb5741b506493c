/*
 * Carries the values for starting a WeChat app payment: app and partner ids, prepay id, nonce,
 * timestamp, package value and signature. Unlike the other beans here, the payload sits in result,
 * not data. Every field is a String, timeStamp included, so the values can be passed on exactly as
 * received without parsing.
 */
package com.wc.ebook.model.bean;

public class WeixinPayBean extends CommonInfo {

    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        public String appId;
        public String partnerId;
        public String prepayId;
        public String nonceStr;
        /**
         * A string, not a number. Converting it would risk changing its text.
         */
        public String timeStamp;
        /**
         * Named packageValue because package is a reserved word in Java and cannot be a field
         * name.
         */
        public String packageValue;
        public String sign;

        public String getAppId() {
            return appId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }
    }
}
