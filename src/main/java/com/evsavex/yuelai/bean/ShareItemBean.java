/*
 * Read-only entry in the user's shared products; id is kept apart from productId.
 */
package com.evsavex.yuelai.bean;

/**
 * 我的分享；flag "0" 为现金商品，否则为积分商品
 */
public class ShareItemBean {
    private String id;
    private String productId;
    private String productName;
    private String productImage;
    private String productPrice;
    /**
     * Compared with "0", so null counts as a points product.
     */
    private String flag;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getFlag() {
        return flag;
    }
}
