/*
 * One date tab; the tab text and weekday are set in code, and selected marks the current tab.
 */
package com.evsavex.yuelai.bean;

/**
 * 日期页签：name_cn 形如 "MM-dd"，week 为星期
 */
public class IndicatorBean {
    private String name_cn;
    private String week;
    /**
     * Write-only: there is no getter, so code that reads tabs cannot get this value back.
     */
    private String flag;
    private boolean selected;

    public String getName_cn() {
        return name_cn;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
