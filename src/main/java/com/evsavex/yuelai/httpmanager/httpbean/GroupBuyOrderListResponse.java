/*
 * BaseResponse subclass that adds a list of GroupBuyOrderBean, held in the field data and exposed
 * through plain getter and setter.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.GroupBuyOrderBean;

import java.util.List;

public class GroupBuyOrderListResponse extends BaseResponse {

    private List<GroupBuyOrderBean> data;

    public List<GroupBuyOrderBean> getData() {
        return data;
    }

    public void setData(List<GroupBuyOrderBean> data) {
        this.data = data;
    }

}
