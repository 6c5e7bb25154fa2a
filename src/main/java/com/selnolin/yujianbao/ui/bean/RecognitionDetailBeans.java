/*
 * Groups a photo-recognition result with lists of related articles and products, without the
 * msgcode/msg fields the other beans in this package carry. The result field reuses
 * RecognitionResultBean.DataBean.PhotoRecognitionResultBean rather than declaring its own type, so
 * a change to that class changes this one too. Every class here implements Serializable, which
 * serializing the whole graph requires; no serialVersionUID is declared, so the JVM computes one
 * from each class's structure.
 */
package com.selnolin.yujianbao.ui.bean;

import java.io.Serializable;
import java.util.List;

public class RecognitionDetailBeans implements Serializable {

    /**
     * Same type that RecognitionResultBean.getData().getPhotoRecognitionResult() returns, so a
     * result read from that bean can be stored here directly through setPhotoRecognitionResult.
     */
    private RecognitionResultBean.DataBean.PhotoRecognitionResultBean PhotoRecognitionResult;
    private List<PhotoArticlesBean> PhotoArticles;
    private List<ProductsBean> Products;

    public RecognitionResultBean.DataBean.PhotoRecognitionResultBean getPhotoRecognitionResult() {
        return PhotoRecognitionResult;
    }

    public void setPhotoRecognitionResult(RecognitionResultBean.DataBean.PhotoRecognitionResultBean photoRecognitionResult) {
        // Assigns without this. because the lower-case parameter name does not shadow the
        // capitalised field; renaming the parameter to match the field exactly would turn this
        // into a self-assignment that leaves the field unchanged, and the same holds for the other
        // two setters.
        PhotoRecognitionResult = photoRecognitionResult;
    }

    public List<PhotoArticlesBean> getPhotoArticles() {
        return PhotoArticles;
    }

    public void setPhotoArticles(List<PhotoArticlesBean> photoArticles) {
        PhotoArticles = photoArticles;
    }

    public List<ProductsBean> getProducts() {
        return Products;
    }

    public void setProducts(List<ProductsBean> products) {
        Products = products;
    }

    /**
     * One related article; it has the same fields as SpecialTypeBean.DataBean.ArtileBean plus
     * a_info, so the two types are not interchangeable.
     */
    public static class PhotoArticlesBean implements Serializable {

        private int a_id;
        private String a_title;
        private String a_info;
        private String a_date;
        private String a_logo;
        private int a_read_count;
        /**
         * Counts are int and default to 0 when never set, so a 0 cannot tell an absent count from
         * a real zero.
         */
        private int a_zan_count;

        public int getA_id() {
            return a_id;
        }

        public void setA_id(int a_id) {
            this.a_id = a_id;
        }

        public String getA_title() {
            return a_title;
        }

        public void setA_title(String a_title) {
            this.a_title = a_title;
        }

        public String getA_info() {
            return a_info;
        }

        public void setA_info(String a_info) {
            this.a_info = a_info;
        }

        public String getA_date() {
            return a_date;
        }

        public void setA_date(String a_date) {
            this.a_date = a_date;
        }

        public String getA_logo() {
            return a_logo;
        }

        public void setA_logo(String a_logo) {
            this.a_logo = a_logo;
        }

        public int getA_read_count() {
            return a_read_count;
        }

        public void setA_read_count(int a_read_count) {
            this.a_read_count = a_read_count;
        }

        public int getA_zan_count() {
            return a_zan_count;
        }

        public void setA_zan_count(int a_zan_count) {
            this.a_zan_count = a_zan_count;
        }
    }

    public static class ProductsBean implements Serializable {

        private int p_id;
        private String P_title;
        /**
         * An int, so it holds whole values only; unlike the double prices in
         * ShopCarListBean.CarBean, 19.9 cannot be stored here and must become 19 or 20 before
         * setP_newPrice is called.
         */
        private int P_newPrice;
        private String P_logo;

        public int getP_id() {
            return p_id;
        }

        public void setP_id(int p_id) {
            this.p_id = p_id;
        }

        public String getP_title() {
            return P_title;
        }

        public void setP_title(String P_title) {
            this.P_title = P_title;
        }

        public int getP_newPrice() {
            return P_newPrice;
        }

        public void setP_newPrice(int P_newPrice) {
            this.P_newPrice = P_newPrice;
        }

        public String getP_logo() {
            return P_logo;
        }

        public void setP_logo(String P_logo) {
            this.P_logo = P_logo;
        }
    }
}
