/*
 * Adds to BaseResponse one data field, a list of ServicePeopleBean that is stored and returned by
 * reference and stays null until set.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ServicePeopleBean;

import java.util.List;

/**
 * @description: 服务人员列表返回的bean
 */
public class ServicePeopleListResponse extends BaseResponse {
    private List<ServicePeopleBean> data;

    public List<ServicePeopleBean> getData() {
        return data;
    }

    public void setData(List<ServicePeopleBean> data) {
        this.data = data;
    }
}
