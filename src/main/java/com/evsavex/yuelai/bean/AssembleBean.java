/*
 * Holds the remaining countdown for the home-page group-buy strip as one long, which is zero until
 * set.
 */
package com.evsavex.yuelai.bean;

/**
 * 首页拼团栏，time 为倒计时剩余毫秒数
 */
public class AssembleBean {
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
