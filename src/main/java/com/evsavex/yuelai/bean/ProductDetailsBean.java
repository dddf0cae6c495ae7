/*
 * Read-only product detail holding the name, type, price, gallery, spec list and two HTML bodies.
 */
package com.evsavex.yuelai.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品详情；productType "0" 为现金商品，否则 price 为积分
 */
public class ProductDetailsBean {
    private String productName;
    private String productType;
    /**
     * Exact decimal; productType decides whether it is shown as money or as points.
     */
    private BigDecimal price;
    /**
     * Reuses BannerItemBean, whose imgurl holds the detail image address.
     */
    private List<BannerItemBean> pictures;
    private List<ProductPropertiesBean> poplist; //规格
    private String txt; //图文详情 html
    private String txt1; //商品说明 html

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<BannerItemBean> getPictures() {
        return pictures;
    }

    public List<ProductPropertiesBean> getPoplist() {
        return poplist;
    }

    public String getTxt() {
        return txt;
    }

    public String getTxt1() {
        return txt1;
    }
}
