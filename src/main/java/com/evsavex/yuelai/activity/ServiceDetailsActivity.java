/*
 * Shows the details of one service item. The item passed in the starting intent supplies an id,
 * which is sent as the id parameter of getStorePrjInfo.jspx. The reply fills three description
 * lines, a material text, a process text and an image. No loading indicator is shown for the
 * request, and both the back button and the confirm row simply close the screen.
 */
package com.evsavex.yuelai.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ServiceItemBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ServiceDetailsResponse;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
* @desc  项目详情
*/

public class ServiceDetailsActivity extends BaseActivity {
    
    @BindView(R.id.tv_des1)
    TextView tv_des1;
    @BindView(R.id.tv_des2)
    TextView tv_des2;
    @BindView(R.id.tv_des3)
    TextView tv_des3;
    @BindView(R.id.tv_material)
    TextView tv_material;
    @BindView(R.id.tv_attention1)
    TextView tv_attention1;
    @BindView(R.id.iv_service)
    ImageView iv_service;
    
    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
    }

    @Override
    protected void initData() {
        // The intent must carry a ServiceItemBean under the key bean. If it is absent, the cast
        // yields null and getId throws.
        ServiceItemBean bean = (ServiceItemBean) getIntent().getSerializableExtra("bean");
        getServiceDetails(bean.getId());
    }
    
    private void getServiceDetails(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Uses getBeanFromNet_New and passes the id in params, rather than in headers as the sales
        // screen does.
        HttpManager.getInstance().getBeanFromNet_New("getStorePrjInfo.jspx", this, params, ServiceDetailsResponse.class,
                new OnCallBack<ServiceDetailsResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if(context == null) return;
                // IO and JSON errors show a data error toast, and service errors show a server
                // connection toast. Other codes are silent.
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR){
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR){
                    Toast("服务器连接失败");
                }
            }
            
            @Override
            public void onSuccess(ServiceDetailsResponse responseResult) {
                if(context == null) return;
                if (responseResult.isSuccess()) {
                    tv_des1.setText(responseResult.getOne());
                    tv_des2.setText(responseResult.getTwo());
                    tv_des3.setText(responseResult.getThree());
                    
                    // The image loads only for a non-empty URL, falling back to temp_product if
                    // the download fails. The texts are set either way.
                    if (!TextUtils.isEmpty(responseResult.getImgurl())) {
                        Picasso.with(context).load(responseResult.getImgurl())
                                .error(R.mipmap.temp_product)
                                .into(iv_service);
                    }
                    tv_material.setText(responseResult.getWldesc());
                    tv_attention1.setText(responseResult.getFwprocess());
                } else {
                    Toast(responseResult.getMsg());
                }
            }
        });
    }
    
    @OnClick({R.id.back, R.id.rl_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Confirm has the same effect as back: the screen finishes and returns to the one
            // below.
            case R.id.rl_confirm:
                finish();
                break;
            default:
                break;
            
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_servicedetails;
    }
}
