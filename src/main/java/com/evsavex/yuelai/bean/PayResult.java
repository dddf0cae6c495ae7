/*
 * Wraps the map returned by the payment SDK by copying two of its keys; a missing key leaves that
 * field null, and a null map throws NullPointerException in the constructor.
 */
package com.evsavex.yuelai.bean;

import java.util.Map;

/**
 * 支付宝支付结果，由 PayTask.payV2 返回的 Map 构造
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
