/*
 * Lists the logged-in member's orders of type "1" in a paged pull-to-refresh list, narrowed by the
 * tab flag passed as the "arg" argument. initUI wires the refresh view so that pull-down resets to
 * page 1 and load-more advances pageNo. Both of those go through getOrderList, which initData, a
 * matching EventBus event and the retry button also call. getOrderList sends pageNo, pageSize and
 * the flag's status filters, and its callback stops the refresh animations and derives totalPage
 * from the server's totalCount. On page 1 the callback replaces the adapter, and on later pages it
 * appends to it. pageNo, totalPage and requestSeq are shared by the listener, the request and its
 * callback, and requestSeq makes sure only the newest reply reaches the views.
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

public class MyScoreOrderFragment extends BaseFragment {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.rl_nonetwork)
    RelativeLayout rl_nonetwork;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    private MyOrderAdapter adapter;
    /**
     * Tab selector read from the arguments in initUI: "0" sends no status filter and "1" to "4"
     * each add their own filters. It is also compared with the message of incoming refresh events.
     */
    private String flag;

    /**
     * 1-based page being requested. It is changed before getOrderList runs, so the callback reads
     * it to decide between replacing and appending the list.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Recomputed from totalCount on every successful reply and used only to switch load-more on or
     * off.
     */
    private int totalPage = 0;
    /**
     * Incremented once per request. Each callback keeps its own copy, so a reply whose copy no
     * longer matches belongs to a superseded request and is dropped.
     */
    private int requestSeq = 0;

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate
                (R.layout.fragment_myorder, null);
    }

    @Override
    public void initUI() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initUI from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The "arg" argument must be present, because flag is dereferenced in getOrderList and in
        // onRefresh.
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
                // Going back to page 1 makes the callback build a fresh adapter instead of
                // appending to the old one.
                pageNo = 1;
                getOrderList();
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // Advanced before the request, so the reply for the next page is appended.
                pageNo++;
                getOrderList();
            }
        });
    }

    @Override
    public void initData() {
        getOrderList();
    }

    @Subscribe
    public void onRefresh(ToMyOrderFragmentBean bean) {
        // Several instances can be subscribed at once; only the one whose flag equals the event's
        // message reloads, starting again from page 1.
        if (bean.getMsg().equals(flag)) {
            pageNo = 1;
            getOrderList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initUI so a destroyed fragment no longer receives refresh
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void getOrderList() {
        // For example, a pull-down during a slow page-2 load makes this 4 while the page-2
        // callback still holds 3, so that older reply is ignored.
        final int seq = ++requestSeq;
        Map<String, String> map = new HashMap<>();
        // The stored user id is sent as text like every other parameter.
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        map.put("type", "1");//1:积分商城订单
        // Flag "0", or any value other than "1" to "4", leaves only the four base parameters, so
        // orders of type "1" are not narrowed by status.
        if (!flag.equals("0")) {
            if ("1".equals(flag)) {
                //待付款
                map.put("paymentStatus", "1");
            } else if ("2".equals(flag)) {
                //已付款待发货
                map.put("shippingStatus", "1");
                map.put("paymentStatus", "2");
            } else if ("3".equals(flag)) {
                //已发货待收货
                map.put("status", "2");
                map.put("shippingStatus", "2");
            } else if ("4".equals(flag)) {
                //已完成
                map.put("status", "4");
            }
        }

        HttpManager.getInstance().getBeanFromNet("appMyOrder.jspx", getActivity(), map, OrderListResponse.class,
                new OnCallBack<OrderListResponse>() {
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        // A null context means the fragment was detached while the request ran, so
                        // no view is touched. A reply to an older request is also ignored.
                        if (context == null || seq != requestSeq) {
                            return;
                        }
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        Toast("网络连接失败");

                        // Any failure, even on a load-more page, replaces the whole list with the
                        // no-network panel.
                        rl_nonetwork.setVisibility(View.VISIBLE);
                        rl_nodata.setVisibility(View.GONE);
                        recyclerView.setAdapter(null);
                    }

                    @Override
                    public void onSuccess(OrderListResponse response) {
                        if (context == null || seq != requestSeq) {
                            return;
                        }
                        // Both animations are stopped because the reply may answer either a
                        // refresh or a load-more.
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();

                        if (response.isSuccess()) {
                            int totalCount = response.getTotalCount();
                            // A count below one page means one page: totalCount 0 or 7 with
                            // pageSize 10 gives totalPage 1, and load-more is turned off.
                            if (totalCount < pageSize) {
                                totalPage = 1;
                                xRefreshView.setPullLoadEnable(false);
                            } else {
                                // Ceiling division: totalCount 25 gives 25 / 10 + 1 = 3 pages,
                                // while totalCount 30 gives exactly 3.
                                if (totalCount % pageSize == 0) {
                                    totalPage = totalCount / pageSize;
                                } else {
                                    totalPage = totalCount / pageSize + 1;
                                }
                            }

                            // On page 3 of 3, load-more is disabled; on pages 1 and 2 it stays
                            // enabled.
                            if (pageNo == totalPage) {
                                xRefreshView.setPullLoadEnable(false);
                            } else {
                                xRefreshView.setPullLoadEnable(true);
                            }
                            // The first page always gets a new adapter, which discards rows from
                            // any earlier load.
                            if (pageNo == 1) {
                                List<OrderItemBean> data = response.getData();
                                if (data == null || data.size() == 0) {
                                    rl_nodata.setVisibility(View.VISIBLE);
                                    rl_nonetwork.setVisibility(View.GONE);
                                    recyclerView.setAdapter(null);
                                } else {
                                    rl_nodata.setVisibility(View.GONE);
                                    rl_nonetwork.setVisibility(View.GONE);
                                }
                                // Tapping a row opens the detail screen with order type "1" and
                                // that row's order id.
                                adapter = new MyOrderAdapter(context, data, new MyOrderAdapter.ClickListener() {
                                    @Override
                                    public void onClick(OrderItemBean bean) {
                                        Intent intent = new Intent(context, OrderDetailsActivity.class);
                                        intent.putExtra("orderType", "1");//1表示积分商品订单
                                        intent.putExtra("orderId", bean.getOrderId());
                                        startActivity(intent);
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                            } else {
                                // Later pages are added to the adapter built for page 1.
                                adapter.addMore(response.getData());
                            }
                        } else {
                            // A refused reply steps pageNo back, so the next load-more asks for
                            // the same page again; page 1 stays at 1.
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
                // The retry view restarts from page 1, and the page-1 path hides the no-network
                // panel again.
                pageNo = 1;
                getOrderList();
                break;
        }
    }
}
