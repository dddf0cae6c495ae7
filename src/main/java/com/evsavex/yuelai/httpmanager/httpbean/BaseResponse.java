package com.evsavex.yuelai.httpmanager.httpbean;

/**
 * Fields every answer of the server carries.
 */
public class BaseResponse {

    private boolean success;
    private String msg;
    // 列表接口的总条数
    private int totalCount;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
