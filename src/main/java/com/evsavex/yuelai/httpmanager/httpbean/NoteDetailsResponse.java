/*
 * Holds the details of one post as read-only data: author name and picture, the text, an array of
 * image addresses, creation time, comment count, like count, like state and share address. Each
 * field has only a getter, and the class adds these fields to what BaseResponse carries.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

/**
 * @description: 帖子详情
 */
public class NoteDetailsResponse extends BaseResponse {

    private String id;
    private String userName;
    private String userImage;
    private String postContent;
    private String[] imageList;
    /**
     * Kept as the text received; nothing here parses it.
     */
    private String createTime;
    private int commentCount;
    private int temporaryCount;//点赞数
    private int temporaryFlag;//1:没有点过赞，2：已经点赞，3：未登录
    private String url;//分享地址

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getPostContent() {
        return postContent;
    }

    public String[] getImageList() {
        return imageList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getTemporaryCount() {
        return temporaryCount;
    }

    public int getTemporaryFlag() {
        return temporaryFlag;
    }

    public String getUrl() {
        return url;
    }
}
