/*
 * Response body extending BaseResponse with one string field, RSA2.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

public class PayInfoResponse extends BaseResponse {

    /**
     * Null until setRSA2 is called.
     */
    private String RSA2;

    public String getRSA2() {
        return RSA2;
    }

    public void setRSA2(String rsa2) {
        RSA2 = rsa2;
    }

}
