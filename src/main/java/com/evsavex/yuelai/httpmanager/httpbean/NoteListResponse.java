/*
 * Response body extending BaseResponse with a list of article items.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ArticleItemBean;

import java.util.List;

public class NoteListResponse extends BaseResponse {

    private List<ArticleItemBean> list;

    public List<ArticleItemBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference, so later changes to it show through getList.
     */
    public void setList(List<ArticleItemBean> list) {
        this.list = list;
    }
}
