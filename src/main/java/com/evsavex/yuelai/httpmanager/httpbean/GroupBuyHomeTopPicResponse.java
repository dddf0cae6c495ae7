/*
 * Adds one string, pic, which stays null if the answer omits it.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

/**
 * @description: 拼团首页顶部图片
 */
public class GroupBuyHomeTopPicResponse extends BaseResponse {

    private String pic;

    public String getPic() {
        return pic;
    }
}
