/*
 * Read-only withdrawal record; time holds the date and the time in one string, so splitting it on
 * the space gives the date part and the time part.
 */
package com.evsavex.yuelai.bean;

/**
 * 一条提现记录，time 为"日期 时间"，以空格分开，status "1" 审核通过，"2" 提现中，"3" 已完成
 */
public class GetMoneyItemBean {
    private String time;
    private String bankName;
    private String sbMoney; //提现金额
    private String status;

    public String getTime() {
        return time;
    }

    public String getBankName() {
        return bankName;
    }

    public String getSbMoney() {
        return sbMoney;
    }

    public String getStatus() {
        return status;
    }
}
