/*
 * Read-only entry in the user's group-buy order list; the member counts are strings and the
 * deadline is a long in milliseconds.
 */
package com.evsavex.yuelai.bean;

/**
 * 我的拼团订单，overtime 为截止时间（毫秒）
 */
public class GroupBuyOrderBean {
    private String orderId;
    private String img;
    private String title;
    private String orderPrice;
    private String groupstatus; //拼团状态
    private String opennum; //成团人数
    private String publicnumber; //已参团人数
    /**
     * Absolute deadline in milliseconds, so the remaining time is overtime minus the current time:
     * for example, 1,000,000 minus 940,000 leaves 60,000 ms, which is one minute.
     */
    private long overtime;

    public String getOrderId() {
        return orderId;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getGroupstatus() {
        return groupstatus;
    }

    public String getOpennum() {
        return opennum;
    }

    public String getPublicnumber() {
        return publicnumber;
    }

    public long getOvertime() {
        return overtime;
    }
}
