/*
 * Loads a store's service items, marks the ones chosen earlier, and on confirm writes the user's
 * choice into a RoomBean. It then posts that RoomBean on EventBus and closes. initData reads the
 * "id" and "flag" extras and calls getServiceItem, whose success callback builds the
 * ChooseItemAdapter. The confirm branch of OnClick needs that adapter. With flag "normal" it takes
 * only the first selected item with count 1; in every other mode it takes each item whose count is
 * above zero. The "itemnum" extra ("one", "two" or "three") decides which RoomBean list is
 * replaced.
 */
package com.evsavex.yuelai.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.ChooseItemAdapter;
import com.evsavex.yuelai.bean.ItemBean;
import com.evsavex.yuelai.bean.RoomBean;
import com.evsavex.yuelai.bean.ServiceItemBean;
import com.evsavex.yuelai.eventbusbean.ToPrecontactDetailsItemBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ServiceItemResponse;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:主要 统一做选择 服务项目 和其 项目数量
 */

public class ChooseItemActivity extends BaseActivity {


    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;

    @BindView(R.id.tittle)
    TextView tittle;
    /**
     * mId is the store id sent with the request; mFlag chooses between single-choice mode
     * ("normal") and count mode when confirming.
     */
    private String mId;
    private String mFlag;
    /**
     * Stays null until the first successful response, and confirm refuses to go on while it is
     * null.
     */
    private ChooseItemAdapter madapter;

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("服务项目");
        // Tells RecyclerView that its own size does not change with the adapter's contents.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // These extras must be read before getServiceItem runs, because the request sends mId and
        // the adapter is built with mFlag.
        mId = getIntent().getStringExtra("id");
        mFlag = getIntent().getStringExtra("flag");
        getServiceItem();
    }




    private void getServiceItem() {
        Map<String ,String> map = new HashMap<>();
        // The key is spelled "sotreid" because that is what the request sends. A missing "id"
        // extra is put in as null, which HashMap allows.
        map.put("sotreid",mId);
        HttpManager.getInstance().getBeanFromNet_New("getStorePrj.jspx", this,
                map, ServiceItemResponse.class, new OnCallBack<ServiceItemResponse>() {
                    @Override
                    public void onFailed(Exception e, int i) {

                        // Once context is null, the callback does nothing, so no toast or view
                        // update happens.
                        if (context == null) return;

                        // Error codes other than these three fail silently, with no toast.
                        if(i== ErrorCode.IOEXCEPTION||i ==ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if(i==ErrorCode.SERVICEERROR){
                            Toast("服务器连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(ServiceItemResponse serviceItemResponse) {

                        if (context == null) return;

                        if(serviceItemResponse.isSuccess()) {
                            // The "list" extra holds the items chosen before, read back to restore
                            // their counts.
                            List<ItemBean> oldList = (List<ItemBean>) getIntent().getSerializableExtra("list");
                            List<ServiceItemBean> beanList = serviceItemResponse.getData();

                            // For each server item, any earlier item with the same id copies its
                            // count onto it and marks it selected. For example, server id "7" with
                            // earlier count "2" becomes count 2, selected. A count string that is
                            // not a number makes Integer.valueOf throw.
                            if (oldList!=null&&oldList.size()>0) {

                                for (int i = 0, size = beanList.size(); i < size; i++) {

                                    for (int j = 0, sizepre = oldList.size(); j < sizepre; j++) {
                                        if (beanList.get(i).getId().equals(oldList.get(j).getId())) {
                                            beanList.get(i).setCount(Integer.valueOf(oldList.get(j).getCount()));
                                            beanList.get(i).setSelected(true);
                                        }
                                    }

                                }
                            }

                            // The adapter gets mFlag so each row can act in the matching mode.
                            madapter = new ChooseItemAdapter(context, beanList, mFlag);
                            recyclerView.setAdapter(madapter);
                        }else {
                            // Shows the server's own message when the response reports failure.
                            Toast(serviceItemResponse.getMsg());
                        }


                    }
                });



    }


    @OnClick({R.id.back ,R.id.rl_confirm})
    public void OnClick(View v) {


        switch (v.getId()) {
            case R.id.back:
                finish();

                break;

            case R.id.rl_confirm :
                // The adapter is null when no successful response has arrived yet, so there is
                // nothing to confirm.
                if (madapter == null) {
                    Toast("请选择服务项目");
                    return;
                }
                // getAllData returns the adapter's rows, including the selections and counts the
                // user changed.
                List<ServiceItemBean> beanlist = madapter.getAllData();
                List<ServiceItemBean> list = new ArrayList<>();
                // Single-choice mode: the loop stops at the first selected row, so only that row
                // is used.
                if ("normal".equals(mFlag)) {

                    ServiceItemBean serviceItemBean = null;
                    for (int i = 0, size = beanlist.size(); i < size; i++) {

                        if (beanlist.get(i).isSelected()) {
                             serviceItemBean = beanlist.get(i);
                             break;
                        }

                    }
                    if (serviceItemBean == null) {
                        Toast("请选择服务项目");
                        return;
                    } else {

                        // The three branches below differ only in the RoomBean list they fill. An
                        // itemnum that matches none of them leaves the RoomBean unchanged, but the
                        // event is still posted.
                        String itemnum = getIntent().getStringExtra("itemnum");
                        RoomBean roombean = (RoomBean) getIntent().getSerializableExtra("roombean");

                        if ("one".equals(itemnum)) {
                            List<ItemBean> list1 = new ArrayList<>();
                            ItemBean itemBean = new ItemBean();
                            // In single-choice mode the count is always 1.
                            itemBean.setCount("" + 1);
                            itemBean.setName(serviceItemBean.getName());
                            itemBean.setId(serviceItemBean.getId());
                            itemBean.setPrice(serviceItemBean.getPrice());
                            itemBean.setWldesc(serviceItemBean.getWldesc());
                            itemBean.setWlprice(serviceItemBean.getWlprice());

                            list1.add(itemBean);
                            roombean.setList1(list1);
                        } else if ("two".equals(itemnum)) {
                            List<ItemBean> list1 = new ArrayList<>();
                            ItemBean itemBean = new ItemBean();
                            itemBean.setCount("" + 1 );
                            itemBean.setPrice(serviceItemBean.getPrice());

                            itemBean.setName(serviceItemBean.getName());
                            itemBean.setId(serviceItemBean.getId());
                            itemBean.setWldesc(serviceItemBean.getWldesc());
                            itemBean.setWlprice(serviceItemBean.getWlprice());

                            list1.add(itemBean);
                            roombean.setList2(list1);
                        } else if ("three".equals(itemnum)) {
                            List<ItemBean> list1 = new ArrayList<>();
                            ItemBean itemBean = new ItemBean();
                            itemBean.setCount("" + 1 );
                            itemBean.setPrice(serviceItemBean.getPrice());

                            itemBean.setName(serviceItemBean.getName());
                            itemBean.setWldesc(serviceItemBean.getWldesc());
                            itemBean.setWlprice(serviceItemBean.getWlprice());
                            itemBean.setId(serviceItemBean.getId());
                            list1.add(itemBean);
                            roombean.setList3(list1);
                        }

                        ToPrecontactDetailsItemBean itembean = new ToPrecontactDetailsItemBean();
                        itembean.setBean(roombean);
                        itembean.setItemnum(itemnum);
                        // position falls back to -1 when the caller passed no "position" extra.
                        itembean.setPosition(getIntent().getIntExtra("position", -1));
                        EventBus.getDefault().post(itembean);


                    }
                } else {

                   // Count mode: a row counts as chosen when its count is positive. For counts [0,
                   // 2, 1], the second and third rows are collected.
                   for (int i = 0 ,size = beanlist.size() ;i<size ;i++) {

                      if (beanlist.get(i).getCount() > 0) {//count为数量   选中为大于0
                           list.add(beanlist.get(i));
                      }
                   }

                    // If no row has a positive count, the method returns early without finishing,
                    // so the user stays on this screen.
                    if (list.size() == 0) {
                        Toast("请选择服务项目");
                        return;
                    }


                    //将选中的项目 变成 ItemBean 通过EventBus 传递给 预约详情界面
                    RoomBean roombean = (RoomBean) getIntent().getSerializableExtra("roombean");
                    String itemnum = getIntent().getStringExtra("itemnum");
                    if ("one".equals(itemnum)) {
                        List<ItemBean> list1 = new ArrayList<>();
                        for (int i = 0, size = list.size(); i < size; i++) {
                            ItemBean itemBean = new ItemBean();
                            itemBean.setId(list.get(i).getId());
                            itemBean.setName(list.get(i).getName());
                            // The int count is turned into a string because ItemBean stores count
                            // as text. For example, 2 becomes "2".
                            itemBean.setCount("" + list.get(i).getCount());
                            itemBean.setPrice(list.get(i).getPrice());
                            itemBean.setWldesc(list.get(i).getWldesc());
                            itemBean.setWlprice(list.get(i).getWlprice());
                            list1.add(itemBean);
                        }
                        roombean.setList1(list1);
                    } else if ("two".equals(itemnum)) {
                        List<ItemBean> list1 = new ArrayList<>();
                        for (int i = 0, size = list.size(); i < size; i++) {
                            ItemBean itemBean = new ItemBean();
                            itemBean.setId(list.get(i).getId());
                            itemBean.setName(list.get(i).getName());
                            itemBean.setPrice(list.get(i).getPrice());
                            itemBean.setCount("" + list.get(i).getCount());
                            itemBean.setWldesc(list.get(i).getWldesc());
                            itemBean.setWlprice(list.get(i).getWlprice());
                            list1.add(itemBean);
                        }
                        roombean.setList2(list1);
                    } else if ("three".equals(itemnum)) {
                        List<ItemBean> list1 = new ArrayList<>();
                        for (int i = 0, size = list.size(); i < size; i++) {
                            ItemBean itemBean = new ItemBean();
                            itemBean.setId(list.get(i).getId());
                            itemBean.setName(list.get(i).getName());
                            itemBean.setPrice(list.get(i).getPrice());
                            itemBean.setCount("" + list.get(i).getCount());
                            itemBean.setWldesc(list.get(i).getWldesc());
                            itemBean.setWlprice(list.get(i).getWlprice());
                            list1.add(itemBean);
                        }
                        roombean.setList3(list1);
                    }

                    // Carries the updated RoomBean, the slot name and the position, so a
                    // subscriber can tell which entry and slot changed.
                    ToPrecontactDetailsItemBean itembean = new ToPrecontactDetailsItemBean();
                    itembean.setBean(roombean);
                    itembean.setItemnum(itemnum);
                    itembean.setPosition(getIntent().getIntExtra("position", -1));
                    EventBus.getDefault().post(itembean);

                }

                // Reached only after an event has been posted; every early return above skips it.
                finish();



                break;

        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chooseitem;
    }
}
