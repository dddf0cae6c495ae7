/*
 * Shows the signed-in member's saved products as a paged, pull-to-refresh list, and deletes them
 * either from a row's delete action or as a batch of selected items. Pages of pageSize items come
 * from collectList.jspx. The refresh listener, the response handlers and the click handler share
 * pageNo, totalPage and adapter. A page-1 response builds a new adapter, later pages append to it,
 * and load-more is switched off once pageNo reaches totalPage. Deletions go through deleteCollect,
 * which updates the adapter and may reload from page 1.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.MyCollectAdapter;
import com.evsavex.yuelai.bean.CollectItemBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.MyCollectResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.itemremove.ItemRemoveRecyclerView;
import com.evsavex.yuelai.view.itemremove.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.recycler_list)
    ItemRemoveRecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.rl_selectall_delete)
    RelativeLayout rl_selectall_delete;

    /**
     * Null until the first successful page-1 response, and replaced on each later one; load-more
     * appends and the click handler rely on it existing by then.
     */
    private MyCollectAdapter adapter;
    /**
     * 1-based index of the last page requested. It is moved forward before a load-more request and
     * stepped back when that request fails or is rejected.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Derived from the total count in each successful response; zero until the first one arrives.
     */
    private int totalPage = 0;

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();

        tittle.setText("我的收藏");

        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh starts over at page 1, so the success handler replaces the adapter
                // rather than appending to it.
                pageNo = 1;
                getCollectList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // pageNo is advanced before the request; onFailed and a rejected response step it
                // back so the same page is asked for next time.
                pageNo++;
                getCollectList();
            }
        });

        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // The product id is sent as a string extra and the row's flag as productType, both
                // taken from the adapter item at the clicked position.
                intent.putExtra("id", "" + adapter.getItem(position).getProductId());
                intent.putExtra("productType", adapter.getItem(position).getFlag());
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(int position) {
                // A single delete passes the row's position so the success handler removes just
                // that row.
                String ids = adapter.getItem(position).getProductId() + "";
                deleteCollect(ids, position);
            }
        });
    }

    @Override
    protected void initData() {
        getCollectList();
    }

    @OnClick({R.id.back, R.id.rl_selectall_delete, R.id.tv_delete})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_selectall_delete:
                // adapter is null until the first page has loaded, so selecting and deleting do
                // nothing before then.
                if (adapter == null) break;
                // The row's selected state doubles as the select-all toggle: each tap flips it and
                // selects or clears every item to match.
                if (rl_selectall_delete.isSelected()) {
                    rl_selectall_delete.setSelected(false);
                    adapter.unselectAll();
                } else {
                    rl_selectall_delete.setSelected(true);
                    adapter.selectAll();
                }
                break;
            case R.id.tv_delete:
                if (adapter == null) break;
                List<CollectItemBean> allData = adapter.getAllData();
                // Builds a comma-separated list of the selected items' ids. For example, selected
                // ids 5 and 9 give "5,9,", and the trailing comma is cut below to leave "5,9".
                StringBuilder idsStr = new StringBuilder();
                for (int i = 0; i < allData.size(); i++) {
                    if (allData.get(i).isSelected()) {
                        idsStr.append(allData.get(i).getProductId());
                        idsStr.append(",");
                    }
                }

                // With nothing selected the builder stays empty, so only a toast is shown and no
                // request is sent.
                if (idsStr.length() == 0) {
                    Toast("请选择要删除的商品");
                    return;
                }

                String ids = idsStr.substring(0, idsStr.length() - 1);
                // -1 tells the success handler this was a batch delete rather than a single row.
                deleteCollect(ids, -1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycollect;
    }

    private void getCollectList() {
        Map<String, String> params = new HashMap<>();
        params.put("member.id", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        HttpManager.getInstance().getBeanFromNet("collectList.jspx", this, params, MyCollectResponse.class,
                new OnCallBack<MyCollectResponse>() {
                    @Override
                    public void onFailed(Exception e, int error) {
                        // Returns without touching any view when the activity's context is null.
                        if (MyCollectActivity.this.context == null) return;
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        // Undoes the load-more increment so a retry asks for the failed page
                        // again; a failed page-1 request leaves pageNo at 1.
                        if (pageNo > 1) pageNo--;

                        if (error == ErrorCode.IOEXCEPTION || error == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (error == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(MyCollectResponse response) {
                        if (MyCollectActivity.this.context == null) return;
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        if (response.isSuccess()) {
                            int count = response.getTotalCount();
                            // Rounds the total count up to whole pages. With pageSize 10, 25 items
                            // give 25 / 10 + 1 = 3 and 20 give 2. Any count under 10, including 0,
                            // gives 1 and turns load-more off.
                            if (count < pageSize) {
                                totalPage = 1;
                                xRefreshView.setPullLoadEnable(false);
                            } else if (count % pageSize == 0) {
                                totalPage = count / pageSize;
                            } else {
                                totalPage = count / pageSize + 1;
                            }

                            // Load-more stays on only while pages remain; with totalPage 3 it
                            // turns off once page 3 has loaded.
                            if (pageNo == totalPage) {
                                xRefreshView.setPullLoadEnable(false);
                            } else {
                                xRefreshView.setPullLoadEnable(true);
                            }

                            // Page 1 replaces the whole list with a new adapter, which also drops
                            // any selection made earlier; later pages are appended to the existing
                            // adapter.
                            if (pageNo == 1) {
                                List<CollectItemBean> data = response.getList();
                                adapter = new MyCollectAdapter(context, data);
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.addMore(response.getList());
                            }
                        } else {
                            // A rejected request also rolls back the page counter before the
                            // server's message is shown.
                            if (pageNo > 1) pageNo--;
                            Toast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends one id or a comma-separated list of ids to deleteCollect.jspx behind a loading
     * indicator. position is the row to remove, or -1 for the selected items.
     */
    private void deleteCollect(String ids, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids);
        params.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        showLoading();
        HttpManager.getInstance().getBeanFromNet("deleteCollect.jspx", this, params, BaseResponse.class,
                new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int error) {
                        if (MyCollectActivity.this.context == null) return;
                        dismissLoading();
                        ToastShort("网络连接失败");
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (MyCollectActivity.this.context == null) return;
                        dismissLoading();
                        if (response.isSuccess()) {
                            Toast("删除成功");
                            // For a batch delete the select-all toggle is cleared too, since the
                            // items it covered have been removed.
                            if (position == -1) {
                                adapter.deleteItem();
                                rl_selectall_delete.setSelected(false);
                            } else {
                                adapter.onDeleteItem(position);
                            }
                            // With pages still to load, page 1 is reloaded, as the deletion shifted
                            // the server's pages.
                            if (pageNo < totalPage) {
                                pageNo = 1;
                                getCollectList();
                            }
                        } else {
                            ToastShort(response.getMsg());
                        }
                    }
                });
    }
}
