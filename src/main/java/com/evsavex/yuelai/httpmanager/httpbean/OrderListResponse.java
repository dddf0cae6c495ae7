/*
 * Wraps the order list in data; the getter returns the stored list itself, not a copy.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.OrderItemBean;

import java.util.List;

/**
 * @description: 订单列表
 */
public class OrderListResponse extends BaseResponse {

    private List<OrderItemBean> data;

    public List<OrderItemBean> getData() {
        return data;
    }
}
