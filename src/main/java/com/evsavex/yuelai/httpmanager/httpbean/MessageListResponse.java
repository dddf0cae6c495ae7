/*
 * BaseResponse subclass holding a list of MessageItemBean in a field named list, while its
 * accessors are named getData and setData.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.MessageItemBean;

import java.util.List;

public class MessageListResponse extends BaseResponse {

    private List<MessageItemBean> list;

    public List<MessageItemBean> getData() {
        return list;
    }

    public void setData(List<MessageItemBean> data) {
        this.list = data;
    }
}
