/*
 * Two callbacks take a ShopCartItemBean; onItemSelected also gets the selection state as a String.
 */
package com.evsavex.yuelai.interactiveinterface;

import com.evsavex.yuelai.bean.ShopCartItemBean;

/**
 * @description: 购物车产品的加减操作
 */
public interface ShopCartOperateInterface {
    void productNumOperation(ShopCartItemBean shopCartItemBean);
    void onItemSelected(ShopCartItemBean shopCartItemBean,String selectState);
}
