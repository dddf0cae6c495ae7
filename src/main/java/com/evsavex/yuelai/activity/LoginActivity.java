/*
 * Login screen. It reads a phone number and password, posts them to "appLogin.jspx" through
 * HttpManager, and on success saves the returned member details in SystemParams, posts a
 * ToMineFragmentBean on the default EventBus, and finishes. Its views and click handler are wired
 * by LoginActivity_ViewBinding.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.eventbusbean.ToMineFragmentBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.LoginResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.input_phone)
    EditText input_phone;

    /**
     * Despite the field name, this input is sent as the "password" parameter, and its empty-input
     * prompt asks for a password.
     */
    @BindView(R.id.input_verycode)
    EditText input_verycode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this)
                .init();

    }

    @Override
    protected void initData() {
        // If a positive stored USER_ID exists, MainActivity is started. For example, a stored id
        // of 42 opens MainActivity, while 0 stays on the login form. This activity is not finished
        // here.
        int user_id = SystemParams.getInstance().getInt(ConstantKey.USER_ID);

        if (user_id > 0) {
            startActivity(new Intent(context, MainActivity.class));
        }
    }

    /**
     * One handler serves all four ids that the binding class attaches. Any other id falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.tv_register, R.id.tv_forgetpw, R.id.bt_commit, R.id.close})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                login();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forgetpw:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    /**
     * Validates both inputs before any network work. Each input is trimmed, so "  " counts as
     * empty, shows a toast and returns without showing the loading indicator or sending a request.
     */
    private void login() {
        Map<String, Object> body = new HashMap<>();
        String phone = input_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastShort("请输入手机号");
            return;
        }
        body.put("username", phone);

        String verycode = input_verycode.getText().toString().trim();
        if (TextUtils.isEmpty(verycode)) {
            ToastShort("请输入密码");
            return;
        }
        body.put("password", verycode);


        // The loading indicator is shown only after validation passes. Both callbacks dismiss it,
        // unless they return early on a null context.
        showLoading();

        HttpManager.getInstance().getBeanFromNet("appLogin.jspx", this, body, LoginResponse.class, new OnCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                // A null context makes the callback stop before it touches the UI, which also
                // skips dismissLoading.
                if (context == null) {
                    return;
                }
                dismissLoading();

                if (data.isSuccess()) {
                    Toast("登录成功");

                    // Saves the member id, user name, member code, authentication status and
                    // extend code from the response. initData later treats a positive USER_ID as
                    // already logged in.
                    SystemParams.getInstance().setInt(ConstantKey.USER_ID, data.getMemberId());
                    SystemParams.getInstance().setString(ConstantKey.USER_PHONE, data.getUserName());
                    SystemParams.getInstance().setString(ConstantKey.MEMBER_CODE, data.getMemberCode());
                    SystemParams.getInstance().setString(ConstantKey.VIPSTATUS, data.getAuthentication());
                    SystemParams.getInstance().setString(ConstantKey.EXTENDCODE, data.getExtend_code());

                    // Posts the event before finish(), so subscribers on the default EventBus are
                    // told about the login while this screen closes.
                    EventBus.getDefault().post(new ToMineFragmentBean());

                    finish();

                } else {
                    ToastShort(data.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e, int request_url_map) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }
        });
    }
}
