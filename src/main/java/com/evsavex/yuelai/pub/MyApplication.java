package com.evsavex.yuelai.pub;

import android.app.Application;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.evsavex.yuelai.httpmanager.ConstantUrl;

public class MyApplication extends Application {

    // 图片上传用的OSS客户端
    public static OSS oss;

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The object store is reached at the endpoint in "yuelai.oss", or else at the app's server.
        String endpoint = System.getProperty("yuelai.oss", ConstantUrl.HOST);
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("yuelai-key", "yuelai-secret");
        // With an IP endpoint the SDK puts the bucket in the path and sends this as the Host header.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader(Uri.parse(endpoint).getAuthority());
        // The SDK's HTTP DNS would ask its maker's resolver for the host: the store is reached directly.
        conf.setHttpDnsEnable(false);
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
