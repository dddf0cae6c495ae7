/*
 * Read-only message entry; status is an int, so a value that is never filled keeps the default 0
 * and reads as unread.
 */
package com.evsavex.yuelai.bean;

/**
 * 一条消息，status 0 为未读
 */
public class MessageItemBean {
    private String id;
    private String title;
    private String time;
    private int status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }
}
