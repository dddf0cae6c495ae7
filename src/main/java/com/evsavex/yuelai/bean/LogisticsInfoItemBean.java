/*
 * One read-only tracking step that pairs a time string with its description.
 */
package com.evsavex.yuelai.bean;

/**
 * 一条物流轨迹
 */
public class LogisticsInfoItemBean {
    private String time;
    private String content;

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
