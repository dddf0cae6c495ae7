/*
 * Read-only product review; the rating is text, so a rating view must parse discussType, where "4"
 * means four stars.
 */
package com.evsavex.yuelai.bean;

/**
 * 商品评价，discussType 为星级 "1"-"5"
 */
public class ProductCommentBean {
    private String userpic;
    private String username;
    private String content;
    private String discussType;

    public String getUserpic() {
        return userpic;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public String getDiscussType() {
        return discussType;
    }
}
