/*
 * Read-only profile of one user with the withdrawal accounts: avatar, nickname, gender code,
 * birthday, bank name, card number and holder, and an Alipay account number with its holder name.
 * Every value is a string, so the gender code is compared as text, not as a number.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

/**
 * @description: 个人信息(含提现账户)
 */
public class PersonalInfoResponse extends BaseResponse {

    private String userImage;
    private String realName;//昵称
    private String gender;//1男，其他女
    /**
     * Kept as received; no date format is applied here.
     */
    private String birthday;
    private String bankName;
    private String bankCard;
    private String bankUser;
    private String alipayno;
    private String username;//支付宝账户名

    public String getUserImage() {
        return userImage;
    }

    public String getRealName() {
        return realName;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankUser() {
        return bankUser;
    }

    public String getAlipayno() {
        return alipayno;
    }

    public String getUsername() {
        return username;
    }
}
