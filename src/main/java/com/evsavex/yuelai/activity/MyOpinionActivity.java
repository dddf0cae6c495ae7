/*
 * Lists the signed-in member's feedback entries page by page with pull-to-refresh and load-more,
 * opens an entry's details on tap, and deletes an entry through the list's delete action. Every
 * load goes through getOpinionList, which reads the shared pageNo. The first load, a refresh and a
 * ToMyOpinionActivityBean event reset pageNo to 1 and rebuild the adapter, while load-more
 * advances it and appends rows. A successful delete removes only the tapped row instead of
 * reloading the list.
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
import com.evsavex.yuelai.adapter.MyOpinionAdapter;
import com.evsavex.yuelai.bean.OpinionItemBean;
import com.evsavex.yuelai.eventbusbean.ToMyOpinionActivityBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.MyOpinionResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.itemremove.ItemRemoveRecyclerView;
import com.evsavex.yuelai.view.itemremove.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的反馈Activity
 */
public class MyOpinionActivity extends BaseActivity {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.recycler_list)
    ItemRemoveRecyclerView recyclerView;

    @BindView(R.id.tittle)
     TextView tittle;

    /**
     * Null until the first successful page-1 response builds it; item clicks and deletes read rows
     * from it by position.
     */
    private MyOpinionAdapter adapter;
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myopinion;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        EventBus.getDefault().register(this);
        tittle.setText("反馈列表");
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageNo = 1;
                getOpinionList();
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // If no page-1 response has built an adapter yet, load-more asks for page 1
                // instead of page 2, so addMore is never reached on a null adapter.
                pageNo = adapter == null ? 1 : pageNo + 1;
                getOpinionList();
            }
        });
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The numeric id is sent as a string extra named "id" to the details screen.
                String id = "" + adapter.getItem(position).getId();
                Intent intent = new Intent(context, OpinionDetailsActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(int position) {
                // The position is passed along so that the same row can be removed once the server
                // confirms the delete.
                deleteOpinion("" + adapter.getItem(position).getId(), position);
            }
        });
    }

    @Override
    protected void initData() {
        getOpinionList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe
    public void onGetCommand(ToMyOpinionActivityBean bean){
        pageNo = 1;
        getOpinionList();
    }

    private void getOpinionList() {
        Map<String, String> map = new HashMap<>();
        // Same paging parameters as the note list, keyed by "member.id" and with no type field.
        map.put("member.id", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        HttpManager.getInstance().getBeanFromNet("feedbackList.jspx", this, map, MyOpinionResponse.class, new OnCallBack<MyOpinionResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // Rolls back the advanced page so that a failed load-more is retried on the same
                // page.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(MyOpinionResponse myOpinionResponse) {
                if (context == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // An unsuccessful response shows the server's message and keeps the current list.
                if (myOpinionResponse.isSuccess()) {
                    // Same page arithmetic as the note list: 15 entries give 15/10+1 = 2 pages, 30
                    // give exactly 3, and fewer than 10 give 1 page with load-more off.
                    int totalCount = myOpinionResponse.getTotalCount();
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
                    if (pageNo == totalPage) {
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        xRefreshView.setPullLoadEnable(true);
                    }

                    // Page 1 replaces the adapter and its rows; later pages are appended.
                    if (pageNo == 1) {
                        List<OpinionItemBean> list = myOpinionResponse.getList();
                        adapter = new MyOpinionAdapter(context, list);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.addMore(myOpinionResponse.getList());
                    }
                } else {
                    Toast(myOpinionResponse.getMsg());
                }
            }
        });
    }

    /**
     * 删除反馈
     */
    private void deleteOpinion(String id, final int position) {
        Map<String, String> map = new HashMap<>();
        // Only the entry id is sent; no member id goes with the delete.
        map.put("id", id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet("deleteFeedback.jspx", this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                // Every failure code produces the same short toast.
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (baseResponse.isSuccess()) {
                    Toast("删除成功");
                    // The row is removed locally at the captured position; pageNo and totalPage
                    // are left unchanged.
                    adapter.onDeleteItem(position);
                } else {
                    ToastShort(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * rl_addmore opens AddOpinionActivity; within this class the list reloads only through
     * refresh, load-more or a ToMyOpinionActivityBean event.
     */
    @OnClick({R.id.back, R.id.rl_addmore})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_addmore:
                startActivity(new Intent(context, AddOpinionActivity.class));
                break;

            default:
                break;
        }
    }
}
