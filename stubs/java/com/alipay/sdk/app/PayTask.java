// Stand-in for Alipay's PayTask (com.alipay.sdk.app): the real SDK would reach its maker's servers, which
// no run here may do. This billing stand-in takes no money and always answers unpaid: resultStatus "6001"
// (the user left the payment). "9000" would mean paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** blocks like the real call (callers run it off the main thread) and returns the outcome */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
