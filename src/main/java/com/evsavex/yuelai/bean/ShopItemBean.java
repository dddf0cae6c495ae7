/*
 * Serializable shop record that can be passed as one object; every value, including the distance
 * and the three room prices, is text.
 */
package com.evsavex.yuelai.bean;

import java.io.Serializable;

/**
 * 门店；distance 单位为米，各房型价格以文本保存
 */
public class ShopItemBean implements Serializable {
    private String id;
    private String name;
    private String code;
    private String address;
    /**
     * Metres as text, so showing kilometres needs parsing: "1500" becomes 1.5 km.
     */
    private String distance;
    private String oneprice; //单人房
    private String twoprice; //双人房
    private String threeprice; //三人房
    private String img;
    private String des;
    private String attention;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getOneprice() {
        return oneprice;
    }

    public String getTwoprice() {
        return twoprice;
    }

    public String getThreeprice() {
        return threeprice;
    }

    public String getImg() {
        return img;
    }

    public String getDes() {
        return des;
    }

    public String getAttention() {
        return attention;
    }
}
