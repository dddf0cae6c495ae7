/*
 * Shows a paged list of the member's trial orders in a RecyclerView inside an XRefreshView,
 * loading each page from the appMyOrder.jspx endpoint. In initView, pull-down resets pageNo to 1
 * and load-more raises it by one, and both then call getOrderList. onResume also reloads page 1.
 * The request callback recomputes totalPage, toggles load-more, and either builds a new adapter
 * for page 1 or appends later pages, while switching the no-data and no-network panels. pageNo,
 * totalPage and adapter are the state shared by these paths.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.TryOrderAdapter;
import com.evsavex.yuelai.bean.OrderItemBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.OrderListResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试用报告列表
 */
public class TryReportListActivity extends BaseActivity {

    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.tittle)
    TextView tittle;

    /**
     * Shown when page 1 fails to load, and hidden whenever page 1 succeeds.
     */
    @BindView(R.id.rl_nonetwork)
    RelativeLayout rl_nonetwork;

    /**
     * Shown when page 1 comes back empty or when the server reports failure.
     */
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    /**
     * Created anew on each page-1 success, and later pages are appended to it. Load-more therefore
     * depends on a page-1 load having succeeded first.
     */
    private TryOrderAdapter adapter;

    /**
     * Page the next request asks for. It starts at 1, is set by the refresh listener and onResume,
     * and is rolled back by one if a load-more request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Number of pages derived from the last totalCount. It is compared with pageNo to decide
     * whether load-more stays enabled.
     */
    private int totalPage = 0;

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("试用订单");
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        // Both callbacks set pageNo before requesting, so each request carries the page the
        // listener chose.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageNo = 1;
                getOrderList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Incremented before the request. onFailed undoes this step so the same page is
                // retried next time.
                pageNo += 1;
                getOrderList();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tryreportfirstgrade;
    }

    @Override
    protected void initData() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation and each return from a
        // report screen, so the list is rebuilt from page 1 each time.
        pageNo = 1;
        getOrderList();
    }

    /**
     * 获取试用订单
     */
    private void getOrderList() {
        Map<String, String> params = new HashMap<>();
        // memberId is the stored int user id turned into a string, and every value in the map is a
        // string.
        params.put("memberId", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        params.put("type", "2");

        HttpManager.getInstance().getBeanFromNet("appMyOrder.jspx", context, params, OrderListResponse.class, new OnCallBack<OrderListResponse>() {
            @Override
            public void onFailed(Exception e, int status) {
                // Returns without touching any view when context is null, so a late response does
                // nothing.
                if(context == null){
                    return;
                }
                // Both indicators are stopped, whichever action started the request.
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                Toast("网络连接失败");
                // A failed later page keeps the rows already shown and only rolls pageNo back.
                // Only a failed first page replaces the list with the no-network panel.
                if (pageNo > 1) {
                    pageNo -= 1;
                    return;
                }
                rl_nonetwork.setVisibility(View.VISIBLE);
                rl_nodata.setVisibility(View.GONE);
                recyclerView.setAdapter(null);
            }

            @Override
            public void onSuccess(OrderListResponse response) {
                if(context == null){
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (response.isSuccess()) {
                    int totalCount = response.getTotalCount();
                    // Example with pageSize 10: totalCount 7 gives totalPage 1 and disables
                    // load-more, 20 gives 2, and 25 gives 25/10 + 1 = 3. A totalCount of 0 also
                    // lands here as one page.
                    if (totalCount < pageSize) {
                        totalPage = 1;
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        if (totalCount % pageSize == 0) {
                            totalPage = totalCount / pageSize;
                        } else {
                            totalPage = totalCount / pageSize + 1;
                        }
                    }
                    // On page 3 of 3, load-more is turned off. On page 1 of 3, it is turned back
                    // on, undoing a disable left over from an earlier short list.
                    if (pageNo == totalPage) {
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        xRefreshView.setPullLoadEnable(true);
                    }
                    // Page 1 replaces the whole list with a fresh adapter, and any other page
                    // appends the response data.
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
                        adapter = new TryOrderAdapter(context, data, new TryOrderAdapter.ClickListener() {
                            @Override
                            public void onClick(OrderItemBean bean, String type) {
                                // Type "addreport" opens the report form for the order. Any other
                                // type opens the finished report only when isShow is "1", and
                                // otherwise shows a toast.
                                if("addreport".equals(type)){
                                    Intent intent = new Intent(context, TryProductReportActivity.class);
                                    intent.putExtra("orderId", bean.getOrderId());
                                    startActivity(intent);
                                }else{
                                    if("1".equals(bean.getIsShow())){
                                        Intent intent = new Intent(context, TryReportDetailsActivity.class);
                                        intent.putExtra("orderId", bean.getOrderId());
                                        startActivity(intent);
                                    }else{
                                        Toast("还未填写报告");
                                    }
                                }
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.addMore(response.getData());
                    }
                } else {
                    // A response whose isSuccess is false shows the no-data panel on any page and
                    // toasts the server message, leaving pageNo unchanged.
                    rl_nodata.setVisibility(View.VISIBLE);
                    rl_nonetwork.setVisibility(View.GONE);
                    Toast(response.getMsg());
                }

            }
        });
    }

    /**
     * Only the back id is handled, and it closes the activity.
     */
    @OnClick({R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
