/*
 * A mutable holder that carries an item number, a RoomBean, a room type string and an int position
 * together. Plain getters and setters give access to the fields and validate nothing, so each
 * field stays null or zero until it is set.
 */
package com.evsavex.yuelai.eventbusbean;

import com.evsavex.yuelai.bean.RoomBean;

public class ToPrecontactDetailsItemBean {

    private String itemnum;
    private RoomBean bean;
    private String roomtype;
    /**
     * Defaults to 0 if never set, and that can't be told apart from a real first position.
     */
    private int position;

    public String getItemnum() {
        return itemnum;
    }

    public void setItemnum(String itemnum) {
        this.itemnum = itemnum;
    }

    public RoomBean getBean() {
        return bean;
    }

    public void setBean(RoomBean bean) {
        this.bean = bean;
    }

    public String getRoomtype() {
        return roomtype;
    }

    public void setRoomtype(String roomtype) {
        this.roomtype = roomtype;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
