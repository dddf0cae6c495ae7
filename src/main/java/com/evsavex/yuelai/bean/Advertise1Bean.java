/*
 * Wraps one picture string, read through getPic and set through setPic, with no other state or
 * checks.
 */
package com.evsavex.yuelai.bean;

/**
 * 首页广告位一的图片
 */
public class Advertise1Bean {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
