/*
 * Serializable product line prepared for checkout, so it can be handed between screens as one
 * object. itemId has only a getter, while the other fields are set one by one in code.
 * integralPrice, scource and totalProductPrice have setters but no getters, so their values leave
 * the object only through serialization.
 */
package com.evsavex.yuelai.bean;

import java.io.Serializable;

/**
 * 待结算的商品；金额、数量以文本保存
 */
public class OrderProductItemBean implements Serializable {
    private String itemId; //购物车项 id
    private String productId;
    private String productName;
    private String picUrl;
    private String fashionId; //规格 id
    private String price;
    /**
     * Text, so a line total needs both values parsed: price "12.50" times count "2" gives 25.00.
     */
    private String count;
    private String integral;
    private String integralPrice;
    private String scource;
    /**
     * Set separately rather than computed from price and count, so it can disagree with them if
     * one of them is changed alone.
     */
    private String totalProductPrice;

    public String getItemId() {
        return itemId;
    }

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getFashionId() {
        return fashionId;
    }

    public void setFashionId(String fashionId) {
        this.fashionId = fashionId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIntegralPrice(String integralPrice) {
        this.integralPrice = integralPrice;
    }

    public void setScource(String scource) {
        this.scource = scource;
    }

    public void setTotalProductPrice(String totalProductPrice) {
        this.totalProductPrice = totalProductPrice;
    }
}
