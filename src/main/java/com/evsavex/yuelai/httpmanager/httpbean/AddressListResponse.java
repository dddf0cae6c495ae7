/*
 * Adds the address list under the key data; Gson fills it, and it stays null when the answer has
 * no data key.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

import com.evsavex.yuelai.bean.AddressItemBean;

import java.util.List;

/**
 * @description: 收货地址列表
 */
public class AddressListResponse extends BaseResponse {

    private List<AddressItemBean> data;

    public List<AddressItemBean> getData() {
        return data;
    }
}
