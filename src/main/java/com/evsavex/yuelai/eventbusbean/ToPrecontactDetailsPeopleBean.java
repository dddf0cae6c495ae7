/*
 * Bundles three values for one reply: the RoomBean, the item number string and an int list
 * position. itemnum is a free string, so any check against the expected values happens in the
 * receiver.
 */
package com.evsavex.yuelai.eventbusbean;

import com.evsavex.yuelai.bean.RoomBean;

/**
 * 选择服务人员后回传：房间、服务项序号("one"/"two"/"three")和列表位置
 */
public class ToPrecontactDetailsPeopleBean {

    private RoomBean bean;
    private String itemnum;
    private int position;

    public RoomBean getBean() {
        return bean;
    }

    public void setBean(RoomBean bean) {
        this.bean = bean;
    }

    public String getItemnum() {
        return itemnum;
    }

    public void setItemnum(String itemnum) {
        this.itemnum = itemnum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
