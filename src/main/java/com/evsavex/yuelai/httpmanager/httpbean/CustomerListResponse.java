/*
 * BaseResponse subclass that adds a list of CustomerBean. Unlike several sibling responses, the
 * list is held in a field named result.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.CustomerBean;

import java.util.List;

public class CustomerListResponse extends BaseResponse {


    private List<CustomerBean> result;

    public List<CustomerBean> getResult() {
        return result;
    }

    public void setResult(List<CustomerBean> result) {
        this.result = result;
    }
}
