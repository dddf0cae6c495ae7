/*
 * The banner list comes under the key result rather than data, and stays null when the key is
 * absent.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.BannerItemBean;

import java.util.List;

/**
 * @description: banner列表
 */
public class BannersResponse extends BaseResponse {

    private List<BannerItemBean> result;

    public List<BannerItemBean> getResult() {
        return result;
    }
}
