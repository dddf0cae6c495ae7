/*
 * Wraps one list of RoomBean. The setter keeps the caller's list reference, so later changes to
 * that list show through.
 */
package com.evsavex.yuelai.eventbusbean;

import com.evsavex.yuelai.bean.RoomBean;

import java.util.List;

/**
 * 预约详情填写完成后，把所有房间数据传回预约页面
 */
public class ToPrecontactActivityDataBean {

    private List<RoomBean> list;

    public List<RoomBean> getList() {
        return list;
    }

    public void setList(List<RoomBean> list) {
        this.list = list;
    }
}
