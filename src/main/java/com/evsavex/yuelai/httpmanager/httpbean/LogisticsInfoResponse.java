/*
 * Unlike the answers keyed by data, the tracking entries come under list, next to the courier name
 * and number. Each field stays null if its key is absent.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.LogisticsInfoItemBean;

import java.util.List;

/**
 * @description: 物流信息
 */
public class LogisticsInfoResponse extends BaseResponse {

    private String cname;//快递公司
    private String no;//快递单号
    private List<LogisticsInfoItemBean> list;//物流轨迹

    public String getCname() {
        return cname;
    }

    public String getNo() {
        return no;
    }

    public List<LogisticsInfoItemBean> getList() {
        return list;
    }
}
