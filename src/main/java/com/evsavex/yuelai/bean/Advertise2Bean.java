/*
 * Same shape as Advertise1Bean: one picture string with a plain getter and setter and no checks.
 */
package com.evsavex.yuelai.bean;

/**
 * 首页广告位二的图片
 */
public class Advertise2Bean {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
