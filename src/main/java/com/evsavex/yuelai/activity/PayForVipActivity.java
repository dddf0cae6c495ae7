/*
 * Shows the user's membership status and lets the user pay the membership fee through Alipay.
 * initView reads the locally stored VIPSTATUS and fills four single-character labels and the pay
 * button text from it. Tapping tv_paynow requests an order string for the current member, runs
 * PayTask on a worker thread and passes the result to mHandler on the main thread. A "9000" status
 * stores VIPSTATUS as "1" and closes the screen, so the paid labels appear the next time the
 * screen opens.
 */
package com.evsavex.yuelai.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.PayResult;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.VipPayInfoResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class PayForVipActivity extends BaseActivity {

    @BindView(R.id.tv_userdes1)
    TextView tv_userdes1;
    @BindView(R.id.tv_userdes2)
    TextView tv_userdes2;
    @BindView(R.id.tv_userdes3)
    TextView tv_userdes3;
    @BindView(R.id.tv_userdes4)
    TextView tv_userdes4;
    @BindView(R.id.tv_paynow)
    TextView tv_paynow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payforvip;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        // Only the exact value "1" counts as paid; null, empty and any other value show the unpaid
        // labels.
        String vipstatus = SystemParams.getInstance().getString(ConstantKey.VIPSTATUS);
        if (!TextUtils.isEmpty(vipstatus)&&"1".equals(vipstatus)){

            tv_userdes1.setText("推");
            tv_userdes2.setText("广");
            tv_userdes3.setText("用");
            tv_userdes4.setText("户");

            // tv_paynow is visible in both branches and only its text changes.
            tv_paynow.setVisibility(View.VISIBLE);
            tv_paynow.setText("已支付");
        }else{
            tv_userdes1.setText("普");
            tv_userdes2.setText("通");
            tv_userdes3.setText("用");
            tv_userdes4.setText("户");

            tv_paynow.setVisibility(View.VISIBLE);
            tv_paynow.setText("立即支付");
        }

    }

    @Override
    protected void initData() {
    }


    private void getPayInfo() {

        Map<String, String> param = new HashMap<>();
        // Identifies the paying member by the stored user id, turned into a string by
        // concatenation.
        param.put("memberId", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        showLoading();
        HttpManager.getInstance().getBeanFromNet("authenticationPay.jspx", this, param, VipPayInfoResponse.class, new OnCallBack<VipPayInfoResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Does nothing when the base activity's context is null, so no dialog or toast is
                // touched after that point.
                if (context == null) return;
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(VipPayInfoResponse result) {
                if (context == null) return;
                dismissLoading();
                if (result.isSuccess()) {
                    // RSA2 is passed unchanged to payV2 as the order string.
                    String orderInfo = result.getRSA2();

                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PayForVipActivity.this);
                            // Blocks until the Alipay flow ends, which is why it runs on payThread
                            // and not in the network callback.
                            Map<String, String> result = alipay.payV2(orderInfo, true);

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


    /**
     * Sharing the value 1 with PayActivity causes no clash, because each activity has its own
     * handler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Uses the main looper so the result sent from payThread is handled on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast("支付成功");
                        // Only the local copy is updated; it is read again the next time initView
                        // runs.
                        SystemParams.getInstance().setString(ConstantKey.VIPSTATUS, "1");
                        finish();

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



    @OnClick({R.id.back, R.id.tv_paynow})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Runs in either status, because the button stays visible after payment too.
            case R.id.tv_paynow:

                getPayInfo();
                break;
        }

    }
}
