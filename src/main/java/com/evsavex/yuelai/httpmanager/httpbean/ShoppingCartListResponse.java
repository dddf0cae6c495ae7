/*
 * Carries three separate lists of ShopCartItemBean, data1, data2 and data3, beside what
 * BaseResponse holds. Each list is set and read on its own and kept by reference, and any of them
 * may be null if never set, so callers should check each one before iterating.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ShopCartItemBean;

import java.util.List;

/**
 * @description: 购物车列表商品返回的bean
 */
public class ShoppingCartListResponse extends BaseResponse {
    private List<ShopCartItemBean> data1;
    private List<ShopCartItemBean> data2;
    private List<ShopCartItemBean> data3;

    public List<ShopCartItemBean> getData1() {
        return data1;
    }

    public void setData1(List<ShopCartItemBean> data1) {
        this.data1 = data1;
    }

    public List<ShopCartItemBean> getData2() {
        return data2;
    }

    public void setData2(List<ShopCartItemBean> data2) {
        this.data2 = data2;
    }

    public List<ShopCartItemBean> getData3() {
        return data3;
    }

    public void setData3(List<ShopCartItemBean> data3) {
        this.data3 = data3;
    }
}
