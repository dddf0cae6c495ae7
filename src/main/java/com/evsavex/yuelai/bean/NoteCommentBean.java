/*
 * Read-only comment on a note; it carries the author's avatar and name inline, so each comment
 * shows its author without another object.
 */
package com.evsavex.yuelai.bean;

/**
 * 笔记的一条评论
 */
public class NoteCommentBean {
    private String userImage;
    private String userName;
    private String postComment;
    private String createTime;

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getPostComment() {
        return postComment;
    }

    public String getCreateTime() {
        return createTime;
    }
}
