/*
 * Shows a sales summary screen. On data load it sends two independent requests keyed by the stored
 * user id: one fills five money figures, and the other fills the avatar and real name. Each
 * request shows the loading indicator, and its callbacks dismiss it, except that they return early
 * without touching views when context is null. Clicks on the back button and three rows arrive
 * through OnClick, which either finishes the screen or opens another activity.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.PersonalInfoResponse;
import com.evsavex.yuelai.httpmanager.httpbean.PersonalMoneyInfoResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.CircleTransform;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.CircleImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* @desc 销售中心
*/

public class SellCenterActivity extends BaseActivity {
    
    /**
     * Money figures filled from the first entry of the queryUser.jspx reply. Each shows the raw
     * value prefixed with a yuan sign.
     */
    @BindView(R.id.tv_totalmoney)
    TextView tv_totalmoney;
    @BindView(R.id.tv_money_toget)
    TextView tv_money_toget;
    @BindView(R.id.tv_allmoney_get)
    TextView tv_allmoney_get;
    @BindView(R.id.tv_total_sell)
    TextView tv_total_sell;

    @BindView(R.id.tv_money_cumulative)
    TextView tv_money_cumulative;
    @BindView(R.id.user_head)
    CircleImageView user_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
    }

    @Override
    protected void initData() {
        // Both requests start back to back without waiting for each other. Their replies can
        // arrive in either order, since each updates different views.
        getPersonInfo();
        getPersonalInfo();
    }
    
    //销售中心顶部数据
    private void getPersonInfo() {
        Map<String, String> headers = new HashMap<>();
        // The int user id becomes a string by concatenation. This request sends it under memberId,
        // whereas getPersonalInfo uses member.id.
        headers.put("memberId",""+ SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        showLoading();
        HttpManager.getInstance().getBeanFromNet("queryUser.jspx", this, headers, PersonalMoneyInfoResponse.class,
                new OnCallBack<PersonalMoneyInfoResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                // Returns before any UI call when context is null, leaving the loading indicator
                // untouched. Otherwise this request's failure shows the same toast whatever the
                // error code.
                if(context == null) return;
                dismissLoading();
                ToastShort("网络连接失败");
                
            }

            @Override
            public void onSuccess(PersonalMoneyInfoResponse responseResult) {
                if(context == null) return;
                dismissLoading();
                if (responseResult.isSuccess()) {
                    List<PersonalMoneyInfoResponse.MoneyBean> list = responseResult.getList();
                    // Only the first list entry is used, and a null or empty list leaves the five
                    // figures as they were, with no message. For example, an okMoney of 12.5 shows
                    // as ¥12.5.
                    if (list != null && list.size() >0 ){
                        PersonalMoneyInfoResponse.MoneyBean bean = list.get(0);
                        tv_totalmoney.setText("¥" + bean.getOkMoney());//预计总收益
                        tv_money_toget.setText("¥" + bean.getStayProfitMoney());//待收款
                        tv_allmoney_get.setText("¥" + bean.getSumProfitMoney());//总已收
                        tv_total_sell.setText("¥" + bean.getSumMoney());//销售套餐（总销售额）
                        tv_money_cumulative.setText("¥" + bean.getSumProfit());//累计赚钱
                    }
                    
                } else {
                    // A reply with isSuccess false shows the server's msg text instead.
                    ToastShort(responseResult.getMsg());
                }
            }
        });
    }
    private void getPersonalInfo() {
        Map<String, String> headers = new HashMap<>();
        headers.put("member.id",""+ SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        showLoading();
        HttpManager.getInstance().getBeanFromNet("userInfo.jspx", context, headers, PersonalInfoResponse.class,
                new OnCallBack<PersonalInfoResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if(context == null) return;
                dismissLoading();
                // Only IO, JSON and service errors produce a toast. Any other error code just
                // dismisses the loading indicator.
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR){
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR){
                    Toast("网络连接失败");
                }
            }
            
            @Override
            public void onSuccess(PersonalInfoResponse responseResult) {
                if(context == null) return;
                dismissLoading();
                if (responseResult.isSuccess()) {
                    // An empty or null image URL skips the load, keeping whatever the avatar view
                    // already shows. NO_CACHE makes Picasso bypass its memory cache, and
                    // userhead_temp is shown if the load fails.
                    if (!TextUtils.isEmpty(responseResult.getUserImage()))
                    Picasso.with(context).load(responseResult.getUserImage())
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .transform(new CircleTransform(context))
                            .error(R.mipmap.userhead_temp).into(user_head);   //头像
                    // The name is set on success even when no image URL came back. An unsuccessful
                    // reply changes nothing and shows no message.
                    tv_nickname.setText(responseResult.getRealName());//名字
                }
                
                
            }
        });
        
    }
    
    @OnClick({R.id.back, R.id.rl_getmoney,R.id.rl_mycard
            ,R.id.rl_mycustomer
    })
    public void OnClick(View view) {
        // Each case matches one id listed in the annotation. back closes this screen, and the
        // others start a new activity on top of it.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_getmoney:
                startActivity(new Intent(context,GetMoneyActivity.class));
                break;
            case R.id.rl_mycard: //我的名片
                startActivity(new Intent(context,MyCardActivity.class));
                break;
            case R.id.rl_mycustomer:
                startActivity(new Intent(context,MyCustomerActivity.class));
                break;
            default:
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sellcenter;
    }
}
