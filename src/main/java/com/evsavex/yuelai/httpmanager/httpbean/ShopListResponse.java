/*
 * Holds the store list in data, returned by the getter without copying.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ShopItemBean;

import java.util.List;

/**
 * @description: 门店列表
 */
public class ShopListResponse extends BaseResponse {

    private List<ShopItemBean> data;

    public List<ShopItemBean> getData() {
        return data;
    }
}
