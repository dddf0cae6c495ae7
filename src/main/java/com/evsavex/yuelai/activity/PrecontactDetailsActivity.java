/*
 * Edits the booking details of a list of rooms shown in a RecyclerView and posts the finished list
 * over EventBus. initData builds the room list from the intent and gives it to
 * PrecontactDetailsAdapter. The adapter's callbacks open the time, service-item and people
 * choosers and pass each one the row position and the RoomBean. Events of the three
 * ToPrecontactDetails types are handled by subscriber methods, which write into the adapter at the
 * given position, so these handlers need madapter to have been created in initData. On confirm,
 * every room is checked for required fields according to mFlag, and the adapter's data is posted
 * as a ToPrecontactActivityDataBean before the screen closes.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.PrecontactDetailsAdapter;
import com.evsavex.yuelai.bean.RoomBean;
import com.evsavex.yuelai.bean.RoomTypeBean;
import com.evsavex.yuelai.eventbusbean.ToPrecontactActivityDataBean;
import com.evsavex.yuelai.eventbusbean.ToPrecontactDetailsItemBean;
import com.evsavex.yuelai.eventbusbean.ToPrecontactDetailsPeopleBean;
import com.evsavex.yuelai.eventbusbean.ToPrecontactDetailsTimeBean;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PrecontactDetailsActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    /**
     * Read from the intent and passed unchanged to every chooser screen.
     */
    private String mId;
    /**
     * The value "seller" relaxes the confirm check so that people ids are not required. The flag
     * is also forwarded to the adapter and to the item and people choosers.
     */
    private String mFlag;
    private PrecontactDetailsAdapter madapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_precontactdetails;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("预约详情");
        recycler_list.setLayoutManager(new LinearLayoutManager(context));
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it already exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this destroyed activity and releases the default
        // bus's reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void getTimeChoose(ToPrecontactDetailsTimeBean bean) {
        // The position carried by the event selects the row to update. It is the same index that
        // chooseTime put into the intent.
        madapter.changeRoomTimeData(bean.getBean(), bean.getPosition());
    }

    @Subscribe
    public void getItemChoose(ToPrecontactDetailsItemBean bean) {
        // itemnum names the service slot that changed: "one", "two", or otherwise the third. The
        // adapter receives it with the new bean.
        madapter.changeServiceItemData(bean.getBean(), bean.getPosition(), bean.getItemnum());
    }

    @Subscribe
    public void getPeopleChoose(ToPrecontactDetailsPeopleBean bean) {
        madapter.changeRoomPeopleData(bean.getBean(), bean.getPosition(), bean.getItemnum());
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");
        mFlag = getIntent().getStringExtra("flag");
        // The RoomTypeBean is read only when no list extra was passed. A caller must therefore
        // supply either "list" or "bean".
        RoomTypeBean mRoomTypeBean = (RoomTypeBean) getIntent().getSerializableExtra("bean");
        List<RoomBean> list = (List<RoomBean>) getIntent().getSerializableExtra("list");
        // Without a saved list, one empty RoomBean is made for each entry of getType(). For
        // example, types {"single","double"} produce two rows that have only their room type set.
        if (list == null) {
            list = new ArrayList<>();
            String[] type = mRoomTypeBean.getType();
            for (int i = 0; i < type.length; i++) {
                RoomBean roomBean = new RoomBean();
                roomBean.setRoomType(type[i]);
                list.add(roomBean);
            }
        }
        madapter = new PrecontactDetailsAdapter(context, mFlag, list, new PrecontactDetailsAdapter.ItemClickListener() {

            @Override
            public void chooseTime(int position, RoomBean bean) {
                Intent intent = new Intent(context, ChooseTimeActivity.class);
                intent.putExtra("roomtype", bean.getRoomType());
                intent.putExtra("id", mId);
                intent.putExtra("position", position);
                intent.putExtra("roombean", bean);
                startActivity(intent);
            }

            @Override
            public void chooseServiceItem(int position, RoomBean bean, String itemnum) {
                Intent intent = new Intent(context, ChooseItemActivity.class);
                intent.putExtra("id", mId);
                intent.putExtra("flag", mFlag);
                intent.putExtra("itemnum", itemnum);
                intent.putExtra("position", position);
                intent.putExtra("roombean", bean);
                // itemnum chooses which of the room's three item lists is sent as the current
                // selection. Any value other than "one" or "two" sends list3, and a null list
                // passes through the cast unchanged.
                if ("one".equals(itemnum)) {
                    intent.putExtra("list", (Serializable) bean.getList1());
                } else if ("two".equals(itemnum)) {
                    intent.putExtra("list", (Serializable) bean.getList2());
                } else {
                    intent.putExtra("list", (Serializable) bean.getList3());
                }

                startActivity(intent);
            }

            @Override
            public void choosePeople(int position, RoomBean bean, String itemnum) {
                Intent intent = new Intent(context, ChoosePeopleActivity.class);
                // All rooms are scanned to gather every occupant id already chosen, including ids
                // in the row being edited. The ids are sent as userIds. The scan stops with a
                // toast when a room is missing its items.
                List<RoomBean> allData = madapter.getAllData();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < allData.size(); i++) {
                    RoomBean roomBean = allData.get(i);
                    if ("single".equals(roomBean.getRoomType())) {
                        // For a single room, the check fails only when a time is set but list1 is
                        // null or empty. A room with no time is passed over.
                        if (!TextUtils.isEmpty(roomBean.getTime()) && (roomBean.getList1() == null || roomBean.getList1().size() == 0)) {
                            Toast("请先选择项目");
                            return;
                        } else {
                            if (!TextUtils.isEmpty(roomBean.getPeople1Id())) {
                                sb.append(roomBean.getPeople1Id()).append(",");
                            }
                        }
                    } else if ("double".equals(roomBean.getRoomType())) {
                        // Double rooms check only the slot being chosen. An itemnum other than
                        // "one" or "two" skips the check for this room.
                        if ("one".equals(itemnum)) {
                            // Because && binds tighter than ||, this check fails when list1 is
                            // null whatever the time is, or when list1 is empty and a time is set.
                            if (roomBean.getList1() == null || roomBean.getList1().size() == 0 && !TextUtils.isEmpty(roomBean.getTime())) {
                                Toast("请先选择项目1");
                                return;
                            }
                        } else if ("two".equals(itemnum)) {
                            if (roomBean.getList2() == null || roomBean.getList2().size() == 0 && !TextUtils.isEmpty(roomBean.getTime())) {
                                Toast("请先选择项目2");
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(roomBean.getPeople1Id())) {
                            sb.append(roomBean.getPeople1Id()).append(",");
                        }
                        if (!TextUtils.isEmpty(roomBean.getPeople2Id())) {
                            sb.append(roomBean.getPeople2Id()).append(",");
                        }
                    } else if ("trible".equals(roomBean.getRoomType())) {
                        // Triple rooms check the list for the chosen slot. The final else covers
                        // any itemnum other than "one" or "two" and checks list3.
                        if ("one".equals(itemnum)) {
                            if (roomBean.getList1() == null || roomBean.getList1().size() == 0 && !TextUtils.isEmpty(roomBean.getTime())) {
                                Toast("请先选择项目1");
                                return;
                            }
                        } else if ("two".equals(itemnum)) {
                            if (roomBean.getList2() == null || roomBean.getList2().size() == 0 && !TextUtils.isEmpty(roomBean.getTime())) {
                                Toast("请先选择项目2");
                                return;
                            }
                        } else {
                            if (roomBean.getList3() == null || roomBean.getList3().size() == 0 && !TextUtils.isEmpty(roomBean.getTime())) {
                                Toast("请先选择项目3");
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(roomBean.getPeople1Id())) {
                            sb.append(roomBean.getPeople1Id()).append(",");
                        }
                        if (!TextUtils.isEmpty(roomBean.getPeople2Id())) {
                            sb.append(roomBean.getPeople2Id()).append(",");
                        }
                        if (!TextUtils.isEmpty(roomBean.getPeople3Id())) {
                            sb.append(roomBean.getPeople3Id()).append(",");
                        }
                    }
                }
                // The trailing comma is removed, so "12,34," becomes "12,34". When no ids were
                // collected, an empty string is sent.
                String userIds = "";
                if (sb.length() > 0) {
                    userIds = sb.substring(0, sb.length() - 1);
                }

                intent.putExtra("id", mId);
                intent.putExtra("flag", mFlag);
                intent.putExtra("itemnum", itemnum);
                intent.putExtra("position", position);
                intent.putExtra("roombean", bean);
                intent.putExtra("userIds", userIds);
                startActivity(intent);
            }

            @Override
            public void toastError(String msg) {
                // Error messages reported by the adapter are shown as a toast here.
                Toast(msg);
            }
        });
        recycler_list.setAdapter(madapter);
    }

    @OnClick({R.id.back, R.id.rl_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_confirm:
                // flag1 is set at the first incomplete room, and break leaves the loop at once, so
                // later rooms are not checked.
                List<RoomBean> allData = madapter.getAllData();
                boolean flag1 = false;
                //验证数据是否完整
                if ("seller".equals(mFlag)) {
                    for (int i = 0; i < allData.size(); i++) {
                        RoomBean bean = allData.get(i);
                        if ("single".equals(bean.getRoomType())) {
                            // A list that is non-null but empty counts as filled in this check.
                            if (TextUtils.isEmpty(bean.getTime()) || bean.getList1() == null) {
                                flag1 = true;
                                break;
                            }
                        } else if ("double".equals(bean.getRoomType())) {
                            if (TextUtils.isEmpty(bean.getTime()) || bean.getList1() == null || bean.getList2() == null) {
                                flag1 = true;
                                break;
                            }
                        } else {
                            if (TextUtils.isEmpty(bean.getTime()) || bean.getList1() == null || bean.getList2() == null || bean.getList3() == null) {
                                flag1 = true;
                                break;
                            }
                        }
                    }
                } else {
                    // Outside seller mode, each slot also needs its people id, so a double room
                    // needs people1Id and people2Id.
                    for (int i = 0; i < allData.size(); i++) {
                        RoomBean bean = allData.get(i);
                        if ("single".equals(bean.getRoomType())) {
                            if (TextUtils.isEmpty(bean.getTime()) || bean.getList1() == null || TextUtils.isEmpty(bean.getPeople1Id())) {
                                flag1 = true;
                                break;
                            }
                        } else if ("double".equals(bean.getRoomType())) {
                            if (TextUtils.isEmpty(bean.getTime()) || bean.getList1() == null || TextUtils.isEmpty(bean.getPeople1Id())
                                    || bean.getList2() == null || TextUtils.isEmpty(bean.getPeople2Id())) {
                                flag1 = true;
                                break;
                            }
                        } else {
                            if (TextUtils.isEmpty(bean.getTime()) || bean.getList1() == null || TextUtils.isEmpty(bean.getPeople1Id())
                                    || bean.getList2() == null || TextUtils.isEmpty(bean.getPeople2Id())
                                    || bean.getList3() == null || TextUtils.isEmpty(bean.getPeople3Id())) {
                                flag1 = true;
                                break;
                            }
                        }
                    }
                }
                if (flag1) {
                    Toast("请将数据填写完整后再提交");
                    return;
                } else {
                    // The list from getAllData is posted to any subscriber of
                    // ToPrecontactActivityDataBean, and then the screen closes.
                    ToPrecontactActivityDataBean bean = new ToPrecontactActivityDataBean();
                    bean.setList(allData);
                    EventBus.getDefault().post(bean);
                    finish();
                }
                break;

        }
    }
}
