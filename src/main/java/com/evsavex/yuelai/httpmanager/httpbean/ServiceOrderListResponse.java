/*
 * Adds to BaseResponse one data field holding a list of ServiceOrderBean, stored and returned by
 * reference and null until set.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ServiceOrderBean;

import java.util.List;

/**
 * @description: 服务订单返回的bean
 */
public class ServiceOrderListResponse extends BaseResponse {
    private List<ServiceOrderBean> data;

    public List<ServiceOrderBean> getData() {
        return data;
    }

    public void setData(List<ServiceOrderBean> data) {
        this.data = data;
    }
}
