/*
 * Carries product entries in data; several product lists share this one shape and each reads data.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ProductBean;

import java.util.List;

/**
 * @description: 商品列表(搜索、新品、积分商城、试用中心)
 */
public class ProductSearchResponse extends BaseResponse {

    private List<ProductBean> data;

    public List<ProductBean> getData() {
        return data;
    }
}
