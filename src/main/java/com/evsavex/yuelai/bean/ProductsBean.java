/*
 * Wraps the home-page product list; the list is held by reference and is null until set.
 */
package com.evsavex.yuelai.bean;

import java.util.List;

/**
 * 首页商品列表
 */
public class ProductsBean {
    private List<ProductBean> list;

    public List<ProductBean> getList() {
        return list;
    }

    public void setList(List<ProductBean> list) {
        this.list = list;
    }
}
