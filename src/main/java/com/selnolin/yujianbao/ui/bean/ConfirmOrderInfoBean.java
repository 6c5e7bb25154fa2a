/*
 * Holds an order in the shape a confirmation step needs: a list of ProductBean lines with id,
 * name, logo, unit price and count, plus the order-wide values isfree, carId, yufei, jifen and
 * quanMoney. Both the outer class and ProductBean implement Serializable, so the whole object,
 * list included, can pass through Java serialization as long as the list object stored in Product
 * is itself serializable.
 */
package com.selnolin.yujianbao.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The order being confirmed, built by the product and cart screens and passed as PRODUCT_INFO.
 */
public class ConfirmOrderInfoBean implements Serializable {

    /**
     * Null until setProduct runs; the getter returns that same list, so adding lines to it changes
     * this order.
     */
    private List<ProductBean> Product;
    private int isfree;
    private String carId;
    /**
     * yufei, jifen and quanMoney are doubles that start at 0.0; the bean adds or subtracts none of
     * them, so any total must be worked out by the code that reads them.
     */
    private double yufei;
    private double jifen;
    private double quanMoney;

    public List<ProductBean> getProduct() {
        return Product;
    }

    public void setProduct(List<ProductBean> Product) {
        this.Product = Product;
    }

    public int getIsfree() {
        return isfree;
    }

    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public double getYufei() {
        return yufei;
    }

    public void setYufei(double yufei) {
        this.yufei = yufei;
    }

    public double getJifen() {
        return jifen;
    }

    public void setJifen(double jifen) {
        this.jifen = jifen;
    }

    public double getQuanMoney() {
        return quanMoney;
    }

    public void setQuanMoney(double quanMoney) {
        this.quanMoney = quanMoney;
    }

    /**
     * Implements Serializable on its own because each element of Product is written out with the
     * order; a non-serializable element would make serialization throw NotSerializableException.
     */
    public static class ProductBean implements Serializable {

        private String productId;
        private String productName;
        private String productLogo;
        private double productPrice;
        private int productCount;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public void setProductLogo(String productLogo) {
            this.productLogo = productLogo;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }
    }
}
