/*
 * BaseResponse subclass carrying a list of GroupBuyingProduct in data, the plural form of the
 * single-product details response.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.GroupBuyingProduct;

import java.util.List;

public class GroupBuyProductListResponse extends BaseResponse {

    private List<GroupBuyingProduct> data;

    public List<GroupBuyingProduct> getData() {
        return data;
    }

    public void setData(List<GroupBuyingProduct> data) {
        this.data = data;
    }
}
