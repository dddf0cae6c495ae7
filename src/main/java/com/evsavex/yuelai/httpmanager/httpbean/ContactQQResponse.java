/*
 * Adds one string field, qq, which is read-only once Gson fills it.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

/**
 * @description: 客服QQ
 */
public class ContactQQResponse extends BaseResponse {

    private String qq;

    public String getQq() {
        return qq;
    }
}
