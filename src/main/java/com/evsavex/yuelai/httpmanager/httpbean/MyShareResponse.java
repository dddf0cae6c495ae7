/*
 * Response body extending BaseResponse with a list of share items.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ShareItemBean;

import java.util.List;

public class MyShareResponse extends BaseResponse {


    private List<ShareItemBean> list;

    public List<ShareItemBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is; no copy is made.
     */
    public void setList(List<ShareItemBean> list) {
        this.list = list;
    }
}
