/*
 * Shows one shop's details and lets the user book a visit or contact support over QQ. initView
 * reads the stored VIP status once and shows either the member or the normal booking row. initData
 * then fills the text and image from the ShopItemBean extra and starts an asynchronous lookup of
 * the support QQ number. Each booking tap passes the same bean and a flag of "seller" or "normal"
 * to PrecontactActivity. The contact tap uses qqNum, which stays empty until the lookup succeeds.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ShopItemBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ContactQQResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 门店详情，extra "bean" 为 ShopListActivity 传来的 ShopItemBean。
 * 会员（VIPSTATUS "1"）看到自助预约（按门店房价，flag "seller"），其他用户看到普通预约；都进入 PrecontactActivity。
 */
public class ShopDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.rl_member)
    RelativeLayout rl_member;
    @BindView(R.id.rl_normal)
    RelativeLayout rl_normal;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.des_field)
    TextView des_field;
    @BindView(R.id.tv_attention)
    TextView tv_attention;

    /**
     * Set from the intent in initData and forwarded unchanged to every booking screen.
     */
    private ShopItemBean mbean;
    /**
     * Set once in initView. It decides which booking row is visible and which flag
     * rl_precontact_now sends.
     */
    private boolean isVip;
    /**
     * Empty until getContactQQ succeeds. The contact tap checks for emptiness, so a failed or
     * still pending request gives a toast instead of a chat link with no number.
     */
    private String qqNum = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopdetails;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        // Only the exact string "1" counts as VIP, so a missing or different value shows the
        // normal row.
        isVip = "1".equals(SystemParams.getInstance().getString(ConstantKey.VIPSTATUS));
        rl_member.setVisibility(isVip ? View.VISIBLE : View.GONE);
        rl_normal.setVisibility(isVip ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Callers must put a ShopItemBean under "bean", because every line below reads from it.
        mbean = (ShopItemBean) getIntent().getSerializableExtra("bean");
        tittle.setText(mbean.getName());
        tv_address.setText(mbean.getAddress());
        des_field.setText(mbean.getDes());
        tv_attention.setText(mbean.getAttention());
        // With no image URL the layout's own image stays. A failed load shows temp_product
        // instead.
        if (!TextUtils.isEmpty(mbean.getImg())) {
            Picasso.with(context).load(mbean.getImg()).error(R.mipmap.temp_product).into(iv_shop);
        }
        getContactQQ();
    }

    /**
     * 获取客服QQ
     */
    private void getContactQQ() {
        Map<String, String> map = new HashMap<>();
        // Failures are ignored, which leaves qqNum empty.
        HttpManager.getInstance().getBeanFromNet_New("customerInfo.jspx", context, map, ContactQQResponse.class, new OnCallBack<ContactQQResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
            }

            @Override
            public void onSuccess(ContactQQResponse response) {
                // Returns early when context is null by the time the response arrives.
                if (context == null) {
                    return;
                }
                if (response.isSuccess()) {
                    qqNum = response.getQq();
                }
            }
        });
    }

    private void toPrecontact(String flag) {
        Intent intent = new Intent(context, PrecontactActivity.class);
        intent.putExtra("bean", mbean);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }

    /**
     * Five views share this handler, and the switch picks the action by the tapped view's id.
     */
    @OnClick({R.id.back, R.id.tv_precontact_self, R.id.tv_precontact_normal, R.id.rl_precontact_now, R.id.rl_contact})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_precontact_self:
                toPrecontact("seller");
                break;
            case R.id.tv_precontact_normal:
                toPrecontact("normal");
                break;
            case R.id.rl_precontact_now:
                // The combined button follows VIP status: VIP users get "seller" and others get
                // "normal", matching the row shown in initView.
                toPrecontact(isVip ? "seller" : "normal");
                break;
            case R.id.rl_contact:
                if (TextUtils.isEmpty(qqNum)) {
                    Toast("暂未获取到客服联系方式");
                    return;
                }
                // Checks for the QQ package first and shows a toast instead of launching the chat
                // intent when it is missing.
                if (PubFunction.checkApkExist(ShopDetailsActivity.this, "com.tencent.mobileqq")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum)));
                } else {
                    Toast("本机未安装QQ应用");
                }
                break;
        }
    }
}
