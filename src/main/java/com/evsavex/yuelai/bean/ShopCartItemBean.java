/*
 * One shopping cart line; price is an exact BigDecimal while count is text, and only count and
 * selected can change after loading.
 */
package com.evsavex.yuelai.bean;

import java.math.BigDecimal;

/**
 * 购物车中的一项，count 以文本保存
 */
public class ShopCartItemBean {
    private String id; //购物车项 id
    private String productId;
    private String productName;
    private String pic;
    private BigDecimal price;
    /**
     * A line total needs parsing: price 9.90 times count "3" gives 29.70.
     */
    private String count;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
