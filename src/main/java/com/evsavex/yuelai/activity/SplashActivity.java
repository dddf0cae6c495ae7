/*
 * Decides the first screen after launch. It asks the server for a startup advertisement and opens
 * AdsActivity with the first picture when one exists, and MainActivity otherwise. The success and
 * failure paths both go through open, which starts the next screen and finishes this one.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ShopBannerBean;
import com.evsavex.yuelai.httpmanager.ConstantUrl;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ShopBannerResponse;

import java.util.HashMap;
import java.util.List;

/**
 * 启动页：获取启动广告图，有图时打开AdsActivity展示，否则直接进入MainActivity
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETADSPICTURE, context, new HashMap<String, String>(), ShopBannerResponse.class, new OnCallBack<ShopBannerResponse>() {
            @Override
            public void onSuccess(ShopBannerResponse response) {
                List<ShopBannerBean> data = response.getData();
                // Needs the success flag and at least one entry. Only the first picture is used,
                // so with three banners data.get(0) is still the only one shown.
                if (response.isSuccess() && data != null && data.size() > 0) {
                    open(new Intent(context, AdsActivity.class).putExtra("adsUrl", data.get(0).getPic()));
                } else {
                    open(new Intent(context, MainActivity.class));
                }
            }

            @Override
            public void onFailed(Exception e, int errorCode) {
                open(new Intent(context, MainActivity.class));
            }
        });
    }

    private void open(Intent intent) {
        // If context is null when the response arrives, nothing is started and the splash stays
        // open.
        if (context == null) {
            return;
        }
        startActivity(intent);
        // Finishing removes the splash, so back from the next screen does not return here.
        finish();
    }
}
