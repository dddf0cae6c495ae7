/*
 * Read-only banner entry with no setters or constructor, so its fields stay null unless something
 * fills them by reflection, such as a JSON mapper.
 */
package com.evsavex.yuelai.bean;

/**
 * 一张轮播图：type 为点击类型，typeId 为对应的 id；商品详情的图片用 imgurl
 */
public class BannerItemBean {
    private String typeId;
    private String picUrl;
    private String type;
    private String imgurl;

    public String getTypeId() {
        return typeId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getType() {
        return type;
    }

    public String getImgurl() {
        return imgurl;
    }
}
