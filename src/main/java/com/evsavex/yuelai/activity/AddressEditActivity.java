package com.evsavex.yuelai.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.AddressItemBean;
import com.evsavex.yuelai.bean.CityBean;
import com.evsavex.yuelai.bean.DistrictBean;
import com.evsavex.yuelai.bean.ProvinceBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.utils.ZhengZe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加或编辑收货地址。AddressListAdapter 编辑时传入 extra "bean"（AddressItemBean），没有则为新增。
 * 保存成功后关闭，地址列表在 onResume 里重新加载。
 */
public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.morfunc)
    TextView morfunc;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_area)
    TextView et_area;
    @BindView(R.id.et_detailaddress)
    EditText et_detailaddress;
    @BindView(R.id.iv_check)
    ImageView iv_check;

    private AddressItemBean mbean;
    private String province, city, country;
    private String provinceId, cityId, countryId;

    /**
     * 三级地区数据，下标与选择器位置一一对应
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addressedit;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("添加收货地址");
        morfunc.setVisibility(View.VISIBLE);
        morfunc.setText("保存");
    }

    @Override
    protected void initData() {
        mbean = (AddressItemBean) getIntent().getSerializableExtra("bean");
        if (mbean != null) {
            tittle.setText("编辑收货地址");
            et_name.setText(mbean.getUsername());
            et_phone.setText(mbean.getMobile());
            et_detailaddress.setText(mbean.getDetailaddress());
            province = mbean.getProvince();
            city = mbean.getCity();
            country = mbean.getCountry();
            et_area.setText(province + " " + city + " " + country);
            iv_check.setSelected(mbean.isDefault());
        }
        // 地区数据由 MainActivity 下载缓存，缺少城市和区县时重新整理
        if (TextUtils.isEmpty(SystemParams.getInstance().getString(ConstantKey.CITY))
                || TextUtils.isEmpty(SystemParams.getInstance().getString(ConstantKey.DISTRICT))) {
            PubFunction.dealAreaData();
        }
        String proData = SystemParams.getInstance().getString(ConstantKey.PROVINCE);
        String cityData = SystemParams.getInstance().getString(ConstantKey.CITY);
        String districtData = SystemParams.getInstance().getString(ConstantKey.DISTRICT);
        if (!TextUtils.isEmpty(proData) && !TextUtils.isEmpty(cityData) && !TextUtils.isEmpty(districtData)) {
            options1Items = new Gson().fromJson(proData, new TypeToken<ArrayList<ProvinceBean>>() {}.getType());
            options2Items = new Gson().fromJson(cityData, new TypeToken<ArrayList<ArrayList<CityBean>>>() {}.getType());
            options3Items = new Gson().fromJson(districtData, new TypeToken<ArrayList<ArrayList<ArrayList<DistrictBean>>>>() {}.getType());
        }
    }

    private void showPickerView() {
        if (options1Items.isEmpty()) {
            Toast("暂无地区数据");
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ProvinceBean p = options1Items.get(options1);
                CityBean c = options2Items.get(options1).get(option2);
                DistrictBean d = options3Items.get(options1).get(option2).get(options3);
                provinceId = p.getId();
                cityId = c.getId();
                countryId = d.getId();
                province = p.getName();
                city = c.getName();
                country = d.getName();
                et_area.setText(province + " " + city + " " + country);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    private void saveAddress() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String detail = et_detailaddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast("请输入收货人姓名");
            return;
        }
        if (!ZhengZe.isMobile(phone)) {
            Toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            Toast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            Toast("请输入详细地址");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("memberId", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        map.put("username", name);
        map.put("mobile", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("country", country);
        // 只有在选择器里选过地区才有 id
        if (!TextUtils.isEmpty(provinceId)) {
            map.put("provinceId", provinceId);
            map.put("cityId", cityId);
            map.put("countryId", countryId);
        }
        map.put("detailaddress", detail);
        map.put("isDefault", iv_check.isSelected() ? "1" : "0");
        String url = "addAddress.jspx";
        if (mbean != null) {
            map.put("id", mbean.getId());
            url = "updateAddress.jspx";
        }
        showLoading();
        HttpManager.getInstance().getBeanFromNet_New(url, context, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception error, int errorCode) {
                if (context == null) return;
                dismissLoading();
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (context == null) return;
                dismissLoading();
                if (data.isSuccess()) {
                    Toast("保存成功");
                    finish();
                } else {
                    Toast(data.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.morfunc, R.id.iv_check, R.id.back, R.id.rl_choosearea})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.morfunc:
                saveAddress();
                break;
            case R.id.iv_check:
                iv_check.setSelected(!iv_check.isSelected());
                break;
            case R.id.rl_choosearea:
                showPickerView();
                break;
        }
    }
}
