/*
 * Shows a paged list of a store's staff for the booked date and time. Picking one writes that
 * person's name and id into the RoomBean slot named by "itemnum", posts the RoomBean on EventBus
 * and closes. Pull-to-refresh resets pageNo to 1 and load-more increments it; both go through
 * getAllPeopleList. That method shares pageNo, pageSize and totalPage with its callback. Page 1
 * builds a new adapter and later pages are appended to it.
 */
package com.evsavex.yuelai.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.ChoosePeopleAdapter;
import com.evsavex.yuelai.bean.ChoosePeopleListItemBean;
import com.evsavex.yuelai.bean.RoomBean;
import com.evsavex.yuelai.eventbusbean.ToPrecontactDetailsPeopleBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ChoosePeopleListResponse;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChoosePeopleActivity extends BaseActivity {



    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;


    private ChoosePeopleAdapter adapter;

    /**
     * Page numbers start at 1. pageNo goes up before a load-more request and is rolled back if
     * that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Worked out from the total count in each successful response and used to decide whether
     * load-more stays on.
     */
    private int totalPage = 0 ;


    @Override
    protected void initView() {
       StatusBarUtils.with(this).init();
       tittle.setText("服务人员");
       xRefreshView.setPullLoadEnable(true);
       recyclerView.setHasFixedSize(true);
       xRefreshView.setSilenceLoadMore(true);
       // This later call wins over the enable above, so load-more stays off until a response turns
       // it on.
       xRefreshView.setPullLoadEnable(false);
       LinearLayoutManager layoutManager = new LinearLayoutManager(this);
       layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
       recyclerView.setLayoutManager(layoutManager);
       //设置xrefreshview
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDownToRefresh) {
                // Refreshing goes back to page 1, and the callback then replaces the adapter
                // instead of appending to it.
                pageNo = 1 ;
                getAllPeopleList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                pageNo++;
                getAllPeopleList();
            }
        });

    }

    @Override
    protected void initData() {
       getAllPeopleList();
    }



    private void getAllPeopleList() {
        Map<String ,String> map = new HashMap<>();
        map.put("id",getIntent().getStringExtra("id"));
        RoomBean roomBean = (RoomBean)getIntent().getSerializableExtra("roombean");
        // The "roombean" time must hold a date and a time separated by a space. "D T" sends
        // datestr D and time T; a value with no space makes strs[1] throw.
        String time = roomBean.getTime();
        String[] strs = time.split(" ");
        map.put("pageNo",""+pageNo);
        map.put("pageSize",""+pageSize);
        map.put("datestr",strs[0]);
        map.put("time",strs[1]);
        String userIds = getIntent().getStringExtra("userIds");
        // A missing or empty "userIds" extra is sent as an empty string, not null.
        if (TextUtils.isEmpty(userIds)) {
            map.put("userids","");
        }else {
            map.put("userids",userIds);
        }

        HttpManager.getInstance().getBeanFromNet("shopWaiter.jspx", this, map,
                ChoosePeopleListResponse.class, new OnCallBack<ChoosePeopleListResponse>() {
                    @Override
                    public void onFailed(Exception e, int i) {
                        // Undoing the increment means the next load-more asks for the same page
                        // again. For example, a failed request for page 3 sets pageNo back to 2.
                        if (pageNo > 1) {
                            pageNo--;
                        }

                        if (context == null) return;

                        // Both indicators are stopped because the callback does not know whether a
                        // refresh or a load-more started the request.
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();

                        if(i== ErrorCode.IOEXCEPTION||i ==ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if(i==ErrorCode.SERVICEERROR){
                            Toast("服务器连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(ChoosePeopleListResponse choosePeopleListResponse) {

                        if (context == null) return;

                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();

                        if (choosePeopleListResponse.isSuccess()) {
                            // Ceiling division. 25 people give 25 / 10 + 1 = 3 pages, 20 give 2,
                            // and any count below 10 (including 0) gives 1 with load-more turned
                            // off.
                            int counts = choosePeopleListResponse.getTotalCount();
                            if (counts < pageSize) {
                                totalPage = 1;
                                xRefreshView.setPullLoadEnable(false);

                            } else if (counts % pageSize == 0) {
                                totalPage = counts / pageSize;
                            } else {
                                totalPage = counts / pageSize + 1;
                            }


                            // Load-more is turned off on the last page. For example, pageNo 3 of
                            // totalPage 3 stops further requests.
                            if (pageNo == totalPage) {
                                xRefreshView.setPullLoadEnable(false);
                            } else {
                                xRefreshView.setPullLoadEnable(true);
                            }

                            if (pageNo == 1) {

                                List<ChoosePeopleListItemBean> list = choosePeopleListResponse.getData();

                                // The click listener reads its extras at click time and closes the
                                // screen right after posting, so only one person is picked per
                                // visit.
                                adapter = new ChoosePeopleAdapter(context, list
                                        , new ChoosePeopleAdapter.ClickListener() {
                                    @Override
                                    public void onClick(ChoosePeopleListItemBean bean) {

                                        String items = getIntent().getStringExtra("itemnum");
                                        RoomBean bea = (RoomBean) getIntent().getSerializableExtra("roombean");

                                        // itemnum picks which of the three people slots gets the
                                        // choice. Any other value leaves all slots unchanged, but
                                        // the event is still posted.
                                        if ("one".equals(items)) {

                                            bea.setPeople1(bean.getName());
                                            bea.setPeople1Id(bean.getId());


                                        } else if ("two".equals(items)) {
                                            bea.setPeople2(bean.getName());
                                            bea.setPeople2Id(bean.getId());


                                        } else if ("three".equals(items)) {
                                            bea.setPeople3(bean.getName());
                                            bea.setPeople3Id(bean.getId());


                                        }

                                        ToPrecontactDetailsPeopleBean beapeople = new ToPrecontactDetailsPeopleBean();
                                        beapeople.setBean(bea);
                                        beapeople.setItemnum(items);
                                        // position falls back to -1 when the caller passed no
                                        // "position" extra.
                                        beapeople.setPosition(getIntent().getIntExtra("position", -1));
                                        EventBus.getDefault().post(beapeople);
                                        finish();

                                    }
                                });

                                recyclerView.setAdapter(adapter);
                            } else {
                                // Load-more is only turned on by a successful response, so by this
                                // point page 1 has already built the adapter.
                                adapter.addMore(choosePeopleListResponse.getData());
                            }


                        } else {
                            // Shows the server's own message when the response reports failure.
                            Toast(choosePeopleListResponse.getMsg());
                        }



                    }
                });



    }


    @OnClick(R.id.back)
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosepeople;
    }
}
