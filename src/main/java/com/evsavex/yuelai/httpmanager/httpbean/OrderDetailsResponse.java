/*
 * Describes one order as read-only data: its codes, time, store, amounts, three status strings,
 * and three nested parts. ShippingInfo holds the freight, ReceiveInfo holds the recipient's name,
 * phone and address, and items holds one OrderProductBean per product line. Only OrderProductBean
 * can be changed: its comment and star rating have setters, so the same objects can be filled in
 * and passed on.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 订单详情
 */
public class OrderDetailsResponse extends BaseResponse {

    private String orderCode;//订单编号
    private String orderTime;//下单时间
    private String storeCode;//门店
    /**
     * Money values are strings, so any arithmetic on them needs parsing first.
     */
    private String total;//订单总价(现金或积分)
    private String discountPrice;//商品折后价
    private String comments;//订单备注
    private String invoiceNo;//快递单号
    /**
     * The three status fields are kept as strings; their codes are not checked here.
     */
    private String paymentStatus;
    private String shippingStatus;
    private String orderstatus;
    private ShippingInfo shippingInfo;
    private ReceiveInfo receiveInfo;
    private List<OrderProductBean> items;

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getTotal() {
        return total;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getComments() {
        return comments;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public ShippingInfo getShippingInfo() {
        return shippingInfo;
    }

    public ReceiveInfo getReceiveInfo() {
        return receiveInfo;
    }

    public List<OrderProductBean> getItems() {
        return items;
    }

    /**
     * Nested part that carries only the freight, as a string.
     */
    public static class ShippingInfo {

        private String freight;//运费

        public String getFreight() {
            return freight;
        }
    }

    /**
     * Recipient of the delivery; all three values are plain strings.
     */
    public static class ReceiveInfo {

        private String receiveName;
        private String receiveMobile;
        private String receiveAddress;

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceiveMobile() {
            return receiveMobile;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }
    }

    /**
     * 订单中的商品；评价页面通过Intent接收这个列表，所以要Serializable
     */
    public static class OrderProductBean implements Serializable {

        private String id;//商品id
        private String itemid;//订单项id
        private String name;
        private String img;
        private String price;
        private int count;
        private String comment;//评价内容(评价页面填写)
        private String starcount;//评价星级 "1"-"5"

        public String getId() {
            return id;
        }

        public String getItemid() {
            return itemid;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }

        public String getComment() {
            return comment;
        }

        /**
         * Stores the text as given; null or empty passes through unchanged.
         */
        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getStarcount() {
            return starcount;
        }

        /**
         * The value is stored as given; keeping it within the rating range is up to the caller.
         */
        public void setStarcount(String starcount) {
            this.starcount = starcount;
        }
    }
}
