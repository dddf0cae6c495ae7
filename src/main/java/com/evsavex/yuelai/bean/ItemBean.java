/*
 * Serializable record of one chosen service item, so it can travel wherever Java serialization is
 * used; every value, including the count and both prices, is text.
 */
package com.evsavex.yuelai.bean;

import java.io.Serializable;

/**
 * 房间里某人选中的服务项目；数量与价格以文本保存
 */
public class ItemBean implements Serializable {
    private String id;
    private String name;
    private String price;
    private String wldesc; //附加项说明
    private String wlprice; //附加项价格
    /**
     * Text rather than int, so any arithmetic needs parsing, and a non-numeric or null value fails
     * at that point, not when it is set.
     */
    private String count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWldesc() {
        return wldesc;
    }

    public void setWldesc(String wldesc) {
        this.wldesc = wldesc;
    }

    public String getWlprice() {
        return wlprice;
    }

    public void setWlprice(String wlprice) {
        this.wlprice = wlprice;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
