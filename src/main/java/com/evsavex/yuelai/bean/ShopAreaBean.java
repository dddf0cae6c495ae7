/*
 * Read-only id and name pair for one city or district.
 */
package com.evsavex.yuelai.bean;

/**
 * 门店所在的城市或区
 */
public class ShopAreaBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
