/*
 * One favorited product in the favorites list; every field is read-only except the selection flag,
 * which edit mode toggles.
 */
package com.evsavex.yuelai.bean;

/**
 * 收藏的商品；flag "0" 为现金商品，否则为积分商品
 */
public class CollectItemBean {
    private String productId;
    private String productName;
    private String productImage;
    private String productPrice;
    private String flag; //商品类型
    private boolean selected; //编辑时是否选中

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

    public boolean isSelected() {
        return selected;
    }

    /**
     * The only mutable field, so a selection can change without reloading the entry.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
