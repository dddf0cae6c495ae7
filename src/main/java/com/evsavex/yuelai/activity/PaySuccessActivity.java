/*
 * Shows a payment-success screen whose order-details button opens OrderDetailsActivity for the
 * order named in the launching intent. initView styles the status bar and sets the title. initData
 * reads the orderId and orderType extras, and OnClick either closes the screen or forwards both
 * extras to the details screen and then closes.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.utils.StatusBarUtils;

public class PaySuccessActivity extends BaseActivity {


    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.tv_view_orderdetails)
    TextView tv_view_orderdetails;
    private String orderType;
    private String orderId;
    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("支付成功");
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        orderType= getIntent().getStringExtra("orderType");
        // With orderType "2" the details button is hidden, so that click cannot occur; a missing
        // extra is null here and leaves the button shown.
        if ("2".equals(orderType)) {
            tv_view_orderdetails.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_view_orderdetails, R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_view_orderdetails:
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("orderId",orderId);
                intent.putExtra("orderType",orderType);
                startActivity(intent);
                // Finishing after the start means pressing back on the details screen skips this
                // one.
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_paysuccess;
    }



}
