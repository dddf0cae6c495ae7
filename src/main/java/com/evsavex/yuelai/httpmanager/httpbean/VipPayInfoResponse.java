/*
 * Adds one RSA2 String to BaseResponse, returned exactly as set and null before that.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

/**
 * @description: 让用户支付vip须要的bean
 */
public class VipPayInfoResponse extends BaseResponse {
    private String RSA2;

    public String getRSA2() {
        return RSA2;
    }

    public void setRSA2(String RSA2) {
        this.RSA2 = RSA2;
    }
}
