/*
 * BaseResponse subclass that adds a list of CollectItemBean, held in the field list and exposed
 * through plain getter and setter.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.CollectItemBean;

import java.util.List;

public class MyCollectResponse extends BaseResponse {

    private List<CollectItemBean> list;

    public List<CollectItemBean> getList() {
        return list;
    }

    public void setList(List<CollectItemBean> list) {
        this.list = list;
    }
}
