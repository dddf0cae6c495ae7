/*
 * Shows a paged list of the logged-in member's service orders in a pull-to-refresh RecyclerView,
 * filtered by a status code picked from the "arg" fragment argument. initUI registers with
 * EventBus and wires the refresh and load-more callbacks, which reset or advance pageNo before
 * calling getOrderList; initData runs the first fetch. getOrderList sends a request whose callback
 * stops the spinners, works out the page count, turns load-more on or off, and either rebuilds the
 * adapter (page 1) or appends to it. A matching ToMyOrderFragmentBean event or a tap on the
 * no-network retry restarts from page 1, and pageNo, totalPage and adapter are shared state across
 * all these callbacks.
 */
package com.evsavex.yuelai.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.ServiceOrderDetailsActivity;
import com.evsavex.yuelai.adapter.ServiceOrderAdapter;
import com.evsavex.yuelai.bean.ServiceOrderBean;
import com.evsavex.yuelai.eventbusbean.ToMyOrderFragmentBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ServiceOrderListResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceOrderFragment extends BaseFragment {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.rl_nonetwork)
    RelativeLayout rl_nonetwork;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;


    /**
     * One-based number of the page the next request asks for; refresh paths set it to 1 and
     * load-more raises it before the request is sent.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private ServiceOrderAdapter adapter;
    /**
     * Filter key read from the "arg" argument; it also selects which EventBus refresh events this
     * fragment reacts to.
     */
    private String flag;


    @Override
    public View inflateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_myorder, null);
        return view;
    }

    @Override
    public void initUI() {

        // The guard keeps a repeated initUI from registering twice, which EventBus rejects by
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The fragment must be created with an arguments bundle, otherwise getArguments() returns
        // null here and this line throws.
        flag = getArguments().getString("arg");
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);


        //设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageNo = 1;
                getOrderList();
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // If the response reports failure, onSuccess steps pageNo back; onFailed leaves it
                // advanced.
                pageNo++;
                getOrderList();
            }

        });
    }

    @Override
    public void initData() {
        getOrderList();
    }

    /**
     * 获取服务订单列表
     */
    private void getOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        map.put("type", "0");
        // Flag "0" and any unknown flag send no status, "1" sends status 2, and "2" sends status
        // 6.
        if ("0".equals(flag)) {
            // 全部订单，不按状态筛选
        } else if ("1".equals(flag)) {
            map.put("status", "2");
        } else if ("2".equals(flag)) {
            map.put("status", "6");
        }
        HttpManager.getInstance().getBeanFromNet("myReserveOrder.jspx", getActivity(), map, ServiceOrderListResponse.class, new OnCallBack<ServiceOrderListResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                // Returns without touching any views when context is null, since the response can
                // arrive after the views are gone.
                if (context == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                Toast("网络连接失败");

                // A network failure shows only the no-network panel and empties the list.
                rl_nonetwork.setVisibility(View.VISIBLE);
                rl_nodata.setVisibility(View.GONE);
                recyclerView.setAdapter(null);
            }

            @Override
            public void onSuccess(ServiceOrderListResponse response) {
                if (context == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (response.isSuccess()) {
                    // The page count is total divided by pageSize, rounded up, with a floor of 1:
                    // total 25 gives 25/10 = 2 remainder 5, so 3 pages; total 20 gives 2; total 7
                    // or 0 gives 1.
                    int total = response.getTotalCount();
                    // 计算总页数
                    if (total < pageSize) {
                        totalPage = 1;
                        xRefreshView.setPullLoadEnable(false);

                    } else if (total % pageSize == 0) {
                        totalPage = total / pageSize;
                    } else {
                        totalPage = total / pageSize + 1;
                    }
                    // Load-more stays on only while the current page is not the last one; for
                    // example, page 3 of 3 turns it off.
                    if (pageNo == totalPage) {
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        xRefreshView.setPullLoadEnable(true);
                    }
                    // Page 1 always builds a new adapter, even for an empty list, and later pages
                    // append to that instance, so a later page depends on an earlier page-1
                    // success having set adapter.
                    if (pageNo == 1) {
                        List<ServiceOrderBean> dataList = response.getData();
                        if (dataList == null || dataList.size() == 0) {
                            rl_nodata.setVisibility(View.VISIBLE);
                            rl_nonetwork.setVisibility(View.GONE);
                            recyclerView.setAdapter(null);
                        } else {
                            rl_nodata.setVisibility(View.GONE);
                            rl_nonetwork.setVisibility(View.GONE);
                        }
                        // jumpToDetails opens the detail screen with the order's orderId, and
                        // onClick is left empty.
                        adapter = new ServiceOrderAdapter(context, dataList, new ServiceOrderAdapter.ClickListener() {
                            @Override
                            public void jumpToDetails(ServiceOrderBean order) {
                                Intent intent = new Intent(context, ServiceOrderDetailsActivity.class);
                                intent.putExtra("orderId", order.getOrderId());
                                startActivity(intent);
                            }

                            @Override
                            public void onClick(ServiceOrderBean order) {

                            }
                        });
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.addMore(response.getData());
                    }
                } else {
                    // Stepping back undoes the load-more increment, so the next load-more asks for
                    // the same page again before the no-data panel and the server message are
                    // shown.
                    if (pageNo > 1) pageNo--;
                    rl_nodata.setVisibility(View.VISIBLE);
                    rl_nonetwork.setVisibility(View.GONE);
                    Toast(response.getMsg());
                }
            }
        });
    }


    @Subscribe
    public void onRefresh(ToMyOrderFragmentBean bean) {
        // Events whose message differs from this fragment's flag are ignored, so only the matching
        // tab reloads; getMsg() must not be null.
        if (bean.getMsg().equals(flag)) {
            pageNo = 1;
            getOrderList();
        }

    }

    /**
     * The retry button on the no-network panel reloads from page 1.
     */
    @OnClick({ R.id.tv_func_nonetwork})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_func_nonetwork:
                pageNo = 1;
                getOrderList();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to match the registration made in initUI.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
