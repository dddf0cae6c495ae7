/*
 * Adds the logged-in member's fields to the common ones. memberId is an int, so a missing key
 * leaves 0, while each string field stays null.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

/**
 * @description: 登录返回的用户信息
 */
public class LoginResponse extends BaseResponse {

    private int memberId;
    private String userName;//手机号
    private String memberCode;
    private String authentication;//vip状态
    private String extend_code;//推荐码

    public int getMemberId() {
        return memberId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getAuthentication() {
        return authentication;
    }

    public String getExtend_code() {
        return extend_code;
    }
}
