/*
 * Shows a paged list of shops for the current device location, with area and service-item filters
 * in two side drawers and a banner carousel on top. initView wires the list, the drawers and an
 * AMap location client. initData then starts one location fix and, separately, loads the areas,
 * service items and banners. Each successful fix, pull-to-refresh, load-more or filter tap calls
 * getAllShopList, which reads the shared fields pageNo, queryStr, cityId, districtId, mlat, mlng
 * and flag. The "flag" extra decides what tapping a shop does: "getdata" posts the shop on
 * EventBus and closes the screen, anything else opens its details.
 */
package com.evsavex.yuelai.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.AllShopCityAdapter;
import com.evsavex.yuelai.adapter.AllShopDistrictAdapter;
import com.evsavex.yuelai.adapter.AllShopItemAdapter;
import com.evsavex.yuelai.adapter.ShopAdapter;
import com.evsavex.yuelai.bean.CityBean;
import com.evsavex.yuelai.bean.DistrictBean;
import com.evsavex.yuelai.bean.ProvinceBean;
import com.evsavex.yuelai.bean.ServiceItemBean;
import com.evsavex.yuelai.bean.ShopAreaBean;
import com.evsavex.yuelai.bean.ShopBannerBean;
import com.evsavex.yuelai.bean.ShopItemBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ServiceItemResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ShopAreaResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ShopBannerResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ShopListResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.GpsUtil;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.banner.ADInfo;
import com.evsavex.yuelai.view.banner.ImageCycleView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺列表
 */
