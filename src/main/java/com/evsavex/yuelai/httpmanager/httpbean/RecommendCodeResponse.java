/*
 * BaseResponse subclass carrying one string, extend_code, with accessors that keep the underscore
 * in their names.
 */
package com.evsavex.yuelai.httpmanager.httpbean;

public class RecommendCodeResponse extends BaseResponse {

    private String extend_code;

    public String getExtend_code() {
        return extend_code;
    }

    public void setExtend_code(String extend_code) {
        this.extend_code = extend_code;
    }
}
