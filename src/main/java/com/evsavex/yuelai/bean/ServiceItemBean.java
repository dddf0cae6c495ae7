/*
 * Serializable service item whose server data is read-only, plus two user-side fields, count and
 * selected, that can change after loading.
 */
package com.evsavex.yuelai.bean;

import java.io.Serializable;

/**
 * 服务项目；count 为选中的数量
 */
public class ServiceItemBean implements Serializable {
    private String id;
    private String name;
    private String imgurl;
    private String one;
    private String two;
    private String three;
    private String price;
    private String wldesc; //附加项说明
    private String wlprice; //附加项价格
    /**
     * An int that starts at 0, unlike the text count in ItemBean, so it can be incremented
     * directly; nothing here stops it from going negative.
     */
    private int count;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getOne() {
        return one;
    }

    public String getTwo() {
        return two;
    }

    public String getThree() {
        return three;
    }

    public String getPrice() {
        return price;
    }

    public String getWldesc() {
        return wldesc;
    }

    public String getWlprice() {
        return wlprice;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Not tied to count: setting either field leaves the other as it was.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
