/*
 * Shows the comments of one product, whose id comes from the "id" argument, in a paged
 * pull-to-refresh list. Pull-down sets pageNo to 1 and load-more increments it, and both of those,
 * plus initData, call getComments with productId, pageNo and pageSize. The callback stops the
 * refresh animations and works out totalPage from totalCount to switch load-more on or off. It
 * then replaces the adapter on page 1 or appends on later pages. On any failure or refusal, pageNo
 * is stepped back so the same page can be asked for again.
 */
package com.evsavex.yuelai.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.ProductCommentAdapter;
import com.evsavex.yuelai.bean.ProductCommentBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ProductCommentResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCommentFragment extends BaseFragment {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;

    /**
     * Read once from the arguments in initUI and sent unchanged with every page request.
     */
    private String productId;
    private ProductCommentAdapter adapter;

    /**
     * 1-based page being requested, set by the listener before getComments reads it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Recomputed on each successful reply; only its comparison with pageNo is used.
     */
    private int totalPage = 0;

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_productcomment, null);
    }

    @Override
    public void initUI() {
        productId = getArguments().getString("id");
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Vertical is already LinearLayoutManager's default, so this only makes the orientation
        // explicit.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Page 1 makes the callback build a new adapter and drop earlier rows.
                pageNo = 1;
                getComments();
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // Incremented before the request; a failed or refused reply decrements it again.
                pageNo++;
                getComments();
            }
        });
    }

    @Override
    public void initData() {
        getComments();
    }

    private void getComments() {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");

        // A null context in the callbacks means the fragment has been detached, so no view is
        // touched.
        HttpManager.getInstance().getBeanFromNet_New("productDiscuss.jspx", context, map, ProductCommentResponse.class,
                new OnCallBack<ProductCommentResponse>() {
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        if (context == null) {
                            return;
                        }
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        // Undoes the load-more increment so the next attempt repeats the failed
                        // page; page 1 is never lowered below 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }

                        // Parse and I/O errors get one message and server errors another; any
                        // other code shows no toast.
                        if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR){
                            Toast("数据错误");
                        } else if (errorCode == ErrorCode.SERVICEERROR){
                            Toast("服务器连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(ProductCommentResponse response) {
                        if (context == null) {
                            return;
                        }
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();

                        if (response.isSuccess()) {
                            int totalCount = response.getTotalCount();
                            // totalCount 4 with pageSize 10 gives one page and turns load-more off
                            // straight away.
                            if (totalCount < pageSize) {
                                totalPage = 1;
                                xRefreshView.setPullLoadEnable(false);
                            } else {
                                // Ceiling division: 21 comments give 21 / 10 + 1 = 3 pages, and 20
                                // give 2.
                                if (totalCount % pageSize == 0) {
                                    totalPage = totalCount / pageSize;
                                } else {
                                    totalPage = totalCount / pageSize + 1;
                                }
                            }

                            // Using >= also turns load-more off when pageNo has somehow gone past
                            // the last page.
                            if (pageNo >= totalPage) {
                                xRefreshView.setPullLoadEnable(false);
                            } else {
                                xRefreshView.setPullLoadEnable(true);
                            }
                            // The first page replaces the adapter, which discards any rows already
                            // shown.
                            if (pageNo == 1) {
                                List<ProductCommentBean> data = response.getData();
                                adapter = new ProductCommentAdapter(context, data);
                                recyclerView.setAdapter(adapter);
                            } else {
                                // Later pages are appended to the adapter created for page 1.
                                adapter.addMore(response.getData());
                            }
                        } else {
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            // The server's own message is shown when it refuses the request.
                            Toast(response.getMsg());
                        }
                    }
                });
    }
}
