/*
 * Lets the user pay for an order with Alipay when productType is "0", and with points otherwise.
 * initData reads the amount, order id and type from the intent and switches the screen between the
 * two modes. The submit button then calls getPayInfo or scorePay. getPayInfo fetches an order
 * string from the server, runs the blocking Alipay PayTask on a worker thread and hands its result
 * map to mHandler on the main thread. On success both paths open PaySuccessActivity and finish
 * this screen and the order screens held in static fields.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.PayResult;
import com.evsavex.yuelai.eventbusbean.ToMyOrderFragmentBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.PayInfoResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseActivity {
    //额外数据
    private String orderId;
    /**
     * "0" selects money payment; any other value, including null, selects points. The value is
     * also passed to PaySuccessActivity as orderType.
     */
    private String productType;
    /**
     * Only displayed, never parsed, so it is shown exactly as the intent sent it.
     */
    private String totalMoney;


    @BindView(R.id.des_pay)
    RelativeLayout des_pay;
    @BindView(R.id.rl_ali)
    RelativeLayout rl_ali;


    @BindView(R.id.tv_totalmoney)
    TextView tv_totalmoney;
    @BindView(R.id.iv_check_ali)
    ImageView iv_check_ali;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tittle)
    TextView tittle;


    /**
     * The what code of the Alipay result message and the only value mHandler acts on.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Bound to the main looper so the result sent from the pay thread is handled on the UI thread,
     * where starting activities and showing toasts is allowed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, and PayResult reads its status and
                    // result entries from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // The order id and type are passed on so the success screen gets the paid
                        // order.
                        Intent intent = new Intent(context, PaySuccessActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderType", productType);
                        startActivity(intent);
                        // Closes the screens that led here through their static activity
                        // references.
                        OrderDetailsActivity.activity.finish();
                        if (OrderToPayActivity.activity != null) {
                            OrderToPayActivity.activity.finish();
                        }
                        // The same bean is posted three times with msg "0", "1" and "2" in turn,
                        // so subscribers get one event for each of these values before this screen
                        // finishes.
                        ToMyOrderFragmentBean bean = new ToMyOrderFragmentBean();
                        bean.setMsg("0");
                        EventBus.getDefault().post(bean);
                        bean.setMsg("1");
                        EventBus.getDefault().post(bean);
                        bean.setMsg("2");
                        EventBus.getDefault().post(bean);
                        PayActivity.this.finish();

                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paytypechoose;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();


        // Only the title is set here; mode-dependent text waits for initData, which reads the
        // intent.
        tittle.setText("支付订单");
    }

    @Override
    protected void initData() {
        totalMoney = getIntent().getStringExtra("money");
        orderId = getIntent().getStringExtra("orderId");
        productType = getIntent().getStringExtra("productType");

        // For example, productType "0" with money "12.50" shows ¥12.50 and the Alipay rows;
        // productType "1" with money "300" shows 300积分 and hides the payment rows.
        if ("0".equals(productType)){
            tv_totalmoney.setText("¥" + totalMoney);
            submit.setText("确认支付");
            des_pay.setVisibility(View.VISIBLE);
            rl_ali.setVisibility(View.VISIBLE);

        }else{
            tv_totalmoney.setText(totalMoney + "积分");
            submit.setText("确认兑换");
            des_pay.setVisibility(View.GONE);
            rl_ali.setVisibility(View.GONE);
        }

    }


    private void getPayInfo() {

        // Only the order id is sent; the amount shown on screen is not part of the request.
        Map<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
        showLoading();
        HttpManager.getInstance().getBeanFromNet("appPay.jspx", this, param, PayInfoResponse.class, new OnCallBack<PayInfoResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Does nothing when the base activity's context is null, so no dialog or toast is
                // touched after that point.
                if (context == null) return;
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(PayInfoResponse result) {
                if (context == null) return;
                dismissLoading();
                if (result.isSuccess()) {
                    // RSA2 holds the complete order string, which is passed unchanged to payV2.
                    String orderInfo = result.getRSA2();

                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PayActivity.this);
                            // payV2 returns only after the Alipay flow ends, and the true argument
                            // asks the SDK to show its loading view.
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            // The result map returns to the main thread only through mHandler.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();


                } else {
                    ToastShort(result.getMsg());
                }
            }
        });
    }

    private void scorePay() {
        Map<String, String> param = new HashMap<>();
        param.put("id", orderId);
        // The stored user id is turned into a string by concatenation, so 42 is sent as "42".
        param.put("memberId", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        showLoading();
        // Confirms a points order on the server directly, with no Alipay step.
        HttpManager.getInstance().getBeanFromNet("aliReturnOk.jspx", this, param, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) return;
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(BaseResponse result) {
                if (context == null) return;
                dismissLoading();
                // Same navigation as the Alipay success path in mHandler, but without the EventBus
                // posts.
                if (result.isSuccess()) {
                    Intent intent = new Intent(context, PaySuccessActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderType", productType);
                    startActivity(intent);
                    OrderDetailsActivity.activity.finish();
                    if (OrderToPayActivity.activity != null) {
                        OrderToPayActivity.activity.finish();
                    }
                    finish();

                } else {
                    ToastShort(result.getMsg());
                }
            }
        });
    }


    @OnClick({R.id.rl_ali, R.id.submit, R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_ali:
                // rl_ali toggles the selected state of iv_check_ali, which is the only record of
                // whether Alipay was chosen.
                if (iv_check_ali.isSelected()) {
                    iv_check_ali.setSelected(false);
                } else {
                    iv_check_ali.setSelected(true);
                }
                break;
            case R.id.submit:
                // Money orders need Alipay selected before any request is made; points orders are
                // submitted at once.
                if ("0".equals(productType)){
                    if (!iv_check_ali.isSelected()) {
                        Toast("请选择支付方式");
                    } else {

                        getPayInfo();
                    }
                }else{
                    scorePay();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
