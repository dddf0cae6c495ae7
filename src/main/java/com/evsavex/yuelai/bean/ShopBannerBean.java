/*
 * Read-only shop-page banner with an id, an image address and a picture name.
 */
package com.evsavex.yuelai.bean;

/**
 * 门店页轮播图
 */
public class ShopBannerBean {
    private String id;
    private String pic;
    private String picName;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getPicName() {
        return picName;
    }
}
