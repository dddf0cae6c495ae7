/*
 * Shows the user's score total and a paged list of score records. getUserScore fills in the total.
 * getScoreList asks for page pageNo with pageSize items, where page 1 replaces the adapter and
 * later pages are appended to it. A pull-down refresh resets pageNo to 1 and reloads both. A
 * load-more first raises pageNo, and the callback then compares pageNo with totalPage to decide
 * whether another page can load. The no-network retry reloads only the list.
 */
package com.evsavex.yuelai.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.MyScoreAdapter;
import com.evsavex.yuelai.bean.ScoreListItemBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ScoreListResponse;
import com.evsavex.yuelai.httpmanager.httpbean.getUserScoreResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的积分：当前积分和分页的积分明细
 */
public class MyScoreActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.rl_nonetwork)
    RelativeLayout rl_nonetwork;

    private MyScoreAdapter adapter;
    /**
     * One-based index of the page last requested. The listeners change it before a request, and
     * the callback reads it to tell the first page from later ones.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Recomputed from totalCount on every successful list response.
     */
    private int totalPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myscore;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("我的积分");
        // Turned on at start. The first response turns it off when every item fits on one page.
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        // Together with setPreLoadCount(4), this lets XRefreshView fire onLoadMore by itself as
        // the list nears its last items.
        xRefreshView.setSilenceLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Resetting to 1 makes the callback rebuild the adapter instead of appending.
                pageNo = 1;
                getUserScore();
                getScoreList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Raised before the request, so the callback sees the number of the page it asked
                // for.
                pageNo++;
                getScoreList();
            }
        });
    }

    @Override
    protected void initData() {
        getUserScore();
        getScoreList();
    }

    private void getUserScore() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        HttpManager.getInstance().getBeanFromNet("appMyScore.jspx", this, map, getUserScoreResponse.class, new OnCallBack<getUserScoreResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                Toast("网络连接失败");
            }

            @Override
            public void onSuccess(getUserScoreResponse response) {
                if (context == null) {
                    return;
                }
                if (response.isSuccess()) {
                    tv_score.setText(response.getScore());
                } else {
                    Toast(response.getMsg());
                }
            }
        });
    }

    private void getScoreList() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        HttpManager.getInstance().getBeanFromNet("appMyScoreList.jspx", this, map, ScoreListResponse.class, new OnCallBack<ScoreListResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                // Both are stopped because the request may have come from either gesture.
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                rl_nonetwork.setVisibility(View.VISIBLE);
                rl_nodata.setVisibility(View.GONE);
                // Only the no-network panel is shown. pageNo is left as it was.
                recyclerView.setAdapter(null);
            }

            @Override
            public void onSuccess(ScoreListResponse response) {
                if (context == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (response.isSuccess()) {
                    int totalCount = response.getTotalCount();
                    // Ceiling division with at least one page. totalCount 0 or 7 gives 1, 20 gives
                    // 20 / 10 = 2, and 25 gives 25 / 10 + 1 = 3.
                    if (totalCount < pageSize) {
                        totalPage = 1;
                    } else if (totalCount % pageSize == 0) {
                        totalPage = totalCount / pageSize;
                    } else {
                        totalPage = totalCount / pageSize + 1;
                    }
                    // With 25 records, pages 1 and 2 keep load-more on, and page 3 turns it off
                    // because 3 < 3 is false.
                    xRefreshView.setPullLoadEnable(pageNo < totalPage);
                    // Page 1 hides the no-network panel and either shows the empty panel or builds
                    // a new adapter.
                    if (pageNo == 1) {
                        List<ScoreListItemBean> list = response.getData();
                        rl_nonetwork.setVisibility(View.GONE);
                        if (list == null || list.size() == 0) {
                            rl_nodata.setVisibility(View.VISIBLE);
                            recyclerView.setAdapter(null);
                        } else {
                            rl_nodata.setVisibility(View.GONE);
                            recyclerView.setAdapter(adapter = new MyScoreAdapter(context, list));
                        }
                    } else {
                        // Later pages are added to the adapter that page 1 created.
                        adapter.addMore(response.getData());
                    }
                } else {
                    // Steps back so the next load-more asks for the same page again.
                    if (pageNo > 1) pageNo--;
                    Toast(response.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_func_nonetwork})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_func_nonetwork:
                // The retry always starts over from page 1 and reloads only the list, not the
                // score total.
                pageNo = 1;
                getScoreList();
                break;
        }
    }
}
