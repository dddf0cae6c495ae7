/*
 * Adds the post id to the inherited msg, so one message tells the subscriber both the action and
 * which post it concerns.
 */
package com.evsavex.yuelai.eventbusbean;

/**
 * 帖子评论/点赞后通知社区列表：msg 为 "comment"、"clicklike" 或 "canclelike"，noteId 为帖子id
 */
public class NoteDetailActivity_CommuniutyFragment extends BaseBean {

    private String noteId;

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }
}
