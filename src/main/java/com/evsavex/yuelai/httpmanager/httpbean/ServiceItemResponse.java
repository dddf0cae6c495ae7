/*
 * BaseResponse subclass that adds a list of ServiceItemBean, held in the field data and exposed
 * through plain getter and setter.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ServiceItemBean;

import java.util.List;

public class ServiceItemResponse extends BaseResponse {


    private List<ServiceItemBean> data;

    public List<ServiceItemBean> getData() {
        return data;
    }

    public void setData(List<ServiceItemBean> data) {
        this.data = data;
    }
}
