/*
 * Collects an Alipay account number and the account holder's name, checks that both are filled in,
 * and sends them with the signed-in member id to the server. The back button closes the screen.
 * The submit button runs getPersonInfo, which shows a confirmation and closes the screen on a
 * successful reply, and otherwise shows the server's message.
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

public class AliAccountInfoActivity extends BaseActivity {
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.et_bankno)
    EditText et_bankno;
    @BindView(R.id.et_bankuser)
    EditText et_bankuser;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_aliaccountinfo;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("支付宝账号");
    }

    @Override
    protected void initData() {

    }

    /**
     * 提交支付宝账号信息
     */
    private void getPersonInfo() {

        final Map<String, String> map = new HashMap<>();
        map.put("memberId", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        // Input is trimmed first, so a field holding only spaces counts as empty. The checks run
        // in order and stop at the first empty field with a prompt, before any loading indicator
        // is shown or request is sent.
        String banknums = et_bankno.getText().toString().trim();
        if (TextUtils.isEmpty(banknums)) {
            Toast("请输入支付宝账号");
            return;
        } else map.put("alipayno", banknums);
        String bankuser = et_bankuser.getText().toString().trim();
        if (TextUtils.isEmpty(bankuser)) {
            Toast("请输入用户姓名");
            return;
        } else map.put("username", bankuser);
        showLoading();
        HttpManager.getInstance().getBeanFromNet("updateBankInfo.jspx", this,
                map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception error,int errorCode) {
                if (context == null) return;
                dismissLoading();
                // Every failure is reported the same way, whatever its error code.
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (context == null) return;
                dismissLoading();
                // A reply marked unsuccessful keeps the screen open with the entered values, so
                // the user can correct them and submit again.
                if (data.isSuccess()) {
                    Toast("提交成功");
                    finish();
                } else {
                    ToastShort(data.getMsg());
                }
            }
        });
    }


    @OnClick({R.id.back, R.id.submit})
    public void OnClick(View view){
        int viewId = view.getId();
        if (viewId == R.id.back) {
            finish();
        }else if (viewId == R.id.submit) {
            getPersonInfo();
        }

    }
}
