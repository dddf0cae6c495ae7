package com.evsavex.yuelai.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.eventbusbean.ToMyOpinionActivityBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交意见反馈，成功后通知反馈列表刷新
 */
public class AddOpinionActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.et_content)
    EditText et_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addopinion;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("意见反馈");
    }

    @Override
    protected void initData() {
    }

    private void submitOpinion() {
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast("请输入反馈内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("member.id", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        map.put("content", content);
        showLoading();
        HttpManager.getInstance().getBeanFromNet("addFeedback.jspx", context, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()) {
                    Toast("提交成功");
                    EventBus.getDefault().post(new ToMyOpinionActivityBean());
                    finish();
                } else {
                    Toast(response.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.rl_submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_submit:
                submitOpinion();
                break;
        }
    }
}
