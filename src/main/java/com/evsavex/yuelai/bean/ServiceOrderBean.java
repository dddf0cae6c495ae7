/*
 * Read-only row of the service order list; status holds one of five codes as text, projectnames
 * and users each pack their names into one string, and orderPrice is unparsed.
 */
package com.evsavex.yuelai.bean;

/**
 * 服务订单列表的一项，status "1"-"5"
 */
public class ServiceOrderBean {
    private String orderId;
    private String orderTime;
    /**
     * Compared as text, so null matches no status code.
     */
    private String status;
    private String img;
    private String projectnames;
    private String users; //技师
    private String storeName;
    private String orderPrice;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getStatus() {
        return status;
    }

    public String getImg() {
        return img;
    }

    public String getProjectnames() {
        return projectnames;
    }

    public String getUsers() {
        return users;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }
}
