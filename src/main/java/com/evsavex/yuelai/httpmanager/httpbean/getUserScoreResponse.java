/*
 * Holds the user's score as a string of digits; parse it before arithmetic.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

/**
 * @description: 用户积分
 */
public class getUserScoreResponse extends BaseResponse {

    private String score;//整数

    public String getScore() {
        return score;
    }
}
