/*
 * Holds a photo-recognition result in three nested levels: the outer status code and message, a
 * DataBean, and the PhotoRecognitionResultBean it wraps. Reading a result takes
 * getData().getPhotoRecognitionResult() and then its getters, and either link can be null when its
 * setter was never called. All three classes implement Serializable so the chain can be serialized
 * as one graph, and the innermost type is reused by RecognitionDetailBeans.
 */
package com.selnolin.yujianbao.ui.bean;

import java.io.Serializable;

public class RecognitionResultBean implements Serializable{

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
     * Its only content is the single result, so it adds one level of nesting between the outer
     * bean and the result but no data of its own.
     */
    public static class DataBean implements Serializable{

        private PhotoRecognitionResultBean PhotoRecognitionResult;

        public PhotoRecognitionResultBean getPhotoRecognitionResult() {
            return PhotoRecognitionResult;
        }

        /**
         * The parameter shares the field's name, so this. is required; without it the parameter
         * would be written to itself and the field would stay null.
         */
        public void setPhotoRecognitionResult(PhotoRecognitionResultBean PhotoRecognitionResult) {
            this.PhotoRecognitionResult = PhotoRecognitionResult;
        }

        /**
         * Changing this class also changes RecognitionDetailBeans, whose PhotoRecognitionResult
         * field has this type, and alters its JVM-computed serialVersionUID, so previously
         * serialized copies of either bean stop reading back.
         */
        public static class PhotoRecognitionResultBean implements Serializable {

            private int P_id;
            private int U_id;
            private String PhotoRecognitionPath;
            private String RecognitionValue;
            private String Recognitiontype;
            /**
             * Kept as a String, not a date type, so ordering results by it is a text comparison
             * unless the reader parses it first.
             */
            private String CreateDate;

            public int getP_id() {
                return P_id;
            }

            public void setP_id(int P_id) {
                this.P_id = P_id;
            }

            public int getU_id() {
                return U_id;
            }

            public void setU_id(int U_id) {
                this.U_id = U_id;
            }

            public String getPhotoRecognitionPath() {
                return PhotoRecognitionPath;
            }

            public void setPhotoRecognitionPath(String PhotoRecognitionPath) {
                this.PhotoRecognitionPath = PhotoRecognitionPath;
            }

            public String getRecognitionValue() {
                return RecognitionValue;
            }

            public void setRecognitionValue(String RecognitionValue) {
                this.RecognitionValue = RecognitionValue;
            }

            public String getRecognitiontype() {
                return Recognitiontype;
            }

            public void setRecognitiontype(String Recognitiontype) {
                this.Recognitiontype = Recognitiontype;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }
        }
    }
}
