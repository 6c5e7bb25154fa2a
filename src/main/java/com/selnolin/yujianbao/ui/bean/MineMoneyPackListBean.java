/*
 * Holds wallet entries one level deeper than the other list replies. Here data is a single object,
 * and its list field holds the entries. Each entry has a source string, a double amount and a date
 * string.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Wallet entries (read by MoneyPackListAdapter).
 */
public class MineMoneyPackListBean {

    private String msgcode;
    private String msg;
    /**
     * An object, not a list, so the entries are reached through getData().getList(). Both steps
     * can return null when unset.
     */
    private DataBean data;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Nested inside DataBean, so its full name is MineMoneyPackListBean.DataBean.ListBean.
         */
        public static class ListBean {

            private String Mony_From;
            /**
             * A double that reads 0.0 when never set.
             */
            private double Mony_count;
            private String Mony_date;

            public String getMony_From() {
                return Mony_From;
            }

            public void setMony_From(String Mony_From) {
                this.Mony_From = Mony_From;
            }

            public double getMony_count() {
                return Mony_count;
            }

            public void setMony_count(double Mony_count) {
                this.Mony_count = Mony_count;
            }

            public String getMony_date() {
                return Mony_date;
            }

            public void setMony_date(String Mony_date) {
                this.Mony_date = Mony_date;
            }
        }
    }
}