public class ShopListActivity extends BaseActivity {
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.main_drawer_layout_city)
    LinearLayout main_drawer_layout_city;
    @BindView(R.id.main_drawer_layout_item)
    LinearLayout main_drawer_layout_item;
    @BindView(R.id.banner)
    ImageCycleView banner;

    private ActionBarDrawerToggle drawerbar_left;
    private ActionBarDrawerToggle drawerbar_right;
    private ShopAdapter adapter;
    /**
     * 1-based page sent to the server. Load-more increments it, refresh and every filter change
     * reset it to 1, and a failed load-more rolls it back.
     */
    private int pageNo = 1;
    /**
     * Rows per page, sent as pageSize and also used to derive totalPage from the server's total
     * count.
     */
    private int pageSize = 10;
    /**
     * Page count from the latest successful response; it decides whether load-more stays enabled.
     */
    private int totalPage = 0;
    /**
     * Id of the chosen service item, set by a tap in the item drawer; it is sent only when
     * non-empty.
     */
    private String queryStr;
    /**
     * Intent extra read in initData; "getdata" switches businessType to 1 and makes a shop tap
     * return the shop instead of opening details.
     */
    private String flag;


    /**
     * 一级
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();

    /**
     * 二级
     */
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();

    /**
     * 三级
     */
    private ArrayList<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.lv_city)
    ListView lv_city;
    @BindView(R.id.lv_item)
    ListView lv_item;

    /**
     * Always sent as cityId, so the empty default means no city filter until a city is tapped.
     */
    private String cityId = "";
    /**
     * Sent as countryId. It is cleared whenever another city is chosen, so a district from the old
     * city is never combined with the new one.
     */
    private String districtId = "";
    @BindView(R.id.lv_distriction)
    ListView lv_distriction;
    /**
     * Name of the current city, used as the prefix of the district label; set from the first area
     * on load and on each city tap.
     */
    private String city_name;
    //声明AMapLocationClient类对象
    AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // GPS is checked before the result is read; with GPS off the fix is ignored and no
            // list request is made from here.
            if (!GpsUtil.isOPen(getApplicationContext())) {
                Toast("请先打开手机GPS定位");
                return;
            }

            if (amapLocation != null) {
                // An AMap error code of 0 marks a valid fix; only then are coordinates stored and
                // the first page requested.
                if (amapLocation.getErrorCode() == 0) {
                    double latitude = amapLocation.getLatitude();//获取纬度
                    double longitude = amapLocation.getLongitude();//获取经度

                    mlat = String.valueOf(latitude);
                    mlng = String.valueOf(longitude);

                    getAllShopList();
                } else {
                    Toast("定位失败");
                }
            }
        }
    };
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Null until the first valid fix arrives; getAllShopList sends it before the latitude in the
     * jwd parameter.
     */
    private String mlng;
    private String mlat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allshop_new;
    }

    @Override
    protected void initView() {

        StatusBarUtils.with(this).init();
        // Load-more starts enabled and is switched on or off after each response according to
        // totalPage.
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Page 1 makes onSuccess build a new adapter and replace the whole list instead of
                // appending.
                pageNo = 1;
                getAllShopList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is advanced before the request; onFailed steps it back so the same page
                // is asked for again next time.
                pageNo++;
                getAllShopList();
            }
        });
        initDrawer();
        // The location client is created here because initData calls startLocation on it; running
        // initData first would dereference a null client.
        initLocation();
        //城市的点击事件
        lv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AllShopCityAdapter allShopClassifyAdapter = (AllShopCityAdapter) ShopListActivity.this.
                        lv_city.getAdapter();
                ShopAreaBean shopClassifyBean = (ShopAreaBean) allShopClassifyAdapter.getItem(position);
                // Picking a city sets the city filter, clears the district and asks for the
                // districts of that city so the district list matches it.
                cityId = shopClassifyBean.getId();
                districtId = "";
                getDistricts(shopClassifyBean.getId());
                allShopClassifyAdapter.setChecked(position);//刷新适配器
                // Every filter change restarts paging at page 1 so the new results replace the old
                // list.
                pageNo = 1;
                getAllShopList();
                // The tap comes from inside the open area drawer, so this toggle closes it.
                openCityLayout();
                city_name = shopClassifyBean.getName();
                tv_province.setText(shopClassifyBean.getName());
            }
        });
        lv_distriction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AllShopDistrictAdapter allShopClassifyAdapter = (AllShopDistrictAdapter) ShopListActivity.this.
                        lv_distriction.getAdapter();
                ShopAreaBean shopClassifyBean = (ShopAreaBean) allShopClassifyAdapter.getItem(position);
                // The district changes but cityId keeps the city chosen before, so both filters
                // are sent together.
                districtId = shopClassifyBean.getId();
                allShopClassifyAdapter.setChecked(position);//刷新适配器
                pageNo = 1;
                getAllShopList();
                openCityLayout();
                // The label joins the stored city name with the district name, for example a city
                // and one of its districts shown side by side.
                tv_province.setText(city_name+shopClassifyBean.getName());
            }
        });
        lv_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AllShopItemAdapter allShopItemAdapter=(AllShopItemAdapter)lv_item.getAdapter();
                ServiceItemBean serviceItemBean=(ServiceItemBean)allShopItemAdapter.getItem(position);
               // The service item's id becomes queryStr, which getAllShopList sends as the search
               // filter.
               queryStr=  serviceItemBean.getId();
                pageNo = 1;
                getAllShopList();
                openItemLayout();
               tv_city.setText(serviceItemBean.getName());
            }
        });

    }

    @Override
    protected void initData() {
        flag = getIntent().getStringExtra("flag");
        //检测权限
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = checkPermissions();
            if (permissions != null && permissions.length > 0) {
                requestPermissions(permissions, 101);
            } else {
                //启动定位
                mLocationClient.startLocation();
            }
        }else{
            //启动定位
            mLocationClient.startLocation();}

        // These three loads do not depend on the location and run in parallel with it.
        getAllCities();
        getServiceItem();
        getAllBanners();
    }

    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3500);
        // Only one fix is requested, so the listener normally loads the list once per
        // startLocation call.
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * 初始化侧滑菜单
     */
    private void initDrawer() {
        // Dims the content behind an open drawer with the half_transparent colour.
        drawerLayout.setScrimColor(ContextCompat.getColor(context, R.color.half_transparent));

        drawerbar_left = new ActionBarDrawerToggle(this, drawerLayout, R.mipmap.ic_launcher, R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.setDrawerListener(drawerbar_left);

        drawerbar_right = new ActionBarDrawerToggle(this, drawerLayout, R.mipmap.ic_launcher, R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.setDrawerListener(drawerbar_right);
    }

    /**
     * 点击地区筛选
     */

    public void openCityLayout() {
        // Toggles the area drawer: used by the header button to open it and by a selection inside
        // it to close it.
        if (drawerLayout.isDrawerOpen(main_drawer_layout_city)) {
            drawerLayout.closeDrawer(main_drawer_layout_city);
        } else {
            drawerLayout.openDrawer(main_drawer_layout_city);
        }
    }
    /**
     * 点击项目筛选
     */

    public void openItemLayout() {
        // Same toggle for the service-item drawer.
        if (drawerLayout.isDrawerOpen(main_drawer_layout_item)) {
            drawerLayout.closeDrawer(main_drawer_layout_item);
        } else {
            drawerLayout.openDrawer(main_drawer_layout_item);
        }
    }

    /**
     * 通过OnClick获取点击事件后，如何获取id并执行点击事件
     *
     * @param v
     */
    @OnClick({R.id.back, R.id.rl_city, R.id.rl_item})
    public void OnClick(View v) {
        // The back button closes the screen; the two header buttons toggle their drawers.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.rl_city:
                openCityLayout();
                break;
            case R.id.rl_item:
                openItemLayout();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the location client when the screen is destroyed.
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        // Stops locating when the screen is paused.
        super.onPause();
        //停止定位
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Builds the query from the shared filter fields and requests one page; the response either
     * replaces the list (page 1) or appends to it.
     */
    private void getAllShopList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        if (!TextUtils.isEmpty(queryStr)) {
            params.put("queryStr", queryStr);
        }
        // cityId and countryId are sent even when empty, the empty value standing for no filter.
        params.put("cityId", cityId);
        params.put("countryId", districtId);
        // Longitude comes first; if no fix has arrived yet both fields are null and Java
        // concatenation sends "null,null".
        params.put("jwd", mlng + "," + mlat);
        if ("getdata".equals(flag)) {
            params.put("businessType", "1");
        } else {
            params.put("businessType", "2");
        }
        // Captures the page this request asked for, because pageNo can change again before the
        // reply arrives.
        final int requestPage = pageNo;
        HttpManager.getInstance().getBeanFromNet_New("shopAppointList.jspx", this, params, ShopListResponse.class, new OnCallBack<ShopListResponse>() {

            @Override
            public void onFailed(Exception e, int errorCode) {
                // Replies may arrive after the screen is gone; a null context stops any view
                // update.
                if (context == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // Only a failed load-more is undone, and only if nothing moved pageNo since: a
                // failed page 3 sets pageNo back to 2, so the next load-more asks for 3 again.
                if (requestPage > 1 && pageNo == requestPage) {
                    pageNo--;
                }
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(ShopListResponse result) {
                if (context == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (result.isSuccess()) {
                    // Worked example with pageSize 10: a count of 25 gives 25 % 10 = 5, so
                    // totalPage = 25 / 10 + 1 = 3; 20 gives exactly 2; 7 is below pageSize, so
                    // totalPage is 1.
                    int count = result.getTotalCount();
                    if (count < pageSize) {
                        totalPage = 1;
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        if (count % pageSize == 0) {
                            totalPage = count / pageSize;
                        } else {
                            totalPage = count / pageSize + 1;
                        }
                    }
                    // Load-more stays enabled only while the requested page is below the total. When
                    // totalPage is 1 this also disables it, because the requested page is 1 after a
                    // refresh or filter change.
                    if (requestPage == totalPage) {
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        xRefreshView.setPullLoadEnable(true);
                    }

                    // Page 1 creates a fresh adapter so stale rows from earlier filters vanish;
                    // later pages append to the existing adapter.
                    if (requestPage == 1) {//刷新
                        List<ShopItemBean> data=result.getData();
                        adapter = new ShopAdapter(context, data, new ShopAdapter.ClickListener() {
                            @Override
                            public void click(ShopItemBean bean) {
                                // In "getdata" mode the tapped shop is posted on the default
                                // EventBus and the screen closes.
                                if ("getdata".equals(flag)) {
                                    EventBus.getDefault().post(bean);
                                    finish();
                                } else {
                                    // A negative stored user id is treated as logged out, so the
                                    // login screen opens instead of the details.
                                    int uid = SystemParams.getInstance().getInt(ConstantKey.USER_ID);
                                    if (uid < 0) {
                                        Toast("您还未登录，请先登录");
                                        startActivity(new Intent(context, LoginActivity.class));
                                        return;
                                    }
                                    Intent intent = new Intent(context, ShopDetailsActivity.class);
                                    // The selected shop is handed to the details screen in full
                                    // under the "bean" extra.
                                    intent.putExtra("bean", bean);
                                    startActivity(intent);
                                }
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    } else {//加载更多
                        adapter.addMore(result.getData());
                    }
                } else {
                    Toast(result.getMsg());
                }
            }
        });
    }

    /**
     * 获取所有地区
     */
    private void getAllCities() {
        // Requests with no id return the top-level areas shown in the area drawer.
        HashMap<String, String> params = new HashMap<>();

        HttpManager.getInstance().getBeanFromNet_New("getStoreArea.jspx", this, params, ShopAreaResponse.class, new OnCallBack<ShopAreaResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(ShopAreaResponse result) {
                if (context == null) {
                    return;
                }
                if (result.isSuccess()) {
                    lv_city.setAdapter(new AllShopCityAdapter(ShopListActivity.this.context,result.getData()));

                    // The districts of the first area are preloaded and city_name set, but cityId
                    // stays empty, so the list is not filtered until the user taps a city.
                    if (result.getData() != null && result.getData().size() > 0) {
                        city_name = result.getData().get(0).getName();
                        getDistricts(result.getData().get(0).getId());
                    }
                } else {
                    Toast(result.getMsg());
                }
            }
        });
    }
    /**
     * 获取轮播图
     */

    private void getAllBanners() {
        // Turns each banner record into an ADInfo built from its id, picture and picture name;
        // with no records the carousel is left untouched.
        HashMap<String, String> params = new HashMap<>();
        HttpManager.getInstance().getBeanFromNet_New("storepageList.jspx", this, params, ShopBannerResponse.class, new OnCallBack<ShopBannerResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(ShopBannerResponse result) {
                if (context == null) {
                    return;
                }
                if (result.isSuccess()) {
                    List<ShopBannerBean> data = result.getData();
                    if (data != null && data.size() > 0) {
                        ArrayList<ADInfo> list = new ArrayList<>();
                        for (int j = 0; j < data.size(); j++) {
                            list.add(new ADInfo(data.get(j).getId(), data.get(j).getPic(),
                                    data.get(j).getPicName(), ""));
                        }
                        banner.setImageResources(list, mAdCycleViewListener);

                    }
                } else {
                    Toast(result.getMsg());
                }
            }
        });
    }

    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
        }

        @Override
        public void displayImage(ADInfo info, ImageView imageView) {
            // A URL made only of digits is skipped and nothing is drawn into that slot.
            if (TextUtils.isDigitsOnly(info.getUrl())) {
                return;
            }
            // URLs containing "http" are loaded remotely with temp_product on error; anything else
            // is loaded by resource id.
            if (info.getUrl().contains("http")) {
                Picasso.with(context).load(info.getUrl()).error(R.mipmap.temp_product).into(imageView);
            } else {
                Picasso.with(context).load(info.getResourceId()).into(imageView);
            }
        }
    };
    /**
     * 根据id获取所有地区数据
     */
    private void getDistricts(String id) {
        // Calls the same area endpoint as getAllCities, but with the area id, and fills the
        // district list from the reply.
        Map<String,String> params=new HashMap<>();
        params.put("id",id);

        HttpManager.getInstance().getBeanFromNet_New("getStoreArea.jspx",this,params, ShopAreaResponse.class, new OnCallBack<ShopAreaResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context==null){
                    return;
                }
                if (errorCode== ErrorCode.IOEXCEPTION||errorCode==ErrorCode.JSONERROR){
                    Toast("数据错误");
                } else if (errorCode== ErrorCode.SERVICEERROR){
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(ShopAreaResponse result) {
                if (context==null){
                    return;
                }
                if (result.isSuccess()){
                    lv_distriction.setAdapter(new AllShopDistrictAdapter(ShopListActivity.this.context,result.getData()));
                } else {
                    Toast(result.getMsg());
                }
            }
        });
    }

    /**
     * 获取所有服务项目
     */
    private void getServiceItem() {
        HashMap<String, String> params = new HashMap<>();
        // Loads the service items that fill the item drawer used to set queryStr.
        HttpManager.getInstance().getBeanFromNet_New("getStorePrj.jspx", this, params, ServiceItemResponse.class, new OnCallBack<ServiceItemResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(ServiceItemResponse result) {
                if (context == null) {
                    return;
                }
                if (result.isSuccess()) {
                    lv_item.setAdapter(new AllShopItemAdapter(ShopListActivity.this.context, result.getData()));

                } else {
                    Toast(result.getMsg());
                }
            }
        });
    }

    /**
     * Checks only coarse location and returns the missing permissions, or null when none are
     * missing; the caller treats null and empty alike.
     */
    private String[] checkPermissions() {
        //声明一个数组，存储所有需要的权限
        List<String> permsList = new ArrayList();

        //判断是否有定位权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            permsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        //返回权限结果
        if (permsList == null || permsList.size() <= 0) {
            return null;
        } else {
            int leng = permsList.size();
            String[] needPermission = new String[leng];
            for (int i = 0; i < leng; i++) {
                needPermission[i] = permsList.get(i);
            }
            return needPermission;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 101 is handled; the first result is checked because one permission is
        // asked. An empty result array, as when the dialog is dismissed, shows the failure
        // message.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //启动定位
                mLocationClient.startLocation();
            } else {
                Toast("获取权限失败，请到系统设置中开读取手机状态权限");
            }
        }
    }
}
