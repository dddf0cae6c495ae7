/*
 * Read-only points record; type is compared with "0", so null or any other value counts as income,
 * and score and time stay unparsed text.
 */
package com.evsavex.yuelai.bean;

/**
 * 一条积分记录；type "0" 为支出，否则为收入
 */
public class ScoreListItemBean {
    private String name;
    private String type;
    private String score;
    private String status;
    private String scoreTime;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public String getScoreTime() {
        return scoreTime;
    }
}
