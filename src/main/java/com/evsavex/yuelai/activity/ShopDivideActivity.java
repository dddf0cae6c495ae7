/*
 * Gives BaseActivity the activity_shopdivide layout and leaves the view and data setup hooks
 * empty.
 */
package com.evsavex.yuelai.activity;

import com.evsavex.yuelai.R;

public class ShopDivideActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopdivide;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
