/*
 * BaseResponse subclass that adds a list of ProductDivideItemBean, held in the field data and
 * exposed through plain getter and setter.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ProductDivideItemBean;

import java.util.List;

/**
 * 获取商品分类
 */
public class ProductDivideResponse extends BaseResponse {

    private List<ProductDivideItemBean> data;

    public List<ProductDivideItemBean> getData() {
        return data;
    }

    public void setData(List<ProductDivideItemBean> data) {
        this.data = data;
    }
}
