/*
 * Groups cart lines by kind, one section for each type; both fields can be set, so a section can
 * be built or replaced in code.
 */
package com.evsavex.yuelai.bean;

import java.util.List;

/**
 * 购物车的一组商品：type 为 "normal"、"try" 或 "score"
 */
public class ShopCartProductCollectBean {
    private String type;
    private List<ShopCartItemBean> list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ShopCartItemBean> getList() {
        return list;
    }

    public void setList(List<ShopCartItemBean> list) {
        this.list = list;
    }
}
