/*
 * Shows a paged, searchable shop list that can be filtered by a province, city and district chosen
 * in a three-level picker. Every load goes through getAllShopList. It sends the current page, area
 * filters and search text, and stamps the request with a sequence number so that only the newest
 * reply updates the list. Pull-down refresh, the search button and a new area choice each restart
 * at page 1 and rebuild the adapter, while load-more asks for the next page and appends it. When
 * the screen is started with the extra flag "getdata", tapping a shop posts it on EventBus and
 * closes the screen.
 */
package com.evsavex.yuelai.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.ShopAdapter;
import com.evsavex.yuelai.bean.CityBean;
import com.evsavex.yuelai.bean.DistrictBean;
import com.evsavex.yuelai.bean.ProvinceBean;
import com.evsavex.yuelai.bean.ShopItemBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ShopListResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AllShopActivity extends BaseActivity {
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_district)
    TextView tv_district;
    private ShopAdapter adapter;
    /**
     * Area filter ids taken from the picker. They stay null until an area is chosen, and each is
     * sent only when non-empty.
     */
    private String provinceId;
    private String cityId;
    private String countryId;

    /**
     * The 1-based page being requested. Refresh, load-more, failures and new searches all move it,
     * and onSuccess compares it with totalPage to decide whether load-more stays enabled.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Incremented for every request. A reply whose captured number differs from it belongs to a
     * superseded request and is dropped.
     */
    private int searchSeq = 0;
    private int totalPage = 0;
    /**
     * Intent extra read in initData. Only the value "getdata" makes a tapped shop get returned to
     * the caller.
     */
    private String flag;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_allshop;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);//设置静默加载模式
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        recyclerView.setLayoutManager(layoutManager);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);//还剩几条数据时开始加载下一页
        // Refresh restarts at page 1, which makes onSuccess replace the adapter. Load-more bumps
        // the page first, and onFailed undoes that bump if the request fails.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageNo = 1;
                getAllShopList();
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                pageNo++;
                getAllShopList();
            }
        });

    }

    @Override
    protected void initData() {
        // Read before the first load. The shop click listener checks it each time a shop is
        // tapped.
        flag = getIntent().getStringExtra("flag");
        // The first load starts before the area lists below are parsed, and it carries no area
        // filter because none has been picked yet.
        getAllShopList();
        String province = SystemParams.getInstance().getString(ConstantKey.PROVINCE);
        String city = SystemParams.getInstance().getString(ConstantKey.CITY);
        String district = SystemParams.getInstance().getString(ConstantKey.DISTRICT);
        // The area tables are stored as JSON strings under three keys. They are parsed only when
        // all three are present; otherwise PubFunction.dealAreaData() is called and the same keys
        // are read again.
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {
            // The three lists are parallel: options2Items.get(i) holds the cities of province i,
            // and options3Items.get(i).get(j) holds the districts of city j of that province.
            // These are the indices the picker hands back.
            Type proListType = new TypeToken<ArrayList<ProvinceBean>>() {}.getType();
            options1Items = new Gson().fromJson(province, proListType);
            Type cityListType = new TypeToken<ArrayList<ArrayList<CityBean>>>() {}.getType();
            options2Items = new Gson().fromJson(city, cityListType);
            Type countyListType = new TypeToken<ArrayList<ArrayList<ArrayList<DistrictBean>>>>() {}.getType();
            // Only the district parse is guarded. If it throws, the stack trace is printed and
            // options3Items keeps the empty list from its initializer.
            try {
                options3Items = new Gson().fromJson(district, countyListType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PubFunction.dealAreaData();
            String proData = SystemParams.getInstance().getString(ConstantKey.PROVINCE);
            String cityData = SystemParams.getInstance().getString(ConstantKey.CITY);
            String districtData = SystemParams.getInstance().getString(ConstantKey.DISTRICT);
            Type proListType = new TypeToken<ArrayList<ProvinceBean>>() {
            }.getType();
            options1Items = new Gson().fromJson(proData, proListType);
            Type cityListType = new TypeToken<ArrayList<ArrayList<CityBean>>>() {
            }.getType();
            options2Items = new Gson().fromJson(cityData, cityListType);
            Type countyListType = new TypeToken<ArrayList<ArrayList<ArrayList<DistrictBean>>>>() {
            }.getType();
            options3Items = new Gson().fromJson(districtData, countyListType);
        }
    }

    /**
     * Field initializers run at construction, before initData replaces these lists with the parsed
     * tables.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceId = options1Items.get(options1).getId();
                // The picker returns one index per level, and the same indices walk the nested
                // lists. For example, (2, 0, 3) selects the fourth district of the first city of
                // the third province.
                cityId = options2Items.get(options1).get(option2).getId();
                countryId = options3Items.get(options1).get(option2).get(options3).getId();
                tv_province.setText(options1Items.get(options1).getName());
                tv_city.setText(options2Items.get(options1).get(option2).getName());
                tv_district.setText(options3Items.get(options1).get(option2).get(options3).getName());
                // A new area means a new result set, so loading restarts at page 1 and the adapter
                // is rebuilt.
                pageNo = 1;
                getAllShopList();
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // All three levels are given together, so the picker links them through the nested
        // indices.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @OnClick({R.id.back,R.id.rl_choosearea,R.id.rl_message})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AllShopActivity.this.finish();
                break;
            case R.id.rl_choosearea:
                showPickerView();
                break;
            // The search action queries again from page 1 with the current input text, together
            // with any area already picked.
            case R.id.rl_message:
                pageNo = 1;
                getAllShopList();
                break;
        }
    }

    private void getAllShopList() {
        Map<Object, Object> map = new HashMap<>();
        // memberId is added only when the stored user id is positive; otherwise the request goes
        // without it.
        if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) > 0) {
            map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        }
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        if (!TextUtils.isEmpty(provinceId)) {
            map.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            map.put("cityId", cityId);
        }
        if (!TextUtils.isEmpty(countryId)) {
            map.put("countryId", countryId);
        }
        // Once trimmed, whitespace-only text counts as no query and queryStr is left out.
        String query = input.getText().toString().trim();
        if(!TextUtils.isEmpty(query)){
            map.put("queryStr", query);
        }
        // Example: a load-more sends seq 3, then a search sends seq 4 before reply 3 arrives.
        // Reply 3 finds searchSeq == 4 and is ignored, so it cannot append an old page to the new
        // results or lower pageNo.
        final int seq = ++searchSeq;
        HttpManager.getInstance().getBeanFromNet_New("shopList.jspx", this, map, ShopListResponse.class, new OnCallBack<ShopListResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                // The activity is gone, or a newer request was sent, so the views are not touched.
                if (AllShopActivity.this.context == null || seq != searchSeq) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // A failed load-more leaves the page number where it was, so the same page is retried.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Error codes other than these three stop the indicators but show no message.
                if (errorCode == ErrorCode.IOEXCEPTION||errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                }else if(errorCode == ErrorCode.SERVICEERROR){
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(ShopListResponse response) {
                if (AllShopActivity.this.context == null || seq != searchSeq) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (response.isSuccess()) {
                    // totalPage is the ceiling of totalCount / pageSize. With pageSize 10, 25
                    // items give 25/10 + 1 = 3 pages, 20 items give exactly 2, and anything under
                    // 10, including 0, gives 1.
                    int totalCount = response.getTotalCount();
                    if (totalCount < pageSize) {
                        totalPage = 1;
                        xRefreshView.setPullLoadEnable(false);
                    } else if (totalCount % pageSize == 0) {
                        totalPage = totalCount / pageSize;
                    } else {
                        totalPage = totalCount / pageSize + 1;
                    }
                    // Load-more is switched off once the page just loaded is the last one. With 25
                    // items it stays on after pages 1 and 2 and goes off after page 3.
                    if (pageNo == totalPage) {
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        xRefreshView.setPullLoadEnable(true);
                    }

                    // Page 1 builds a fresh adapter, which drops any earlier rows. Later pages
                    // append to the adapter created for page 1.
                    if (pageNo == 1) {
                        List<ShopItemBean> data = response.getData();
                        adapter = new ShopAdapter(context, data, new ShopAdapter.ClickListener() {
                            @Override
                            public void click(ShopItemBean bean) {
                                // Without the "getdata" flag a tap does nothing here. With it, the
                                // chosen shop is posted on the default EventBus and the screen
                                // closes.
                                if ("getdata".equals(flag)) {
                                    EventBus.getDefault().post(bean);
                                    AllShopActivity.this.finish();
                                }

                            }
                        });
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.addMore(response.getData());
                    }
                } else {
                    // A reply that reports failure shows the server message and leaves the list
                    // unchanged.
                    Toast(response.getMsg());
                }
            }
        });
    }
}
