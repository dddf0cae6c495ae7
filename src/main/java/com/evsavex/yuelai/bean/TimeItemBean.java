/*
 * Holds one bookable time point: date and time as strings, plus two flags. canselect says whether
 * the point may be chosen and selected says whether it is chosen. Each flag has its own setter,
 * and the bean does not tie one to the other.
 */
package com.evsavex.yuelai.bean;

/**
 * 可预约的时间点
 */
public class TimeItemBean {
    private String date;
    private String time;
    private boolean canselect;
    private boolean selected;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isCanselect() {
        return canselect;
    }

    public void setCanselect(boolean canselect) {
        this.canselect = canselect;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
