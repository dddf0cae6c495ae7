/*
 * Pairs a RoomBean with an int list position. The bean reference is stored as passed, so the
 * receiver gets the same object the sender holds.
 */
package com.evsavex.yuelai.eventbusbean;

import com.evsavex.yuelai.bean.RoomBean;

/**
 * 选择时间后回传：房间和列表位置
 */
public class ToPrecontactDetailsTimeBean {

    private RoomBean bean;
    private int position;

    public RoomBean getBean() {
        return bean;
    }

    public void setBean(RoomBean bean) {
        this.bean = bean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
