/*
 * Adds a single RSA2 String to BaseResponse, stored and returned unchanged with no checks.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

/**
 * @description: 服务下单接口返回
 */
public class ServiceSubmitResponse extends BaseResponse {

    private String RSA2;

    public String getRSA2() {
        return RSA2;
    }

    public void setRSA2(String RSA2) {
        this.RSA2 = RSA2;
    }


}
