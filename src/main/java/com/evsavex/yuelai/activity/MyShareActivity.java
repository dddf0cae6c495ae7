/*
 * Shows the signed-in member's shared products as a paged list with pull-to-refresh, load-more and
 * swipe-to-delete rows. initView sets up the refresh view and the row click and delete callbacks,
 * and initData requests the first page. onRefresh resets pageNo to 1 and onLoadMore increments it,
 * and each then calls getShareList, which posts memberId, pageNo and pageSize to shareList.jspx. A
 * page-1 response replaces the adapter and later pages are appended to it, while the computed page
 * count decides whether load-more stays on. deleteShare removes one share on the server and then
 * drops that row locally by position.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.MyShareAdapter;
import com.evsavex.yuelai.bean.ShareItemBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.MyShareResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.itemremove.ItemRemoveRecyclerView;
import com.evsavex.yuelai.view.itemremove.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的分享
 */
public class MyShareActivity extends BaseActivity {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    ItemRemoveRecyclerView recyclerView;
    @BindView(R.id.tittle)
    TextView tittle;

    /**
     * Page to request next, counted from 1; the listeners change it before each request, and
     * failures step it back.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Derived from the last response's total and compared with pageNo to turn load-more off on the
     * final page.
     */
    private int totalPage = 0;
    /**
     * Stays null until the first page-1 success; the item click and delete handlers read rows from
     * it by position.
     */
    private MyShareAdapter adapter;

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("我的分享");
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        //确保在滑动时重用View有最好的效果
        recyclerView.setHasFixedSize(true);
        //更新最后一次刷新时间和只是提示刷新来实现静默加载更多
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);

        //刷新和加载更多的监听
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down starts again from page 1, so the success handler builds a new adapter
                // instead of appending.
                pageNo = 1;
                getShareList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // pageNo is advanced before the request; onFailed and a rejected response undo the
                // increment.
                pageNo++;
                getShareList();
            }
        });

        //recyclerView item点击
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // The product id goes as a String extra and the row's flag as productType.
                intent.putExtra("id", "" + adapter.getItem(position).getProductId());
                intent.putExtra("productType", adapter.getItem(position).getFlag());
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(final int position) {
                // The server id and the row position are both kept so the row is removed only
                // after the server confirms.
                deleteShare(adapter.getItem(position).getId(), position);
            }
        });
    }

    @Override
    protected void initData() {
        getShareList();
    }

    /**
     * 获取我的分享列表
     */
    private void getShareList() {

        Map<String, String> map = new HashMap<>();
        // The stored user id selects whose shares are listed; pageNo and pageSize select the
        // slice.
        map.put("memberId", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);

        HttpManager.getInstance().getBeanFromNet("shareList.jspx", this, map, MyShareResponse.class, new OnCallBack<MyShareResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // A callback can arrive after the activity is gone; when context is null all view
                // work is skipped.
                if (context == null) {
                    return;
                }
                // Both stops are called because this one callback serves refresh and load-more
                // alike.
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // A failed load-more goes back to the last loaded page so a retry asks for it again.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Any other code ends the load with no message.
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(MyShareResponse response) {
                if (context == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (response.isSuccess()) {
                    int total = response.getTotalCount();
                    // Example: a total of 25 with pageSize 10 gives 25 / 10 + 1 = 3 pages, a total
                    // of 30 gives exactly 3, and a total of 7 gives 1 page and turns load-more off
                    // at once.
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
                    // When total is 0, totalPage is 1, so page 1 counts as the last page and
                    // load-more is turned off.
                    if (pageNo == totalPage) {
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        xRefreshView.setPullLoadEnable(true);
                    }
                    // Building a new adapter on page 1 discards rows from earlier pages after a
                    // refresh.
                    if (pageNo == 1) {
                        List<ShareItemBean> list = response.getList();
                        adapter = new MyShareAdapter(context, list);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.addMore(response.getList());
                    }
                } else {
                    // A response the server rejects is handled like a failure for paging, so the
                    // next load-more asks for the same page.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    Toast(response.getMsg());
                }

            }
        });
    }

    /**
     * Posts the share id as ids to deleteShare.jspx while a loading dialog shows. On success only
     * the row at position is removed; the list is not reloaded, so pageNo and totalPage keep their
     * values from before the delete.
     */
    private void deleteShare(final String ids, final int position) {

        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);

        showLoading();
        HttpManager.getInstance().getBeanFromNet("deleteShare.jspx", this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }
                // The dialog is dismissed in both callbacks, but only after the context check
                // passes.
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()) {
                    Toast("删除成功");
                    adapter.onDeleteItem(position);
                } else {
                    ToastShort(response.getMsg());
                }
            }
        });
    }

    /**
     * Only the back view is bound here, and it closes the screen.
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
        return R.layout.activity_myshare;
    }


}
