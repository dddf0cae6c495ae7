/*
 * Shows one service order, fetched by the id from the intent, with the action button that fits its
 * status: pay, refund or review the staff. onResume fetches again each time the screen comes back
 * into view, so changes made on the review screen or in the payment flow show up. Each successful
 * fetch also stores the payment string in rsa. The pay button hands that string to the Alipay SDK
 * on a background thread, and mHandler gets the result on the main thread. A successful payment or
 * refund starts another fetch, so the status label and buttons update.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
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
import com.evsavex.yuelai.adapter.ServiceOrderDetailsAdapter;
import com.evsavex.yuelai.bean.PayResult;
import com.evsavex.yuelai.bean.PrecontactRoomBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ServiceOrderDetailsResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ServicePeopleListResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.ScrollListView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 服务订单详情
 * */
public class ServiceOrderDetailsActivity extends BaseActivity {


    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.tv_orderid)
    TextView tv_orderid;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_project)
    TextView tv_project;
    @BindView(R.id.lv_item)
    ScrollListView lv_item;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.bt_payorder)
    TextView bt_payorder;
    @BindView(R.id.bt_comment)
    TextView bt_comment;
    @BindView(R.id.bt_getmoneyback)
    TextView bt_getmoneyback;

    /**
     * Set once in initData from the "orderId" extra and sent as "orderid" in every request.
     */
    private String orderId;
    /**
     * Replaced on each successful details fetch; the pay button passes it to PayTask.payV2 and
     * holds null until a fetch has succeeded.
     */
    private String rsa;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serviceorderdetails;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("订单详情");
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here, not only in initData, means returning from the review screen or the
        // payment app shows the new status.
        getOrderDetails();
    }

    /**
     * Fetches the order and fills the screen. Only the buttons of the current status code are
     * shown.
     */
    private void getOrderDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("orderid",orderId);
        map.put("memberId",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");

        HttpManager.getInstance().getBeanFromNet("reserveOrderInfo.jspx", this, map, ServiceOrderDetailsResponse.class, new OnCallBack<ServiceOrderDetailsResponse>() {
            @Override
            public void onSuccess(ServiceOrderDetailsResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()){
                    List<PrecontactRoomBean> list =  response.getOrderinfo();
                    tv_project.setText(response.getProjectnames());
                    lv_item.setAdapter(new ServiceOrderDetailsAdapter(context,list));
                    tv_orderid.setText("订单ID " + response.getOrdercode());
                    // All three buttons are hidden first, so a fetch after a status change never
                    // leaves an earlier button visible.
                    bt_payorder.setVisibility(View.GONE);
                    bt_getmoneyback.setVisibility(View.GONE);
                    bt_comment.setVisibility(View.GONE);
                    // Status codes are matched as strings. "1" shows the pay button, "2" and "4"
                    // show the refund button, and "3" and "5" show none. Any other value,
                    // including null, falls through to the last branch and shows the review
                    // button. For example, status "4" gives the label 完成 with the refund button.
                    if ("1".equals(response.getStatus())){
                        tv_status.setText("待确定");
                        bt_payorder.setVisibility(View.VISIBLE);
                    }else if ("2".equals(response.getStatus())){
                        tv_status.setText("已确定");
                        bt_getmoneyback.setVisibility(View.VISIBLE);
                    }else if ("3".equals(response.getStatus())){
                        tv_status.setText("取消");
                    }else if ("4".equals(response.getStatus())){
                        tv_status.setText("完成");
                        bt_getmoneyback.setVisibility(View.VISIBLE);
                    }else if ("5".equals(response.getStatus())){
                        tv_status.setText("已评价");
                    }else {
                        tv_status.setText("待评价");
                        bt_comment.setVisibility(View.VISIBLE);
                    }
                    tv_people.setText(response.getUsers());
                    tv_shop.setText(response.getStorname());
                    // The price is shown as the server returns it, with a ¥ prefix, so 88.5
                    // becomes "¥88.5".
                    tv_money.setText("¥"+response.getOrderPrice());

                    rsa = response.getRSA2();
                }else {
                    ToastShort(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e, int i) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }
        });
    }

    /**
     * Asks the server to refund this order; on success it toasts and fetches the order again so
     * the status and buttons change.
     */
    private void getMoneyBack() {
        Map<String, String> map = new HashMap<>();
        map.put("orderid",orderId);
        map.put("memberId",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");
        showLoading();
        HttpManager.getInstance().getBeanFromNet("orderReturnRefer.jspx", this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()){
                    Toast("退款成功");
                    getOrderDetails();
                }else {
                    ToastShort(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e, int i) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }
        });
    }

    /**
     * Loads the staff who served this order and opens ServiceOrderCommentActivity with them; the
     * list travels in the intent.
     */
    private void getPeopleList(){
        Map<String, String> map = new HashMap<>();
        map.put("orderid",orderId);
        map.put("memberId",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");
        showLoading();
        HttpManager.getInstance().getBeanFromNet("orderWaiter.jspx", this, map, ServicePeopleListResponse.class, new OnCallBack<ServicePeopleListResponse>() {
            @Override
            public void onSuccess(ServicePeopleListResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()){
                    Intent intent = new Intent(context,ServiceOrderCommentActivity.class);
                    // The extra key "list" must match the key ServiceOrderCommentActivity reads,
                    // and the cast requires the list to be Serializable at runtime.
                    intent.putExtra("list",(Serializable)response.getData());
                    startActivity(intent);
                }else {
                    ToastShort(response.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e, int i) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }
        });
    }


    @OnClick({R.id.back, R.id.bt_payorder, R.id.bt_comment, R.id.bt_getmoneyback})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_payorder:

                // payV2 blocks until the payment UI returns, so it runs on its own thread, and the
                // result map is posted to mHandler instead of being handled here.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ServiceOrderDetailsActivity.this);
                        // The true flag asks the SDK to show its own loading indicator while it
                        // works.
                        Map<String, String> result = alipay.payV2(rsa, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();

                break;
            case R.id.bt_comment:
                getPeopleList();
                break;
            case R.id.bt_getmoneyback:
                getMoneyBack();
                break;
        }
    }

    /**
     * The message code that marks payment results in mHandler's switch.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Bound to the main looper, so toasts and the fetch after payment run on the UI thread even
     * though the pay thread sends the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast("支付成功");
                        // Fetching again lets the server's new status hide the pay button.
                        getOrderDetails();
                    } else {
                        // Any other result status, such as a cancelled payment, is reported as a
                        // failure.
                        Toast.makeText(context, "支付失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
