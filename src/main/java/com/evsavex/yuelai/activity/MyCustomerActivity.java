/*
 * Shows the signed-in member's invite code, as text and as a QR code, along with the member's
 * customer list. initData sends two independent requests, getCode.jspx and getSubordinate.jspx,
 * each carrying the member id, one after another without waiting. Each callback dismisses the
 * loading indicator and fills only its own views. Failures and rejected responses only show a
 * short toast.
 */
package com.evsavex.yuelai.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.MyCustomerAdapter;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.CustomerListResponse;
import com.evsavex.yuelai.httpmanager.httpbean.RecommendCodeResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.QRCodeUtil;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class MyCustomerActivity extends BaseActivity {
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.invite_code)
    TextView invite_code;

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();

        tittle.setText("我的顾客");

        // The list scrolls vertically; its adapter is set only after the customer request
        // succeeds.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycler_list.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        getCodeInfo();
        getCustomerList();
    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycustomer;
    }

    /**
     * Fetches the member's invite code and shows it in two forms; nothing on screen changes if the
     * request fails.
     */
    private void getCodeInfo() {
        Map<String, String> params = new HashMap<>();
        // The user id is read from SystemParams as an int and sent as a string.
        params.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        showLoading();
        HttpManager.getInstance().getBeanFromNet("getCode.jspx", this, params, RecommendCodeResponse.class,
                new OnCallBack<RecommendCodeResponse>() {
                    @Override
                    public void onFailed(Exception e, int error) {
                        // Returns without touching any view when the activity's context is null.
                        if (MyCustomerActivity.this.context == null) return;
                        dismissLoading();
                        ToastShort("网络连接失败");
                    }

                    @Override
                    public void onSuccess(RecommendCodeResponse response) {
                        if (MyCustomerActivity.this.context == null) return;
                        dismissLoading();
                        if (response.isSuccess()) {
                            invite_code.setText(response.getExtend_code());

                            // Encodes the same code shown as text into a QR bitmap 460 by 460
                            // pixels.
                            Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(response.getExtend_code(), 460, 460);
                            iv_code.setImageBitmap(qrCodeBitmap);
                        } else {
                            ToastShort(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests the customer list in one call, with no paging; the whole result goes into a single
     * adapter.
     */
    private void getCustomerList() {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        showLoading();
        HttpManager.getInstance().getBeanFromNet("getSubordinate.jspx", this, params, CustomerListResponse.class,
                new OnCallBack<CustomerListResponse>() {
                    @Override
                    public void onFailed(Exception e, int error) {
                        if (MyCustomerActivity.this.context == null) return;
                        dismissLoading();
                        ToastShort("网络连接失败");
                    }

                    @Override
                    public void onSuccess(CustomerListResponse response) {
                        // Like the code request, skips all view updates once the activity's
                        // context is null.
                        if (MyCustomerActivity.this.context == null) return;
                        dismissLoading();
                        if (response.isSuccess()) {
                            // A new adapter is built from the response result on every success,
                            // replacing any earlier one.
                            MyCustomerAdapter adapter = new MyCustomerAdapter(context, response.getResult());
                            recycler_list.setAdapter(adapter);
                        } else {
                            ToastShort(response.getMsg());
                        }
                    }
                });
    }
}
