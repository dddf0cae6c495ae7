/*
 * Shows the user's messages a page at a time in a RecyclerView inside a pull-to-refresh view. A
 * pull-down or the retry button resets to page 1 and a pull-up moves to the next page, and each
 * path then calls getMessage. Its callback rebuilds the adapter for page 1, appends later pages to
 * it, recalculates the page count and turns load-more on or off. A network failure clears the list
 * and shows the no-network view, while a failure reported by the server leaves the list as it is.
 */
package com.evsavex.yuelai.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.MessageAdapter;
import com.evsavex.yuelai.bean.MessageItemBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.MessageListResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.rl_nonetwork)
    RelativeLayout rl_nonetwork;
    private MessageAdapter adapter;
    /**
     * The 1-based page to request; it is changed before each request, so it already names the page
     * the response belongs to.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Page count taken from the last successful response; load-more is turned off once pageNo
     * reaches it.
     */
    private int totalPage = 0;

    @Override
    protected void initView() {
        tittle.setText("消息");
        StatusBarUtils.with(this).init();
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        //创建线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //垂直方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //给RecyclerView设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //固定时长，更新头部和尾部时间
        xRefreshView.setPinnedTime(400);
        //禁止水平和垂直误判，默认false
        xRefreshView.setMoveForHorizontal(true);
        //提前加载，理想的结果是底部item显示一半就去请求，配合preLoadCount 使用
        xRefreshView.setPreLoadCount(4);
        // Both gestures only set pageNo and call getMessage; the request callback stops the
        // refresh and load-more animations.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // 下拉刷新方法
                pageNo = 1;
                getMessage();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // 上拉加载更多
                pageNo++;
                getMessage();
            }
        });
    }

    @Override
    protected void initData() {
        getMessage();
    }

    private void getMessage() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        // getMessage reads pageNo here, so callers must set it first; all values are sent as
        // strings.
        paramsMap.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        paramsMap.put("pageNo", pageNo + "");
        paramsMap.put("pageSize", pageSize + "");
        HttpManager.getInstance().getBeanFromNet("newsList.jspx", this, paramsMap,
                MessageListResponse.class, new OnCallBack<MessageListResponse>() {
                    @Override
                    public void onFailed(Exception e, int errCode) {
                        if (context == null) {
                            return;
                        }
                        // On a network failure both animations stop and the list is cleared in
                        // favor of the no-network view, whose retry button reloads page 1.
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        Toast("网络连接失败");
                        rl_nonetwork.setVisibility(View.VISIBLE);
                        rl_nodata.setVisibility(View.GONE);
                        recyclerView.setAdapter(null);
                    }

                    @Override
                    public void onSuccess(MessageListResponse response) {
                        if (context == null) {
                            return;
                        }
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        if (response.isSuccess()) {
                            // The page count is total divided by pageSize, rounded up: total 25
                            // gives 2 with remainder 5, so 3 pages, while 30 gives exactly 3.
                            // Fewer than 10 items, 0 included, count as 1 page.
                            int total = response.getTotalCount();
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
                            // Load-more stays on only while the page just loaded is not the last
                            // one; with 3 pages, loading page 3 turns it off.
                            if (pageNo == totalPage) {
                                xRefreshView.setPullLoadEnable(false);
                            } else {
                                xRefreshView.setPullLoadEnable(true);
                            }
                            // Page 1 replaces the adapter, or shows the no-data view when the list
                            // is empty, and later pages are appended to the adapter made for page
                            // 1. Appending therefore relies on page 1 having returned data.
                            if (pageNo == 1) {
                                List<MessageItemBean> data = response.getData();
                                if (data != null && data.size() != 0) {
                                    rl_nodata.setVisibility(View.GONE);
                                    rl_nonetwork.setVisibility(View.GONE);
                                    adapter = new MessageAdapter(MessageActivity.this, data);
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    rl_nodata.setVisibility(View.VISIBLE);
                                    rl_nonetwork.setVisibility(View.GONE);
                                    recyclerView.setAdapter(null);
                                }
                            } else {
                                List<MessageItemBean> data = response.getData();
                                adapter.addMore(data);
                            }
                        } else {
                            // A failure reported by the server shows its message, without touching
                            // the current adapter. On page 1 it also shows the no-data view; a later
                            // page is stepped back so that it is requested again.
                            if (pageNo > 1) {
                                pageNo--;
                            } else {
                                rl_nodata.setVisibility(View.VISIBLE);
                                rl_nonetwork.setVisibility(View.GONE);
                            }
                            Toast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * The retry button on the no-network view restarts from page 1, the same as a pull-down.
     */
    @OnClick({R.id.back, R.id.tv_func_nonetwork})
    public void OnClick(View V) {
        switch (V.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_func_nonetwork:
                pageNo = 1;
                getMessage();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }
}
