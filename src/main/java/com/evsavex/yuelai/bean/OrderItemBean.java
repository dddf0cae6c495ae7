/*
 * Read-only row of the order list; it carries the price, time, cover image, title and item count
 * as unparsed strings, with type choosing cash or points display and isShow deciding the
 * trial-order state.
 */
package com.evsavex.yuelai.bean;

/**
 * 订单列表的一项；type "0" 为现金订单，否则为积分订单
 */
public class OrderItemBean {
    private String orderId;
    /**
     * Compared with "0", so null or any other value is treated as a points order.
     */
    private String type;
    private String orderPrice;
    private String orderTime; //下单时间
    private String statusStr;
    private String img;
    private String title;
    /**
     * Text, so a null or non-numeric value only shows up when something parses it.
     */
    private String productNum;
    private String isShow; //试用订单："0" 未发货，"1" 已完成，其他为可上报

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getIsShow() {
        return isShow;
    }
}
