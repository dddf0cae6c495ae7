/*
 * BaseResponse subclass carrying a single GroupBuyingProduct in data; the list response uses the
 * same bean type.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.GroupBuyingProduct;

public class GroupBuyProductDetailsResponse extends BaseResponse {

    private GroupBuyingProduct data;

    public GroupBuyingProduct getData() {
        return data;
    }

    public void setData(GroupBuyingProduct data) {
        this.data = data;
    }
}
