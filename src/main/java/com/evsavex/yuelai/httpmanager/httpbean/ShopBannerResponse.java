/*
 * Adds to BaseResponse a data list of ShopBannerBean; the setter keeps the caller's list by
 * reference, and it stays null until set.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ShopBannerBean;

import java.util.List;

/**
 * @description: 购物专区页面banner返回的bean
 */
public class ShopBannerResponse extends BaseResponse {
    private List<ShopBannerBean> data;

    public List<ShopBannerBean> getData() {
        return data;
    }

    public void setData(List<ShopBannerBean> data) {
        this.data = data;
    }
}
