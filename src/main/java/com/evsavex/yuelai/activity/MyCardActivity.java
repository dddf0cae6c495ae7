/*
 * Shows the signed-in user's card. initView fills in the phone number from local storage. initData
 * starts two independent requests: one for the profile (avatar and real name), and one for the
 * invite code, which is shown as text and also drawn as a QR code. Only the invite-code request
 * shows a loading indicator. Every callback returns early when context is null.
 */
package com.evsavex.yuelai.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.PersonalInfoResponse;
import com.evsavex.yuelai.httpmanager.httpbean.RecommendCodeResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.CircleTransform;
import com.evsavex.yuelai.utils.QRCodeUtil;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的名片：头像、名字、手机号和邀请码，二维码是带邀请码的注册链接
 */
public class MyCardActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_userphone)
    TextView tv_userphone;
    @BindView(R.id.invite_code)
    TextView invite_code;
    @BindView(R.id.iv_code)
    ImageView iv_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycard;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("我的名片");
        // The phone number comes from local storage, not from the network, so it shows even when
        // both requests fail.
        tv_userphone.setText(SystemParams.getInstance().getString(ConstantKey.USER_PHONE));
    }

    @Override
    protected void initData() {
        getPersonalInfo();
        // Both requests are sent at once, and their callbacks may arrive in either order. Neither
        // depends on the other.
        getCodeInfo();
    }

    private void getPersonalInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("member.id", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        HttpManager.getInstance().getBeanFromNet("userInfo.jspx", context, map, PersonalInfoResponse.class, new OnCallBack<PersonalInfoResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) return;
                // IO and JSON errors show a data-error toast and SERVICEERROR shows a
                // network-failure toast. Any other code shows nothing.
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(PersonalInfoResponse response) {
                if (context == null) return;
                // An unsuccessful profile response changes nothing and shows no message.
                if (response.isSuccess()) {
                    // An empty image URL is skipped and leaves the layout's default image.
                    // Otherwise Picasso draws the avatar in a circle and falls back to
                    // userhead_temp if the load fails.
                    if (!TextUtils.isEmpty(response.getUserImage())) {
                        Picasso.with(context).load(response.getUserImage()).transform(new CircleTransform(context))
                                .error(R.mipmap.userhead_temp).into(iv_head);
                    }
                    tv_name.setText(response.getRealName());
                }
            }
        });
    }

    private void getCodeInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        // Paired with dismissLoading in both callbacks below.
        showLoading();
        HttpManager.getInstance().getBeanFromNet("getCode.jspx", this, params, RecommendCodeResponse.class, new OnCallBack<RecommendCodeResponse>() {
            @Override
            public void onFailed(Exception e, int error) {
                if (context == null) return;
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(RecommendCodeResponse response) {
                if (context == null) return;
                dismissLoading();
                if (response.isSuccess()) {
                    invite_code.setText(response.getExtend_code());
                    // The QR code encodes the registration page URL with the invite code appended
                    // as its code query parameter, so scanning it carries this user's code.
                    iv_code.setImageBitmap(QRCodeUtil.createQRCodeBitmap(
                            "http://www.shopapp.example/extension/register.html?code=" + response.getExtend_code(), 460, 460));
                } else {
                    // A server-side refusal shows the server's own message.
                    ToastShort(response.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        // Only back reaches this method.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
