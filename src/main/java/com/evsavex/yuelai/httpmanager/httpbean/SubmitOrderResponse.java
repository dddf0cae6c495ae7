/*
 * Holds order amounts as BigDecimal and the order name, code and id as Strings, each with a getter
 * and setter.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import java.math.BigDecimal;

/**
 * @description: 确认下单接口返回
 */
public class SubmitOrderResponse extends BaseResponse {

    /**
     * These amounts are BigDecimal, so callers can add or compare them exactly; each stays null
     * until set.
     */
    private BigDecimal productsPrice;//总商品价格
    private BigDecimal freight;//运费
    /**
     * orderPrice is not computed from productsPrice and freight: with productsPrice 100 and
     * freight 10, orderPrice is 110 only if the setter is given 110.
     */
    private BigDecimal orderPrice;//订单价格
    private String ordername;//订单名称
    private String ordercode;//订单号码
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BigDecimal getProductsPrice() {
        return productsPrice;
    }

    public void setProductsPrice(BigDecimal productsPrice) {
        this.productsPrice = productsPrice;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrdercode() {
        return ordercode;
    }

    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }
}
