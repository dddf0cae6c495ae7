/*
 * Bookable dates come under data as a list of ChooseTimeBean, which stays null when the answer
 * carries no list.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.ChooseTimeBean;

import java.util.List;

/**
 * @description: 可预约的日期和时间段
 */
public class ChooseTimeResponse extends BaseResponse {

    private List<ChooseTimeBean> data;

    public List<ChooseTimeBean> getData() {
        return data;
    }
}
