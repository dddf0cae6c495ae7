/*
 * Read-only record of one referred customer; all four fields, including the creation time and
 * mobile number, are kept as unparsed strings.
 */
package com.evsavex.yuelai.bean;

/**
 * 我的顾客（下级会员）
 */
public class CustomerBean {
    private String userImage;
    private String userName;
    private String mobile;
    private String createTime;

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCreateTime() {
        return createTime;
    }
}
