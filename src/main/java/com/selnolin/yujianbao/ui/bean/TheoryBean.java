/*
 * Holds msgcode, msg and a single DataBean that combines a list of ZtClassBean entries, each an
 * int id and a name, with two strings, A_content and L_info. Every accessor reads or writes its
 * field directly, and getZt_class returns the stored list itself.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of W_LiLun. L_info is HTML.
 */
public class TheoryBean {

    private String msgcode;
    private String msg;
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

    /**
     * DataBean is a static nested class, so it can be created without a TheoryBean instance.
     */
    public static class DataBean {

        /**
         * The accessors keep the capital and underscore, as in getZt_class and getA_content.
         */
        private List<ZtClassBean> Zt_class;
        private String A_content;
        /**
         * L_info is held as raw text; nothing here escapes or checks it. Rendering it is entirely
         * up to the caller.
         */
        private String L_info;

        public List<ZtClassBean> getZt_class() {
            return Zt_class;
        }

        public void setZt_class(List<ZtClassBean> Zt_class) {
            this.Zt_class = Zt_class;
        }

        public String getA_content() {
            return A_content;
        }

        public void setA_content(String A_content) {
            this.A_content = A_content;
        }

        public String getL_info() {
            return L_info;
        }

        public void setL_info(String L_info) {
            this.L_info = L_info;
        }

        public static class ZtClassBean {

            /**
             * class_id reads 0 when never set, so a 0 cannot be told apart from a missing id.
             */
            private int class_id;
            private String class_name;

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }
        }
    }
}
