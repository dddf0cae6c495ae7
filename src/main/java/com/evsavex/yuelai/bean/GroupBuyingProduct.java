/*
 * Read-only group-buy product that carries its gallery, its progress and two prices; the pictures
 * use a small nested static class, so each gallery entry carries one image address.
 */
package com.evsavex.yuelai.bean;

/**
 * 拼团商品；state "0" 未开团，"1" 拼团中，"2" 已成团；overtime 为截止时间（毫秒）
 */
public class GroupBuyingProduct {
    /**
     * Identifies this group-buy entry and is kept apart from productid, which names the underlying
     * product.
     */
    private String id;
    private String productid;
    private String fashionid; //规格 id
    private String productname;
    private String img;
    /**
     * Null until filled; the getter returns the stored array itself, not a copy.
     */
    private Pictures[] pictures;
    private String state;
    private String opennumber; //成团人数
    /**
     * Text, like opennumber, so the members still needed come from parsing both: 5 minus 3 leaves
     * 2.
     */
    private String publicnumber; //已参团人数
    private String rate;
    private String price; //原价
    private String saleprice; //拼团价
    private String txt; //图文详情 html
    /**
     * Absolute deadline in milliseconds; the remaining countdown is overtime minus the current
     * clock, and it is negative once the deadline has passed.
     */
    private long overtime;

    public String getId() {
        return id;
    }

    public String getProductid() {
        return productid;
    }

    public String getFashionid() {
        return fashionid;
    }

    public String getProductname() {
        return productname;
    }

    public String getImg() {
        return img;
    }

    public Pictures[] getPictures() {
        return pictures;
    }

    public String getState() {
        return state;
    }

    public String getOpennumber() {
        return opennumber;
    }

    public String getPublicnumber() {
        return publicnumber;
    }

    public String getRate() {
        return rate;
    }

    public String getPrice() {
        return price;
    }

    public String getSaleprice() {
        return saleprice;
    }

    public String getTxt() {
        return txt;
    }

    public long getOvertime() {
        return overtime;
    }

    /**
     * 商品图片
     */
    public static class Pictures {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }
    }
}
