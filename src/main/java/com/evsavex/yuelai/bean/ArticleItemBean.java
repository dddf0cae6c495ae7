/*
 * Holds one note as a plain data holder, with a getter and setter for each field, so every value
 * can be read or overwritten after construction. Nothing checks the values, so the like flag can
 * hold numbers outside 1 to 3 and the counts can be negative.
 */
package com.evsavex.yuelai.bean;

/**
 * 一条笔记。temporaryFlag：1 未点赞，2 已点赞，3 未登录；temporaryCount 为点赞数。
 */
public class ArticleItemBean {
    private String id;
    private String userImage;
    private String userName;
    private String createTime;
    private String postContent;
    /**
     * Null until setImageList is called; the array is stored and returned as the same reference,
     * so later changes to it by a caller show through here.
     */
    private String[] imageList;
    private int commentCount;
    private int temporaryCount; //点赞数
    private int temporaryFlag; //点赞状态

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String[] getImageList() {
        return imageList;
    }

    public void setImageList(String[] imageList) {
        this.imageList = imageList;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getTemporaryCount() {
        return temporaryCount;
    }

    public void setTemporaryCount(int temporaryCount) {
        this.temporaryCount = temporaryCount;
    }

    public int getTemporaryFlag() {
        return temporaryFlag;
    }

    /**
     * Stores any int without checking it against the three like states and leaves temporaryCount
     * alone, so a like toggle has to update both fields.
     */
    public void setTemporaryFlag(int temporaryFlag) {
        this.temporaryFlag = temporaryFlag;
    }
}
