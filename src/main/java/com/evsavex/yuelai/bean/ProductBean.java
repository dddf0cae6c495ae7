/*
 * Read-only product list entry; price is a BigDecimal, so display and sums keep exact decimals
 * instead of double rounding.
 */
package com.evsavex.yuelai.bean;

import java.math.BigDecimal;

/**
 * 商品列表的一项；积分商品的 price 为积分
 */
public class ProductBean {
    private String id;
    private String name;
    private String img;
    private BigDecimal price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
