/*
 * Holds a total product price and a post price as Strings, plus a productlist of
 * OrderProductItemBean, each with a getter and setter over BaseResponse.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.OrderProductItemBean;

import java.util.List;

/**
 * @description: 立即购买产品返回的实体类
 */
public class ToPayTheProductResponse extends BaseResponse {
    /**
     * Both prices are text and must be parsed before summing; nothing here adds postPrice to
     * totalProductPrice.
     */
    private String totalProductPrice;
    private String postPrice;
    private List<OrderProductItemBean> productlist;

    public String getTotalProductPrice() {
        return totalProductPrice;
    }

    public void setTotalProductPrice(String totalProductPrice) {
        this.totalProductPrice = totalProductPrice;
    }

    public String getPostPrice() {
        return postPrice;
    }

    public void setPostPrice(String postPrice) {
        this.postPrice = postPrice;
    }

    public List<OrderProductItemBean> getProductlist() {
        return productlist;
    }

    public void setProductlist(List<OrderProductItemBean> productlist) {
        this.productlist = productlist;
    }
}
