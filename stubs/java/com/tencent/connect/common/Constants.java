// Stand-in for the QQ open SDK (com.tencent.connect), not served here: request codes of QQ results.
package com.tencent.connect.common;

public class Constants {
    public static final int REQUEST_API = 10100;
    // the code GroupBuyingProductDetailsActivity checks as "QQ 分享的请求码"
    public static final int REQUEST_QQ_SHARE = 10103;
}
