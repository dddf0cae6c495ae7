/*
 * Adds to BaseResponse a data list of ShopAreaBean, kept by reference without copying and null
 * until setData runs.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ShopAreaBean;

import java.util.List;

/**
 * @description: 购物专区返回的bean
 */
public class ShopAreaResponse extends BaseResponse {
    private List<ShopAreaBean> data;

    public List<ShopAreaBean> getData() {
        return data;
    }

    public void setData(List<ShopAreaBean> data) {
        this.data = data;
    }
}
