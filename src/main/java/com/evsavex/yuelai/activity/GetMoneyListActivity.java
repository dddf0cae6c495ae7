/*
 * Loads the current user's records from "CarryList.jspx" one page at a time and shows them in a
 * vertical RecyclerView inside an XRefreshView. Pulling down resets to page 1 and builds a new
 * adapter, while pulling up asks for the next page and appends it to the existing adapter. The
 * page counter is shared by the refresh listener and the network callbacks: the listener moves it
 * before each request, and the callbacks either keep it or roll it back. After each successful
 * response, the total count from the server decides whether pull-up loading stays enabled.
 */
package com.evsavex.yuelai.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.GetMoneySecondListAdapter;
import com.evsavex.yuelai.bean.GetMoneyItemBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.GetMoneyListResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetMoneyListActivity extends BaseActivity{

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    /**
     * One-based page number sent with each request; it names the page being loaded or the last
     * page loaded.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Recomputed from the server's total count on every successful response; it stays 0 until
     * then.
     */
    private int totalPage = 0;
    private GetMoneySecondListAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_getmoneylist;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(GetMoneyListActivity.this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                //  在这里刷新数据
                pageNo = 1;
                getMoneyList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Advanced before the request is sent, so onFailed can step it back and the next
                // pull-up asks for the same page again.
                pageNo++;
                getMoneyList();
            }
        });
    }

    @Override
    protected void initData() {
        getMoneyList();
    }

    private void getMoneyList(){
        Map<String,String> map = new HashMap<>();
        // The user id is read from SystemParams on every call, so each request uses the id stored
        // at that moment.
        map.put("member.id",""+ SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        map.put("pageNo",pageNo+"");
        map.put("pageSize",pageSize+"");
        HttpManager.getInstance().getBeanFromNet("CarryList.jspx", context, map, GetMoneyListResponse.class, new OnCallBack<GetMoneyListResponse>() {
            @Override
            public void onFailed(Exception e, int errorType) {
                // The response can arrive after the screen's context is cleared, and returning
                // here keeps the callback from touching views.
                if (context == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                Toast("网络连接失败");
                // If a later page fails, pageNo is reverted so the next pull-up retries that page;
                // if page 1 fails, the list is cleared instead.
                if (pageNo > 1) {
                    pageNo--;
                } else {
                    recyclerView.setAdapter(null);
                }
            }

            @Override
            public void onSuccess(GetMoneyListResponse response) {
                if (context == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (response.isSuccess()) {
                    int total = response.getTotalCount();
                    // This is ceiling division: a total of 25 with pageSize 10 gives 25/10+1 = 3
                    // pages, and a total of 20 gives 2. A total below 10, including 0, counts as a
                    // single page.
                    if(total<pageSize){
                        totalPage = 1;
                        xRefreshView.setPullLoadEnable(false);
                    }else {
                        if(total%pageSize==0){
                            totalPage = total/pageSize;
                        }else {
                            totalPage = total/pageSize +1;
                        }
                    }
                    // Pull-up loading stays on only while pages remain, so loading page 3 of 3
                    // turns it off.
                    if(pageNo == totalPage){
                        xRefreshView.setPullLoadEnable(false);
                    }else {
                        xRefreshView.setPullLoadEnable(true);
                    }
                    // Page 1 always installs a fresh adapter, while later pages append through
                    // addMore on the adapter that a page-1 response created.
                    if(pageNo==1){
                        List<GetMoneyItemBean> list = response.getList();
                        if(list==null|| list.size()==0){
                            recyclerView.setAdapter(null);
                        }
                        adapter = new GetMoneySecondListAdapter(context,list);
                        recyclerView.setAdapter(adapter);
                    }else {
                        adapter.addMore(response.getList());
                    }
                } else {
                    Toast(response.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
