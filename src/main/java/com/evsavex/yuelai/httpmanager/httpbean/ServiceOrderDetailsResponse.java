/*
 * Holds the details of one service order as plain fields, each with a getter and setter, on top of
 * what BaseResponse carries. Every value here is a String, amounts included, so callers must parse
 * them before any arithmetic. The orderinfo field holds a list of PrecontactRoomBean entries.
 * Nothing is checked or computed in this class, and each field stays null until its setter is
 * called.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.PrecontactRoomBean;

import java.util.List;

/**
 * @description: 服务订单详情返回的bean
 */
public class ServiceOrderDetailsResponse extends BaseResponse {
    private String storname;
    private String users;
    private String status;
    /**
     * The four numbered room fields and the four numbered price fields are separate Strings; the
     * class does not tie a room to a price or check that both are set.
     */
    private String oneroom;
    private String tworoom;
    private String threeroom;
    private String fourroom;
    /**
     * Prices are kept as text, while SubmitOrderResponse uses BigDecimal for freight and order
     * price, so a value such as "12.50" must be converted here before it can be compared or added.
     */
    private String oneprice;
    private String twoprice;
    private String threeprice;
    private String fourprice;
    private String freight;//运费
    private String orderPrice;//订单价格
    private String ordername;//订单名称
    /**
     * RSA2 is stored and returned unchanged; this class neither builds nor checks its content.
     */
    private String RSA2;
    private String ordercode;//订单号码
    private String id;
    private String projectnames;
    /**
     * statusStr sits beside status as a second String; the two are set independently and nothing
     * keeps them consistent.
     */
    private String statusStr;
    private List<PrecontactRoomBean> orderinfo;//订货列表
    public String getStorname() {
        return storname;
    }

    public void setStorname(String storname) {
        this.storname = storname;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFourprice() {
        return fourprice;
    }

    public void setFourprice(String fourprice) {
        this.fourprice = fourprice;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getFourroom() {
        return fourroom;
    }

    public void setFourroom(String fourroom) {
        this.fourroom = fourroom;
    }

    public String getProjectnames() {
        return projectnames;
    }

    public void setProjectnames(String projectnames) {
        this.projectnames = projectnames;
    }

    public String getOneprice() {
        return oneprice;
    }

    public void setOneprice(String oneprice) {
        this.oneprice = oneprice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTwoprice() {
        return twoprice;
    }

    public void setTwoprice(String twoprice) {
        this.twoprice = twoprice;
    }

    public String getOneroom() {
        return oneroom;
    }

    public void setOneroom(String oneroom) {
        this.oneroom = oneroom;
    }

    public String getThreeroom() {
        return threeroom;
    }

    public void setThreeroom(String threeroom) {
        this.threeroom = threeroom;
    }

    public String getTworoom() {
        return tworoom;
    }

    public void setTworoom(String tworoom) {
        this.tworoom = tworoom;
    }

    public String getRSA2() {
        return RSA2;
    }

    public void setRSA2(String RSA2) {
        this.RSA2 = RSA2;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public String getThreeprice() {
        return threeprice;
    }

    public void setThreeprice(String threeprice) {
        this.threeprice = threeprice;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object;
     * it is null until setOrderinfo runs.
     */
    public List<PrecontactRoomBean> getOrderinfo() {
        return orderinfo;
    }

    /**
     * Stores the given list by reference without copying, so later edits by the caller also change
     * this object's list.
     */
    public void setOrderinfo(List<PrecontactRoomBean> orderinfo) {
        this.orderinfo = orderinfo;
    }
}
