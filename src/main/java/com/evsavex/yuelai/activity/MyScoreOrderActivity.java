/*
 * The order screen reused for score orders, with its own heading, tab labels and fragment type.
 */
package com.evsavex.yuelai.activity;

import android.support.v4.app.Fragment;

import com.evsavex.yuelai.fragment.MyScoreOrderFragment;

/**
 * 积分订单：与我的订单相同的五个标签，每个是 MyScoreOrderFragment；extra "page" 同样指定打开时的标签。
 */
public class MyScoreOrderActivity extends MyOrderActivity {

    /**
     * This runs after MyOrderActivity's field initializers and before initView, so the replaced
     * name and titles are the ones shown.
     */
    public MyScoreOrderActivity() {
        name = "积分订单";
        titles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    }

    @Override
    protected Fragment newFragment() {
        return new MyScoreOrderFragment();
    }
}
