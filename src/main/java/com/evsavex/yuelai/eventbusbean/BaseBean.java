package com.evsavex.yuelai.eventbusbean;

/**
 * EventBus message; msg tells the subscriber what to do.
 */
public class BaseBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
