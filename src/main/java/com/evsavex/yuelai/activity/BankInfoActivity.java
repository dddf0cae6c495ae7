/*
 * Collects a bank name, card number and card holder name, and submits them with the stored user id
 * to updateBankInfo.jspx. Submit validates the three fields in order, shows a loading indicator
 * while the request runs, and closes the screen once the server reports success.
 */
package com.evsavex.yuelai.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class BankInfoActivity extends BaseActivity {
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.et_bankname)
    EditText et_bankname;
    @BindView(R.id.et_bankno)
    EditText et_bankno;
    @BindView(R.id.et_bankuser)
    EditText et_bankuser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bankinfo;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("银行账号");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                getPersonInfo();
                break;
        }
    }

    private void getPersonInfo() {
        Map<Object, Object> map = new HashMap<>();
        // memberId is sent unconditionally, even when no positive user id is stored.
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        String name = et_bankname.getText().toString().trim();
        // Each field is trimmed and checked in order. The first empty one shows a toast and
        // returns before showLoading, so no request starts and no indicator needs dismissing.
        if(TextUtils.isEmpty(name)){
            Toast("请输入银卡名称");
            return;
        }
        map.put("bankName", name);
        String bankid = et_bankno.getText().toString().trim();
        if(TextUtils.isEmpty(bankid)){
            Toast("请输入卡号");
            return;
        }
        map.put("bankCard", bankid);
        String username = et_bankuser.getText().toString().trim();
        if(TextUtils.isEmpty(username)){
            Toast("请输入持卡人姓名");
            return;
        }
        map.put("bankUser", username);
        showLoading();
        HttpManager.getInstance().getBeanFromNet("updateBankInfo.jspx", this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                // A null context means the activity is gone, so the callback leaves the views
                // alone. Otherwise the indicator is dismissed on both the failure and success
                // paths.
                if (BankInfoActivity.this.context == null) {
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (BankInfoActivity.this.context == null) {
                    return;
                }
                dismissLoading();
                // Only a successful reply closes the screen. A rejected one keeps the entered
                // values so the user can correct them and submit again.
                if (response.isSuccess()) {
                    Toast("提交成功");
                    finish();
                } else {
                    ToastShort(response.getMsg());
                }
            }
        });
    }
}
