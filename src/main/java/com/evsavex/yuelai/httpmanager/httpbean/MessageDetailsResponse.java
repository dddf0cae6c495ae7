/*
 * Title and time are plain strings, and content is HTML text kept unparsed. Each stays null when
 * its key is absent.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

/**
 * @description: 资讯/banner详情
 */
public class MessageDetailsResponse extends BaseResponse {

    private String title;
    private String time;
    private String content;//html内容

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
