/*
 * BaseResponse subclass that adds a list of GetMoneyItemBean, held in the field list and exposed
 * through plain getter and setter.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.GetMoneyItemBean;

import java.util.List;

public class GetMoneyListResponse extends BaseResponse {

    private List<GetMoneyItemBean> list;

    public List<GetMoneyItemBean> getList() {
        return list;
    }

    public void setList(List<GetMoneyItemBean> list) {
        this.list = list;
    }

}
