/*
 * Shows one feedback entry. On start it sends the id from the intent to feedbackDetails.jspx while
 * a loading indicator is shown, and the callback either fills content, time, status and reply or
 * shows a toast. Both callbacks return without touching views when context is null; otherwise they
 * dismiss the loading indicator first.
 */
package com.evsavex.yuelai.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.OpinionDetailsResponse;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 反馈详情，extra "id" 为反馈 id
 */
public class OpinionDetailsActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_reply)
    TextView tv_reply;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opiniondetails;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("反馈详情");
    }

    @Override
    protected void initData() {
        getOpinionDetails();
    }

    private void getOpinionDetails() {
        Map<String, String> map = new HashMap<>();
        // getStringExtra returns null when the extra is absent, and HashMap stores that null as
        // the value.
        map.put("id", getIntent().getStringExtra("id"));
        showLoading();
        HttpManager.getInstance().getBeanFromNet("feedbackDetails.jspx", context, map, OpinionDetailsResponse.class, new OnCallBack<OpinionDetailsResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                // Any error code other than these three shows no message; only the loading
                // indicator is dismissed.
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(OpinionDetailsResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                // When the server reports failure, its own message becomes the toast text.
                if (response.isSuccess()) {
                    tv_content.setText(response.getContent());
                    tv_time.setText(response.getCreateTime());
                    // 与反馈列表一致："1" 为待反馈，其余为已反馈
                    tv_status.setText("1".equals(response.getStatus()) ? "待反馈" : "已反馈");
                    // A null or empty reply shows the placeholder text instead of a blank view.
                    tv_reply.setText(TextUtils.isEmpty(response.getReply()) ? "暂无回复" : response.getReply());
                } else {
                    Toast(response.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        // Only back is bound here, and it closes the screen.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
