package com.wc.ebook.model.bean;

import java.util.List;

/**
 * Every agreement the server keeps, each told apart by type (4 is the recharge agreement).
 */
public class AgreementBean extends CommonInfo {

    public List<DataBean> data;

    public static class DataBean {

        public int type;
        public String title;
        /**
         * HTML.
         */
        public String content;
    }
}
