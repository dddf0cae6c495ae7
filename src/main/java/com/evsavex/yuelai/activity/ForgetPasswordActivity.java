/*
 * Resets a password by phone number. It first requests an SMS code, then sends the phone, the
 * code, the new password and its confirmation to retrievePassword, with type "retrieve" on both
 * calls. A 60-second countdown locks the send-code text and shows the seconds left; it starts when
 * a code is requested and is cancelled in onDestroy. Two eye icons each switch one password field
 * between masked and plain text. The title depends on whether the "flag" extra equals "forget".
 */
package com.evsavex.yuelai.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.utils.ZhengZe;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.tv_getverycode)
    TextView tv_getverycode;
    @BindView(R.id.input_verycode)
    EditText input_verycode;
    @BindView(R.id.input_phone)
    EditText input_phone;
    @BindView(R.id.input_password)
    EditText input_password;
    @BindView(R.id.input_password_new)
    EditText input_password_new;
    @BindView(R.id.eyy)
    ImageView eyy;
    @BindView(R.id.eyy_new)
    ImageView eyy_new;

    /**
     * Runs 60000 ms with a tick every 1000 ms; the one instance is reused, and start() restarts it
     * from the full minute.
     */
    final MyCountDownTimer_Ms myCountDownTimer_ms_verycode = new MyCountDownTimer_Ms(60000, 1000);
    /**
     * Both start false, so the first tap on an eye shows that field in plain text.
     */
    boolean iseyeopen = false;
    boolean iseyeopen_new = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        if ("forget".equals(getIntent().getStringExtra("flag"))) {
            tittle.setText("修改密码");
        } else {
            tittle.setText("找回密码");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancels before super so no later tick writes to the send-code view after the screen is
        // gone.
        myCountDownTimer_ms_verycode.cancel();
        super.onDestroy();
    }

    private void getVeryCode() {
        Map<String, String> params = new HashMap<>();
        String phone = input_phone.getText().toString().trim();
        // The empty check runs before the format check, so a blank field gets its own prompt.
        if (TextUtils.isEmpty(phone)) {
            ToastShort("请输入手机号");
            return;
        }
        if (!ZhengZe.isMobile(phone)) {
            ToastShort("输入手机号格式不正确");
            return;
        }
        params.put("mobile", phone);
        params.put("type", "retrieve");
        // The countdown starts before the request, so the send-code view stays locked for the full
        // minute even if the request fails.
        myCountDownTimer_ms_verycode.start();
        showLoading();
        HttpManager.getInstance().getBeanFromNet("sendSms.jspx", this,
                params, BaseResponse.class, new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception eMessage, int code) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        ToastShort("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (result.isSuccess()) {
                            ToastShort("发送成功");
                        } else {
                            ToastShort(result.getMsg());
                        }
                    }
                });
    }

    private void changPassword() {
        Map<String, String> params = new HashMap<>();
        String phone = input_phone.getText().toString().trim();
        // Fields are checked in order (phone, code, password, confirmation); the first empty one
        // shows a prompt and stops, so a request is sent only when all four are non-empty.
        if (TextUtils.isEmpty(phone)) {
            ToastShort("请输入手机号");
            return;
        }
        params.put("mobile", phone);
        String veycode = input_verycode.getText().toString().trim();
        if (TextUtils.isEmpty(veycode)) {
            ToastShort("请输入验证码");
            return;
        }
        params.put("verifyCode", veycode);
        // Values are trimmed, so a password typed as " abc " is sent as "abc".
        String password = input_password.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast("请输入密码");
            return;
        }
        params.put("password", password);
        String password_again = input_password_new.getText().toString().trim();
        if (TextUtils.isEmpty(password_again)) {
            Toast("请再次输入密码");
            return;
        }
        params.put("confirmPassword", password_again);
        params.put("type", "retrieve");
        showLoading();
        HttpManager.getInstance().getBeanFromNet("retrievePassword.jspx", this,
                params, BaseResponse.class, new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception eMessage, int code) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        ToastShort("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        // Closes the screen only when the server reports success; otherwise the
                        // server's message is shown and the fields stay filled.
                        if (result.isSuccess()) {
                            Toast("密码修改成功");
                            finish();
                        } else {
                            ToastShort(result.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.tv_getverycode, R.id.bt_commit, R.id.back, R.id.eyy, R.id.eyy_new})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_getverycode:
                getVeryCode();
                break;
            case R.id.bt_commit:
                changPassword();
                break;
            case R.id.eyy:
                // Each tap flips the flag, the icon and the field's transformation together, so
                // the three always agree.
                if (iseyeopen) {
                    iseyeopen = false;
                    eyy.setImageResource(R.mipmap.eye_off);
                    input_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iseyeopen = true;
                    eyy.setImageResource(R.mipmap.eye_on);
                    input_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.eyy_new:
                if (iseyeopen_new) {
                    iseyeopen_new = false;
                    eyy_new.setImageResource(R.mipmap.eye_off);
                    input_password_new.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iseyeopen_new = true;
                    eyy_new.setImageResource(R.mipmap.eye_on);
                    input_password_new.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            default:
                break;
        }
    }

    private class MyCountDownTimer_Ms extends CountDownTimer {

        public MyCountDownTimer_Ms(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            tv_getverycode.setClickable(false);
            tv_getverycode.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the resend text and makes the view clickable again so a new code can be
            // requested.
            tv_getverycode.setText("重新发送");
            tv_getverycode.setClickable(true);
        }
    }
}
