/*
 * Read-only view of one feedback entry: text, time, status code and reply, each a string with only
 * a getter.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

/**
 * 反馈详情（feedbackDetails.jspx）：反馈内容、时间、状态（"1" 待反馈）和回复
 */
public class OpinionDetailsResponse extends BaseResponse {

    private String content;
    private String createTime;
    private String status;
    private String reply;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getReply() {
        return reply;
    }
}
