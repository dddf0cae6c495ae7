/*
 * Response body extending BaseResponse with a list of note comments.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.NoteCommentBean;

import java.util.List;

public class NoteCommentsResponse extends BaseResponse {

    /**
     * Null until setList is called; getList then returns that same list object.
     */
    private List<NoteCommentBean> list;

    public List<NoteCommentBean> getList() {
        return list;
    }

    public void setList(List<NoteCommentBean> list) {
        this.list = list;
    }
}
