/*
 * Holds the item returned for an immediate purchase. Every field, including price, count and the
 * totals, is a string kept as the server sent it, so any arithmetic needs parsing first. Only
 * getters exist, because Gson fills the fields directly.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

/**
 * @description: 立即购买返回的商品信息
 */
public class BuyQuickResponse extends BaseResponse {

    private String productId;
    private String productName;
    private String picUrl;
    private String price;
    private String count;
    private String totalProductPrice;//总价
    private String scource;
    private String integral;
    private String integralPrice;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public String getTotalProductPrice() {
        return totalProductPrice;
    }

    public String getScource() {
        return scource;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntegralPrice() {
        return integralPrice;
    }
}
