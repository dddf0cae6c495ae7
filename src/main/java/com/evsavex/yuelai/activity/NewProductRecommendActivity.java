/*
 * Shows newly recommended products in a two-column grid with pull-to-refresh and load-more, paging
 * through queryProduct.jspx. initView sets up the grid, its spacing and the refresh listeners, and
 * initData loads the first page. onRefresh resets pageNo to 1 and onLoadMore increments it before
 * searchProduct runs. searchProduct works out the page count from the total, then either replaces
 * the adapter on page 1 or appends later pages. Tapping a product opens ProductDetailsActivity
 * with its id.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.ProductsAdapter;
import com.evsavex.yuelai.bean.ProductBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ProductSearchResponse;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.decoration.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新品推荐
 */
public class NewProductRecommendActivity extends BaseActivity {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.tittle)
    TextView tittle;

    /**
     * Page to request next, counted from 1; a failed request steps it back.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Derived from each successful response's total and compared with pageNo to decide whether
     * load-more stays on.
     */
    private int totalPage = 0;
    private ProductsAdapter adapter;

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("新品推荐");

        xRefreshView.setPullLoadEnable(true);
        //确保在滑动时重用View有最好的效果
        recyclerView.setHasFixedSize(true);
        //更新最后一次刷新时间和只是提示刷新来实现静默加载更多
        xRefreshView.setSilenceLoadMore(true);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(manager);
        // The decoration's span count of 2 matches the grid's two columns, and the 5 dp gap is
        // converted to pixels first.
        recyclerView.addItemDecoration(new SpaceItemDecoration(2, PubFunction.dip2px(context, 5.0F), false));
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);

        //刷新和加载更多的监听
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Restarting at page 1 makes the success handler replace the adapter rather than
                // append.
                pageNo = 1;
                searchProduct();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Incremented before the request; onFailed undoes this if the request fails.
                pageNo++;
                searchProduct();
            }
        });
    }

    @Override
    protected void initData() {
        searchProduct();
    }


    /**
     * 搜索商品
     */
    private void searchProduct() {

        Map<String, String> map = new HashMap<>();
        // Only pageNo changes between requests; the other parameters are fixed.
        map.put("queryString", "");
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        map.put("type", "0");
        map.put("orderBy", "0");
        HttpManager.getInstance().getBeanFromNet_New("queryProduct.jspx", context, map, ProductSearchResponse.class, new OnCallBack<ProductSearchResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Skips all view work when the callback arrives after the activity is gone.
                if (context == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // A failed load-more leaves the page number on the last page that loaded.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Other error codes stop the loading indicators without a message.
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(ProductSearchResponse response) {
                if (context == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (response.isSuccess()) {
                    // The refresh view is made visible only after a successful response.
                    xRefreshView.setVisibility(View.VISIBLE);
                    int total = response.getTotalCount();
                    // Example: a total of 10 with pageSize 10 is not below the page size and
                    // divides evenly, so there is 1 page; 23 gives 23 / 10 + 1 = 3 pages.
                    if (total < pageSize) {
                        totalPage = 1;
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        if (total % pageSize == 0) {
                            totalPage = total / pageSize;
                        } else {
                            totalPage = total / pageSize + 1;
                        }
                    }
                    // Load-more is turned back on whenever the page just loaded is not the last
                    // one.
                    if (pageNo == totalPage) {
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        xRefreshView.setPullLoadEnable(true);
                    }
                    if (pageNo == 1) {
                        List<ProductBean> list = response.getData();
                        // An empty first page returns early, so no adapter is created and any
                        // earlier one is detached.
                        if (list == null || list.size() == 0) {
                            recyclerView.setAdapter(null);
                            return;
                        }
                        // The "0" passed to the adapter matches the fixed productType extra sent
                        // on click.
                        adapter = new ProductsAdapter(context, list, "0", new ProductsAdapter.ClickListener() {
                            @Override
                            public void onClick(ProductBean bean) {
                                Intent intent = new Intent(context, ProductDetailsActivity.class);
                                intent.putExtra("id", bean.getId());
                                intent.putExtra("productType", "0");
                                startActivity(intent);
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    } else {
                        // Later pages are appended to the adapter built by the last page-1
                        // success.
                        adapter.addMore(response.getData());
                    }
                } else {
                    // A rejected response only shows the server's message; pageNo keeps the value
                    // the listener set.
                    Toast(response.getMsg());
                }
            }
        });
    }

    /**
     * The back view finishes the activity.
     */
    @OnClick({R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newproductrecommend;
    }

}
