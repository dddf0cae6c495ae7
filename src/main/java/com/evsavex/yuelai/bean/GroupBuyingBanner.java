/*
 * Holds one image address for the top of the group-buy page.
 */
package com.evsavex.yuelai.bean;

/**
 * 拼团首页顶部图片
 */
public class GroupBuyingBanner {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
