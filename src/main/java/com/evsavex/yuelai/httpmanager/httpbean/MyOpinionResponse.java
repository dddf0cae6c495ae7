/*
 * BaseResponse subclass that adds a list of OpinionItemBean, held in the field list and exposed
 * through plain getter and setter.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.OpinionItemBean;

import java.util.List;

public class MyOpinionResponse extends BaseResponse {


    private List<OpinionItemBean> list;

    public List<OpinionItemBean> getList() {
        return list;
    }

    public void setList(List<OpinionItemBean> list) {
        this.list = list;
    }
}
