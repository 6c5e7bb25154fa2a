/*
 * Holds msgcode, msg and a single DataBean that wraps a list named Artile_class of id and name
 * pairs. Accessors pass values and list references through unchanged.
 */
package com.selnolin.yujianbao.ui.bean;

import java.util.List;

/**
 * Answer of W_class: the categories of a section.
 */
public class TitleTypeBean {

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

    public static class DataBean {

        /**
         * This list has the same shape as TheoryBean.DataBean.ZtClassBean but uses a separate
         * class. Neither type can be used where the other is expected.
         */
        private List<ArtileClassBean> Artile_class;

        public List<ArtileClassBean> getArtile_class() {
            return Artile_class;
        }

        public void setArtile_class(List<ArtileClassBean> Artile_class) {
            this.Artile_class = Artile_class;
        }

        public static class ArtileClassBean {

            /**
             * class_id reads 0 when unset, and setClass_id accepts any int.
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
