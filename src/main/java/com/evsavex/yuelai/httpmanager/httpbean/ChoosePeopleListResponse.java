/*
 * BaseResponse subclass that adds a list of ChoosePeopleListItemBean, held in the field data and
 * exposed through plain getter and setter.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ChoosePeopleListItemBean;

import java.util.List;

public class ChoosePeopleListResponse extends BaseResponse {

    private List<ChoosePeopleListItemBean> data;

    public List<ChoosePeopleListItemBean> getData() {
        return data;
    }

    public void setData(List<ChoosePeopleListItemBean> data) {
        this.data = data;
    }
}
