/*
 * Message with a string flag and an int position. A position that is never set reads as 0, which
 * is the same value as the first slot.
 */
package com.evsavex.yuelai.eventbusbean;

/**
 * 选择时间页面：flag 标明是哪个日期的 fragment，position 为选中的时间段
 */
public class ToChooseTimeFragmentSelectBean {

    private String flag;
    private int position;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
