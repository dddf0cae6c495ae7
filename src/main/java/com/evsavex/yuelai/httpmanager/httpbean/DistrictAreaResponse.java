/*
 * Provinces come under data as a list of ProvinceBean, which stays null if the answer omits it.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ProvinceBean;

import java.util.List;

/**
 * @description: 省市区数据
 */
public class DistrictAreaResponse extends BaseResponse {

    private List<ProvinceBean> data;

    public List<ProvinceBean> getData() {
        return data;
    }
}
