/*
 * Drives a phone-number registration screen: the user enters a mobile number, requests an SMS
 * code, fills in the code and a password twice, and submits. getVeryCode and register each check
 * their fields, build a form map and post it through HttpManager, report the outcome with toasts,
 * and register finishes the screen on success. The shared countdown timer locks the code button
 * for sixty seconds once a code request passes validation, and onDestroy cancels it. OnClick
 * routes taps from the bound views to these two methods and to the two show/hide password toggles.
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

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.input_password)
    EditText input_password;
    @BindView(R.id.input_password_confirm)
    EditText input_password_confirm;
    @BindView(R.id.eyy)
    ImageView eyy;
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.input_verycode)
    EditText input_verycode;
    @BindView(R.id.input_phone)
    EditText input_phone;
    @BindView(R.id.tv_getverycode)
    TextView tv_getverycode;
    @BindView(R.id.eyy_confirm)
    ImageView eyy_confirm;
    @BindView(R.id.extend_code)
    EditText extend_code;
    /**
     * Counts down 60000 ms in 1000 ms steps; the single instance is shared by every code request
     * and cancelled in onDestroy.
     */
    final MyCountDownTimer_Ms myCountDownTimer_ms_verycode = new MyCountDownTimer_Ms(60000, 1000);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("注册");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish callbacks, which would otherwise keep
        // writing to tv_getverycode after the screen is gone.
        myCountDownTimer_ms_verycode.cancel();
        super.onDestroy();
    }

    /**
     * 获取验证码
     */
    private void getVeryCode() {
        // The trimmed phone must be non-empty and pass ZhengZe.isMobile; either failure shows a
        // toast and returns with no request sent and no countdown started.
        Map<String, Object> bodyparams = new HashMap<>();
        String phone = input_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastShort("请输入手机号");
            return;
        }
        if (!ZhengZe.isMobile(phone)) {
            ToastShort("输入手机号格式不正确");
            return;
        }
        // The body is just the mobile number plus type "register", the same type value that
        // register() sends.
        bodyparams.put("mobile", phone);
        bodyparams.put("type", "register");
        // The countdown starts when the request is issued, before any reply, so the button stays
        // locked for the full minute whatever the outcome.
        myCountDownTimer_ms_verycode.start();
        showLoading();
        // Posts to sendSms.jspx; the reply is parsed as BaseResponse and handed to one of the two
        // callbacks below.
        HttpManager.getInstance().getBeanFromNet("sendSms.jspx", this, bodyparams, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int id) {
                // In both requests the callbacks return without dismissing the loader or showing a
                // toast when context is null.
                if (context == null) {
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                // isSuccess chooses between a fixed confirmation toast and the message the
                // response carries.
                if (response.isSuccess()) {
                    ToastShort("发送成功");
                } else {
                    ToastShort(response.getMsg());
                }
            }
        });

    }

    /**
     * 注册
     */
    private void register() {
        // Fields are checked in screen order (phone, code, password, confirmation), and the first
        // empty one stops with a toast, so no request goes out; here the phone is only checked for
        // emptiness, not for format.
        Map<String, Object> bodyparams = new HashMap<>();
        String phone = input_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastShort("请输入手机号");
            return;
        }
        bodyparams.put("mobile", phone);
        String verycode = input_verycode.getText().toString().trim();
        if (TextUtils.isEmpty(verycode)) {
            ToastShort("请输入验证码");
            return;
        }
        bodyparams.put("verifyCode", verycode);
        String password = input_password.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast("请输入密码");
            return;
        }
        bodyparams.put("password", password);
        String password2 = input_password_confirm.getText().toString().trim();
        if (TextUtils.isEmpty(password2)) {
            Toast("请再次输入密码");
            return;
        }
        bodyparams.put("confirmPassword", password2);
        bodyparams.put("type", "register");
        // extend_code is optional and not trimmed: extendCode is added only when the raw text is
        // non-empty, so text made only of spaces is still sent.
        String extend_code2 = extend_code.getText().toString();
        if (!TextUtils.isEmpty(extend_code2)){
            bodyparams.put("extendCode", extend_code2);
        }
        showLoading();
        // Posts to appRegister.jspx; on success the activity finishes, and on a failed response
        // the form stays filled so the user can correct it.
        HttpManager.getInstance().getBeanFromNet("appRegister.jspx", this, bodyparams, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int id) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()) {
                    Toast("注册成功");
                    finish();
                } else {
                    ToastShort(response.getMsg());
                }
            }
        });

    }

    /**
     * A single handler serves all five bound views and dispatches on view id; the binding class
     * routes each click here through a debouncing listener.
     */
    @OnClick({R.id.eyy, R.id.back, R.id.tv_getverycode, R.id.bt_commit, R.id.eyy_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.eyy:
                // Each eye icon flips its own flag: PasswordTransformationMethod masks the field,
                // HideReturnsTransformationMethod shows it in plain text, and the icon is switched
                // to match.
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
            case R.id.eyy_confirm:
                // Kept separate from iseyeopen so the two password fields can be shown or hidden
                // independently.
                if (iseyeopen_confirm) {
                    iseyeopen_confirm = false;
                    eyy_confirm.setImageResource(R.mipmap.eye_off);
                    input_password_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iseyeopen_confirm = true;
                    eyy_confirm.setImageResource(R.mipmap.eye_on);
                    input_password_confirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_getverycode:
                getVeryCode();
                break;
            case R.id.bt_commit:
                register();
                break;
        }
    }

    /**
     * Record whether each password field currently shows plain text; both start false, so the
     * first tap on an eye unmasks its field.
     */
    boolean iseyeopen = false;
    boolean iseyeopen_confirm = false;

    /**
     * Controls tv_getverycode: while counting it is unclickable and shows the whole seconds left,
     * and when time runs out it shows a resend prompt and accepts taps again.
     */
    private class MyCountDownTimer_Ms extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 毫秒 ；例如 countDownInterval=1000 表示每1000毫秒会 回调一次onTick（）
         */
        public MyCountDownTimer_Ms(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clearing clickable on each tick keeps the button locked until onFinish; integer
            // division drops the fraction, e.g. 42500 ms left shows "42s".
            tv_getverycode.setClickable(false);
            tv_getverycode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tv_getverycode.setText("重新发送");
            tv_getverycode.setClickable(true);
        }
    }
}
