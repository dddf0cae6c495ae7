/*
 * Serializable record of one room entry: its type, its stay time, a money string and three
 * numbered people slots. Slot n is spread over peopleNId, peopleN and listN, so code that fills or
 * reads a slot must use all three fields with the same number. Nothing is checked or given a
 * default, so any field left unset reads back as null.
 */
package com.evsavex.yuelai.bean;

import java.io.Serializable;
import java.util.List;

public class RoomBean implements Serializable {
    private String roomType; //房间类型
    private String time; //停留时间
    private String people1Id;
    private String people2Id;
    private String people3Id;
    private String people1;
    private String people2;
    private String people3;
    /**
     * Held as text, so any arithmetic on this amount needs parsing by the caller.
     */
    private String room_money;
    /**
     * Each list holds ItemBean entries for the person with the same number. The getters return the
     * stored list itself, so changes made through them show up in this bean.
     */
    private List<ItemBean> list1;
    private List<ItemBean> list2;
    private List<ItemBean> list3;

    public String getRoom_money() {
        return room_money;
    }

    public void setRoom_money(String room_money) {
        this.room_money = room_money;
    }

    public List<ItemBean> getList1() {
        return list1;
    }

    public void setList1(List<ItemBean> list1) {
        this.list1 = list1;
    }

    public List<ItemBean> getList2() {
        return list2;
    }

    public void setList2(List<ItemBean> list2) {
        this.list2 = list2;
    }

    public List<ItemBean> getList3() {
        return list3;
    }

    public void setList3(List<ItemBean> list3) {
        this.list3 = list3;
    }

    public String getPeople1Id() {
        return people1Id;
    }

    public void setPeople1Id(String people1Id) {
        this.people1Id = people1Id;
    }

    public String getPeople2Id() {
        return people2Id;
    }

    public void setPeople2Id(String people2Id) {
        this.people2Id = people2Id;
    }

    public String getPeople3Id() {
        return people3Id;
    }

    public void setPeople3Id(String people3Id) {
        this.people3Id = people3Id;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPeople1() {
        return people1;
    }

    public void setPeople1(String people1) {
        this.people1 = people1;
    }

    public String getPeople2() {
        return people2;
    }

    public void setPeople2(String people2) {
        this.people2 = people2;
    }

    public String getPeople3() {
        return people3;
    }

    public void setPeople3(String people3) {
        this.people3 = people3;
    }
}
