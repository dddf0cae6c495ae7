/*
 * Shows a paged list of the user's orders, filtered by the status code passed in the "arg"
 * argument. The list reloads on pull-down, on a matching EventBus event or on the retry button.
 * initUI wires the refresh view and registers for events, initData fetches the first page, and
 * every fetch goes through getOrderList, which builds the query from pageNo and flag. Each
 * callback is checked against a generation counter, so only the latest page-1 cycle updates the
 * screen. Page 1 replaces the adapter, and later pages append to it.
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
import com.evsavex.yuelai.activity.OrderDetailsActivity;
import com.evsavex.yuelai.adapter.MyOrderAdapter;
import com.evsavex.yuelai.bean.OrderItemBean;
import com.evsavex.yuelai.eventbusbean.ToMyOrderFragmentBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.OrderListResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderFragment extends BaseFragment {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.rl_nonetwork)
    RelativeLayout rl_nonetwork;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    /**
     * The current page, starting at 1. onLoadMore advances it before sending the request, and an
     * unsuccessful response steps it back.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    /**
     * Incremented on every page-1 request. Each callback captures the value from when its request
     * was sent and is ignored once the value has moved on.
     */
    private int listGeneration = 0;

    private MyOrderAdapter adapter;
    /**
     * The value "0" adds no status filter, and neither does any value not listed. flag must be
     * non-null, because getOrderList calls flag.equals.
     */
    private String flag; //1，待付款  2,待发货  3，待收货   4，待评论

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_myorder, null);
    }

    @Override
    public void initUI() {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initUI call from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Read once here. A missing "arg" leaves flag null, and every later fetch then throws.
        flag = getArguments().getString("arg");
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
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
            public void onLoadMore(boolean isSilence) {
                //加载更多
                pageNo += 1;
                getOrderList();
            }
        });
    }

    /**
     * Only the instance whose flag equals the event's message reloads, so several order lists with
     * different flags can listen at the same time.
     */
    @Subscribe
    public void onRefresh(ToMyOrderFragmentBean bean) {
        if (bean.getMsg().equals(flag)) {
            pageNo = 1;
            getOrderList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        getOrderList();
    }

    private void getOrderList() {

        Map<String, String> map = new HashMap<>();
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        map.put("type", "0");
        // Example: a refresh sets listGeneration to 1, and load-more requests for pages 2 and 3
        // keep it at 1. A new pull-down makes it 2, so a late page-3 response tagged 1 is dropped
        // instead of being appended to the new list.
        final int generation = pageNo == 1 ? ++listGeneration : listGeneration;
        if (!flag.equals("0")) {
            if ("1".equals(flag)) {  //待付款
                map.put("paymentStatus","1");
                map.put("status","1");
            } else if ("2".equals(flag)) {  //待发货
                map.put("shippingStatus","1");
                map.put("paymentStatus","2");
            } else if ("3".equals(flag)) {  //待收货
                map.put("status","2");
                map.put("shippingStatus","2");
            } else if ("4".equals(flag)) {  //待评论
                map.put("status","4");
            }
        }
        HttpManager.getInstance().getBeanFromNet("appMyOrder.jspx", getActivity(), map, OrderListResponse.class, new OnCallBack<OrderListResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                // Skips all UI work when context is null or when a newer page-1 request has
                // replaced this one.
                if (context == null || generation != listGeneration)
                    return;

                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                Toast("网络连接失败");
                rl_nonetwork.setVisibility(View.VISIBLE);
                rl_nodata.setVisibility(View.GONE);
                recyclerView.setAdapter(null);
            }

            @Override
            public void onSuccess(OrderListResponse response) {
                if (context == null || generation != listGeneration)
                    return;
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (response.isSuccess()) {
                    // Example with pageSize 10: 25 orders give 3 pages, 20 give 2, and 7 give 1. A
                    // count of 0 also gives 1 page, so an empty list still turns loading more off.
                    int allCount = response.getTotalCount();
                    if (allCount < pageSize) {
                        totalPage = 1;
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        if (allCount % pageSize == 0) {
                            totalPage = allCount / pageSize;
                        } else {
                            totalPage = allCount / pageSize + 1;
                        }
                    }
                    // This check runs on every response, so a refresh that finds more pages turns
                    // loading more back on.
                    if (pageNo == totalPage) {
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        xRefreshView.setPullLoadEnable(true);
                    }
                    // Page 1 always builds a new adapter, even for a null or empty list, and that
                    // adapter replaces the null one set just above. Later pages rely on this
                    // adapter existing.
                    if (pageNo == 1) {
                        List<OrderItemBean> myOrders = response.getData();
                        if (myOrders == null || myOrders.size() == 0) {
                            rl_nodata.setVisibility(View.VISIBLE);
                            rl_nonetwork.setVisibility(View.GONE);
                            recyclerView.setAdapter(null);
                        } else {
                            rl_nodata.setVisibility(View.GONE);
                            rl_nonetwork.setVisibility(View.GONE);
                        }
                        adapter = new MyOrderAdapter(context, myOrders, new MyOrderAdapter.ClickListener() {
                                    @Override
                                    public void onClick(OrderItemBean bean) {
                                        Intent intent = new Intent(context, OrderDetailsActivity.class);
                                        // Opening an order passes orderType "0" and the clicked
                                        // order's ID to the details screen.
                                        intent.putExtra("orderType","0");
                                        intent.putExtra("orderId",bean.getOrderId());
                                        startActivity(intent);
                                    }
                                });
                        recyclerView.setAdapter(adapter);
                    } else {
                        List<OrderItemBean> myOrders = response.getData();
                        // Appends this page to the adapter created by the page-1 response.
                        adapter.addMore(myOrders);
                    }

                } else {
                    // Steps back so that the next load-more request asks for the same page again.
                    if (pageNo > 1) pageNo--;
                    rl_nodata.setVisibility(View.VISIBLE);
                    rl_nonetwork.setVisibility(View.GONE);
                    Toast(response.getMsg());
                }

            }
        });
    }

    @OnClick({R.id.tv_func_nonetwork})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_func_nonetwork:
                // A retry restarts from page 1, which also starts a new generation.
                pageNo = 1;
                getOrderList();
                break;
        }
    }

}
