/*
 * Read-only feedback entry; status is compared as a string, so any value other than "1", null
 * included, counts as answered.
 */
package com.evsavex.yuelai.bean;

/**
 * 一条意见反馈，status "1" 为待反馈，其他为已反馈
 */
public class OpinionItemBean {
    private String id;
    private String content;
    private String createTime;
    private String status;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }
}
