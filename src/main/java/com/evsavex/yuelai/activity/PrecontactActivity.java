/*
 * Lets a user pick a people count and room layout, gather per-room details, price them and pay for
 * the booking. initData reads a shop item and a "flag" from the launching Intent, and the
 * people-count dialog fills the room-type grid. The per-room details arrive as a
 * ToPrecontactActivityDataBean event in getData, which prices them and fills the room list.
 * Confirming turns those rooms into JSON and posts them to the order endpoint. On success, PayTask
 * runs on a worker thread and its result comes back through mHandler on the main looper; mFlag
 * decides both the pricing rule and the order type sent.
 */
package com.evsavex.yuelai.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.PrecontactRoomAdapter;
import com.evsavex.yuelai.adapter.PrecontactRoomTypeAdapter;
import com.evsavex.yuelai.bean.ItemBean;
import com.evsavex.yuelai.bean.PayResult;
import com.evsavex.yuelai.bean.PrecontactSubmitBean;
import com.evsavex.yuelai.bean.RoomBean;
import com.evsavex.yuelai.bean.RoomTypeBean;
import com.evsavex.yuelai.bean.ShopItemBean;
import com.evsavex.yuelai.eventbusbean.ToPrecontactActivityDataBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ServiceSubmitResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.ScrollListView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Booking screen. mlist_data is state shared by the event handler, the details launcher and the
 * submit step, and every people-count choice resets it to null, so a room list built for an old
 * count can't be confirmed.
 */
public class PrecontactActivity extends BaseActivity {


    /**
     * Marks the Message that carries the PayTask result from the pay thread to mHandler;
     * handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.tittle)
    TextView tittle;

    @BindView(R.id.recycler_list_roomtype)
    RecyclerView recycler_list_roomtype;

    @BindView(R.id.lv_room)
    ScrollListView lv_room;

    @BindView(R.id.tv_single_trible)
    TextView tv_single_trible;
    @BindView(R.id.tv_single2_double)
    TextView tv_single2_double;
    @BindView(R.id.tv_double2)
    TextView tv_double2;

    @BindView(R.id.num_people)
    TextView num_people;

    /**
     * Shows the total with the unit appended; tv_pay_money shows the same amount as a bare number.
     */
    @BindView(R.id.total_money)
    TextView total_money;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;

    /**
     * Rebuilt by every showNumberDialog call; the option listeners dismiss whichever instance was
     * created last.
     */
    private Dialog dialog;
    /**
     * Shop item from the Intent extra "bean"; its id is sent as storeId, and on the seller path
     * its oneprice, twoprice and threeprice are the room charges.
     */
    private ShopItemBean mbean;
    private String mId;
    /**
     * Only the exact string "seller" selects merchant pricing and order type "4"; null or any
     * other value takes the technician path with type "3". The flag is also forwarded to the
     * details screen and to PrecontactRoomAdapter.
     */
    private String mFlag;//seller

    /**
     * Null until a people count is picked, and the details click reads null as "no count chosen
     * yet".
     */
    private PrecontactRoomTypeAdapter madapter;
    /**
     * Rooms received in getData; null until an event arrives, and set back to null by each
     * people-count choice.
     */
    private List<RoomBean> mlist_data;

    private String roomType;//页面上方房间类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_precontact;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("预约");
        // Lays the room-type options out three per row.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recycler_list_roomtype.setLayoutManager(manager);


        // The isRegistered guard keeps a repeated initView call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to a destroyed activity and drops its
        // reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //接收已选的预约数据,并计算总价
    @Subscribe
    public void getData(ToPrecontactActivityDataBean bean) {
        // Replaces mlist_data with the event's rooms, writes each room's charge into it and sums
        // one BigDecimal total. On the non-seller path the room charge is blank and each item adds
        // getPrice × count. On the seller path the shop's one-, two- or three-person price is
        // added, plus getWlprice × count per item. Example, seller, one "double" room, twoprice
        // "100", list1 one item wlprice 30 count 2, list2 one item wlprice 20 count 1: 100 + 60 +
        // 20 = 180, shown as "180元". Needs mFlag and, for sellers, mbean set before the event.
        mlist_data = bean.getList();
        BigDecimal money = new BigDecimal(0);

        // Technician path: mbean is not read here, so each room's stored charge is an empty
        // string.
        if (!"seller".equals(mFlag)) {//技师

            for (int i = 0, size = mlist_data.size(); i < size; i++) {
                RoomBean rbean = mlist_data.get(i);
                if ("single".equals(rbean.getRoomType())) {//单人房
                    mlist_data.get(i).setRoom_money("");
                    money = money.add(new BigDecimal("0"));

                    // A single room sums only the first occupant's items.
                    List<ItemBean> ll = rbean.getList1();
                    for (int j = 0, size1 = ll.size(); j < size1; j++) {
                        money = money.add(new BigDecimal(ll.get(j).getPrice()).multiply(new BigDecimal(ll.get(j).getCount())));
                    }
                } else if ("double".equals(rbean.getRoomType())) {//双人房
                    mlist_data.get(i).setRoom_money("");
                    money = money.add(new BigDecimal("0"));

                    // A double room sums the first and second occupants' item lists.
                    List<ItemBean> ll1 = rbean.getList1();
                    for (int j = 0, size1 = ll1.size(); j < size1; j++) {
                        money = money.add(new BigDecimal(ll1.get(j).getPrice()).multiply(new BigDecimal(ll1.get(j).getCount())));
                    }
                    List<ItemBean> ll2 = rbean.getList2();
                    for (int j = 0, size1 = ll2.size(); j < size1; j++) {
                        money = money.add(new BigDecimal(ll2.get(j).getPrice()).multiply(new BigDecimal(ll2.get(j).getCount())));
                    }
                } else {//三人房
                    mlist_data.get(i).setRoom_money("");
                    money = money.add(new BigDecimal("0"));

                    List<ItemBean> ll1 = rbean.getList1();
                    for (int j = 0, size1 = ll1.size(); j < size1; j++) {
                        money = money.add(new BigDecimal(ll1.get(j).getPrice()).multiply(new BigDecimal(ll1.get(j).getCount())));
                    }
                    List<ItemBean> ll2 = rbean.getList2();
                    for (int j = 0, size1 = ll2.size(); j < size1; j++) {
                        money = money.add(new BigDecimal(ll2.get(j).getPrice()).multiply(new BigDecimal(ll2.get(j).getCount())));
                    }
                    List<ItemBean> ll3 = rbean.getList3();
                    for (int j = 0, size1 = ll3.size(); j < size1; j++) {
                        money = money.add(new BigDecimal(ll3.get(j).getPrice()).multiply(new BigDecimal(ll3.get(j).getCount())));
                    }
                }

            }
        } else {//商家
            // Seller path: the shop price strings and item prices must parse as numbers, or the
            // BigDecimal constructor throws NumberFormatException.
            for (int i = 0, size = mlist_data.size(); i < size; i++) {
                RoomBean rbean = mlist_data.get(i);
                if ("single".equals(rbean.getRoomType())) {//单人房
                    // The charge is stored on the RoomBean itself, so the same list handed to the
                    // adapter and later to the details screen carries it.
                    mlist_data.get(i).setRoom_money(mbean.getOneprice());
                    money = money.add(new BigDecimal(mbean.getOneprice()));
                    List<ItemBean> ll = rbean.getList1();
                    for (int j = 0, size1 = ll.size(); j < size1; j++) {
                        money = money.add(new BigDecimal(ll.get(j).getWlprice()).multiply(new BigDecimal(ll.get(j).getCount())));
                    }
                } else if ("double".equals(rbean.getRoomType())) {//双人房
                    mlist_data.get(i).setRoom_money(mbean.getTwoprice());
                    money = money.add(new BigDecimal(mbean.getTwoprice()));

                    List<ItemBean> ll1 = rbean.getList1();
                    for (int j = 0, size1 = ll1.size(); j < size1; j++) {
                        money = money.add(new BigDecimal(ll1.get(j).getWlprice()).multiply(new BigDecimal(ll1.get(j).getCount())));
                    }
                    List<ItemBean> ll2 = rbean.getList2();
                    for (int j = 0, size1 = ll2.size(); j < size1; j++) {
                        money = money.add(new BigDecimal(ll2.get(j).getWlprice()).multiply(new BigDecimal(ll2.get(j).getCount())));
                    }
                } else {//三人房

                    mlist_data.get(i).setRoom_money(mbean.getThreeprice());
                    money = money.add(new BigDecimal(mbean.getThreeprice()));

                    List<ItemBean> ll1 = rbean.getList1();
                    for (int j = 0, size1 = ll1.size(); j < size1; j++) {
                        money = money.add(new BigDecimal(ll1.get(j).getWlprice()).multiply(new BigDecimal(ll1.get(j).getCount())));
                    }
                    List<ItemBean> ll2 = rbean.getList2();
                    for (int j = 0, size1 = ll2.size(); j < size1; j++) {
                        money = money.add(new BigDecimal(ll2.get(j).getWlprice()).multiply(new BigDecimal(ll2.get(j).getCount())));
                    }
                    List<ItemBean> ll3 = rbean.getList3();
                    for (int j = 0, size1 = ll3.size(); j < size1; j++) {
                        money = money.add(new BigDecimal(ll3.get(j).getWlprice()).multiply(new BigDecimal(ll3.get(j).getCount())));
                    }
                }
            }
        }

        total_money.setText(money.toString() + "元");
        tv_pay_money.setText(money.toString());

        // A new adapter on every event, so the list always shows the latest rooms; mFlag is passed
        // along with them.
        lv_room.setAdapter(new PrecontactRoomAdapter(context, mlist_data, mFlag));
    }

    @Override
    protected void initData() {
        // Requires a ShopItemBean under "bean", or mbean.getId() throws NullPointerException. A
        // missing flag leaves mFlag null, which means the technician path.
        mbean = (ShopItemBean) getIntent().getSerializableExtra("bean");
        mId = mbean.getId();
        mFlag = getIntent().getStringExtra("flag");
    }

    @OnClick({R.id.back, R.id.tv_single_trible,
            R.id.tv_single2_double, R.id.tv_double2, R.id.rl_choose_people_num, R.id.rl_precontact_details,
            R.id.rl_confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The three layout buttons act like a radio group: after any of them is tapped,
            // exactly that one is selected.
            case R.id.tv_single_trible:
                tv_single_trible.setSelected(true);
                tv_single2_double.setSelected(false);
                tv_double2.setSelected(false);
                break;
            case R.id.tv_single2_double:
                tv_single_trible.setSelected(false);
                tv_single2_double.setSelected(true);
                tv_double2.setSelected(false);
                break;
            case R.id.tv_double2:
                tv_single_trible.setSelected(false);
                tv_single2_double.setSelected(false);
                tv_double2.setSelected(true);
                break;
            case R.id.rl_choose_people_num:
                showNumberDialog();//选人数
                break;
            case R.id.rl_precontact_details:
                // Only a people-count option creates madapter, so null here means no count has
                // been picked.
                if (madapter == null) {
                    Toast("请选择人数");
                } else {
                    List<RoomTypeBean> thelist = madapter.getAllData();
                    RoomTypeBean rbean = null;
                    // Takes the first room type whose isSelected is true; if none is selected, the
                    // user is asked to choose a room.
                    for (int i = 0; i < thelist.size(); i++) {
                        if (thelist.get(i).isSelected()) {
                            rbean = thelist.get(i);
                            break;
                        }
                    }
                    if (rbean == null) {
                        Toast("请选择房间");
                    } else {
                        // The details screen receives the store id, the flag, the chosen
                        // RoomTypeBean and the current room list.
                        Intent intent = new Intent(context, PrecontactDetailsActivity.class);
                        intent.putExtra("id", mId);
                        intent.putExtra("flag", mFlag);
                        intent.putExtra("bean", rbean);
                        // The list may be null if no details event has arrived since the last
                        // count choice.
                        intent.putExtra("list", (Serializable) mlist_data);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_confirm:
                // Confirm needs at least one room from getData; null covers both "never received"
                // and "cleared by a new people count".
                if (mlist_data == null || mlist_data.size() == 0) {
                    Toast("请选择预约详情");
                } else {
                    submitInfo();//对结果进行确认
                }
                break;
        }
    }

    //展示房间人数选择框
    private void showNumberDialog() {
        // Builds a bottom dialog with four people-count buttons. Each one installs a new room-type
        // adapter whose entries list one type string per room in that layout, shows the count and
        // clears mlist_data. Example: 4 people offers ["trible","single"], ["double","double"] and
        // ["single","single","double"], that is two, two and three rooms.
        View view = getLayoutInflater().inflate(R.layout.dialog_choosepeople_number, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button p1 = (Button) view.findViewById(R.id.bt1);
        Button p2 = (Button) view.findViewById(R.id.bt2);
        Button p3 = (Button) view.findViewById(R.id.bt3);
        Button p4 = (Button) view.findViewById(R.id.bt4);
        p1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<RoomTypeBean> list = new ArrayList<>();
                RoomTypeBean roomTypeBean = new RoomTypeBean();
                roomTypeBean.setName("单人房");
                roomTypeBean.setType(new String[]{"single"});
                list.add(roomTypeBean);
                recycler_list_roomtype.setAdapter(madapter = new PrecontactRoomTypeAdapter(context, list));

                num_people.setText("1人");
                // Dropping the room list forces details to be redone for the new count before
                // confirm succeeds.
                mlist_data = null;
                dialog.dismiss();
            }
        });

        p2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<RoomTypeBean> list = new ArrayList<>();
                RoomTypeBean roomTypeBean = new RoomTypeBean();
                roomTypeBean.setName("单人房*2");
                // Two people offers either two single rooms or one double room.
                roomTypeBean.setType(new String[]{"single", "single"});
                list.add(roomTypeBean);

                roomTypeBean = new RoomTypeBean();
                roomTypeBean.setName("双人房");
                roomTypeBean.setType(new String[]{"double"});
                list.add(roomTypeBean);
                recycler_list_roomtype.setAdapter(madapter = new PrecontactRoomTypeAdapter(context, list));

                num_people.setText("2人");
                mlist_data = null;
                dialog.dismiss();
            }
        });

        p3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<RoomTypeBean> list = new ArrayList<>();
                RoomTypeBean roomTypeBean = new RoomTypeBean();
                roomTypeBean.setName(" 双人+单人");
                // Three people offers a double plus a single, or one three-person room typed
                // "trible".
                roomTypeBean.setType(new String[]{"double", "single"});
                list.add(roomTypeBean);

                roomTypeBean = new RoomTypeBean();
                roomTypeBean.setName("三人房");
                roomTypeBean.setType(new String[]{"trible"});
                list.add(roomTypeBean);
                recycler_list_roomtype.setAdapter(madapter = new PrecontactRoomTypeAdapter(context, list));

                num_people.setText("3人");
                mlist_data = null;
                dialog.dismiss();
            }
        });

        p4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<RoomTypeBean> list = new ArrayList<>();
                RoomTypeBean roomTypeBean = new RoomTypeBean();
                roomTypeBean.setName(" 三人+单人");
                roomTypeBean.setType(new String[]{"trible", "single"});
                list.add(roomTypeBean);

                roomTypeBean = new RoomTypeBean();
                roomTypeBean.setName("双人房*2");
                roomTypeBean.setType(new String[]{"double", "double"});
                list.add(roomTypeBean);

                roomTypeBean = new RoomTypeBean();
                roomTypeBean.setName("单人*2+双人");
                roomTypeBean.setType(new String[]{"single", "single", "double"});
                list.add(roomTypeBean);
                recycler_list_roomtype.setAdapter(madapter = new PrecontactRoomTypeAdapter(context, list));

                num_people.setText("4人");
                mlist_data = null;
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // A y equal to the display height, with x = 0, pushes the window to the bottom edge.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // Tapping outside closes the dialog and leaves the count, the adapter and mlist_data
        // unchanged.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //提交预约信息
    private void submitInfo() {
        // Builds and sends the order. Each room becomes one PrecontactSubmitBean with a date, a
        // time and a roomtype code ("1" single, "2" double, "3" for anything else). It also gets
        // one ProjectInfo per occupant, pairing people1Id..people3Id with list1..list3 as (project
        // id, count) entries. Gson turns the list into JSON, PubFunction.replaceSingleMark
        // processes it, and it is posted as "orderinfo" with storeId, memberId and type to
        // reserveOrder.jspx.
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", mId);//商户ID
        // Sent as a string built from the stored int, e.g. 42 becomes "42".
        int id = SystemParams.getInstance().getInt(ConstantKey.USER_ID);
        map.put("memberId", "" + id);//用户ID

        if ("seller".equals(mFlag)) {
            map.put("type", "4");//3技师，4商家
        } else {
            map.put("type", "3");//3技师，4商家
        }

        List<PrecontactSubmitBean> list = new ArrayList<>();

        for (int i = 0, size = mlist_data.size(); i < size; i++) {
            RoomBean rbean = mlist_data.get(i);
            PrecontactSubmitBean pbean = new PrecontactSubmitBean();
            String time = rbean.getTime();
            // Expects time as a date part and a time part separated by a space; with no space,
            // split[1] throws ArrayIndexOutOfBoundsException.
            String[] split = time.split(" ");
            pbean.setDate(split[0]);
            pbean.setTime(split[1]);

            if ("single".equals(rbean.getRoomType())) {//单人
                pbean.setRoomtype("1");
                List<ItemBean> rlist = rbean.getList1();//所有项目
                List<PrecontactSubmitBean.ProjectInfo> thelist = new ArrayList<>();
                PrecontactSubmitBean.ProjectInfo info = new PrecontactSubmitBean.ProjectInfo();
                info.setUserid(rbean.getPeople1Id());
                List<PrecontactSubmitBean.Project> projectlist = new ArrayList<>();
                for (int j = 0, size1 = rlist.size(); j < size1; j++) {
                    PrecontactSubmitBean.Project project = new PrecontactSubmitBean.Project();
                    project.setProjectid(rlist.get(j).getId());
                    project.setNum(rlist.get(j).getCount());
                    projectlist.add(project);
                }
                info.setProjectinfo(projectlist);
                thelist.add(info);
                pbean.setProject(thelist);
            } else if ("double".equals(rbean.getRoomType())) {
                // A double room sends two ProjectInfo entries, in the order first occupant then
                // second.
                pbean.setRoomtype("2");
                List<PrecontactSubmitBean.ProjectInfo> thelist = new ArrayList<>();
                List<ItemBean> rlist1 = rbean.getList1();//第一个人的项目
                PrecontactSubmitBean.ProjectInfo info1 = new PrecontactSubmitBean.ProjectInfo();
                info1.setUserid(rbean.getPeople1Id());
                List<PrecontactSubmitBean.Project> projectlist = new ArrayList<>();
                for (int j = 0, size1 = rlist1.size(); j < size1; j++) {
                    PrecontactSubmitBean.Project project = new PrecontactSubmitBean.Project();
                    project.setProjectid(rlist1.get(j).getId());
                    project.setNum(rlist1.get(j).getCount());
                    projectlist.add(project);
                }
                info1.setProjectinfo(projectlist);
                thelist.add(info1);

                List<ItemBean> rlist2 = rbean.getList2();//第二个人的项目
                PrecontactSubmitBean.ProjectInfo info2 = new PrecontactSubmitBean.ProjectInfo();
                info2.setUserid(rbean.getPeople2Id());
                List<PrecontactSubmitBean.Project> projectlist2 = new ArrayList<>();
                for (int j = 0, size2 = rlist2.size(); j < size2; j++) {
                    PrecontactSubmitBean.Project project = new PrecontactSubmitBean.Project();
                    project.setProjectid(rlist2.get(j).getId());
                    project.setNum(rlist2.get(j).getCount());
                    projectlist2.add(project);
                }
                info2.setProjectinfo(projectlist2);
                thelist.add(info2);
                pbean.setProject(thelist);
            } else {
                // Any room type other than single or double is sent as code "3" with three
                // occupants.
                pbean.setRoomtype("3");
                List<PrecontactSubmitBean.ProjectInfo> thelist = new ArrayList<>();

                List<ItemBean> rlist1 = rbean.getList1();//第一个人的项目
                PrecontactSubmitBean.ProjectInfo info1 = new PrecontactSubmitBean.ProjectInfo();
                info1.setUserid(rbean.getPeople1Id());
                List<PrecontactSubmitBean.Project> projectlist = new ArrayList<>();
                for (int j = 0, size1 = rlist1.size(); j < size1; j++) {
                    PrecontactSubmitBean.Project project = new PrecontactSubmitBean.Project();
                    project.setProjectid(rlist1.get(j).getId());
                    project.setNum(rlist1.get(j).getCount());
                    projectlist.add(project);
                }
                info1.setProjectinfo(projectlist);
                thelist.add(info1);

                List<ItemBean> rlist2 = rbean.getList2();//第二个人的项目
                PrecontactSubmitBean.ProjectInfo info2 = new PrecontactSubmitBean.ProjectInfo();
                info2.setUserid(rbean.getPeople2Id());
                List<PrecontactSubmitBean.Project> projectlist2 = new ArrayList<>();
                for (int j = 0, size2 = rlist2.size(); j < size2; j++) {
                    PrecontactSubmitBean.Project project = new PrecontactSubmitBean.Project();
                    project.setProjectid(rlist2.get(j).getId());
                    project.setNum(rlist2.get(j).getCount());
                    projectlist2.add(project);
                }
                info2.setProjectinfo(projectlist2);
                thelist.add(info2);

                List<ItemBean> rlist3 = rbean.getList3();//第三个人的项目
                PrecontactSubmitBean.ProjectInfo info3 = new PrecontactSubmitBean.ProjectInfo();
                info3.setUserid(rbean.getPeople3Id());
                List<PrecontactSubmitBean.Project> projectlist3 = new ArrayList<>();
                for (int j = 0, size2 = rlist3.size(); j < size2; j++) {
                    PrecontactSubmitBean.Project project = new PrecontactSubmitBean.Project();
                    project.setProjectid(rlist3.get(j).getId());
                    project.setNum(rlist3.get(j).getCount());
                    projectlist3.add(project);
                }
                info3.setProjectinfo(projectlist3);
                thelist.add(info3);
                pbean.setProject(thelist);
            }
            list.add(pbean);
        }

        String resultStr = new Gson().toJson(list);
        String str = PubFunction.replaceSingleMark(resultStr);
        map.put("orderinfo", str);//预约信息

        Log.i("httpback", str);

        // Both callbacks dismiss the loader, but only after their context null check passes.
        showLoading();
        HttpManager.getInstance().getBeanFromNet("reserveOrder.jspx", PrecontactActivity.this, map, ServiceSubmitResponse.class, new OnCallBack<ServiceSubmitResponse>() {
            @Override
            public void onSuccess(final ServiceSubmitResponse serviceSubmitResponse) {
                // Returns before dismissing the loader when context is null.
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (serviceSubmitResponse.isSuccess()) {
                    // payV2 blocks until the payment flow ends, so it runs on its own thread; the
                    // response's getRSA2 value is the order string passed to it.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PrecontactActivity.this);
                            Map<String, String> result = alipay.payV2(serviceSubmitResponse.getRSA2(), true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // The result map is handed to mHandler so the Toast and finish that
                            // follow run on the main looper, not on this worker thread.
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    Toast(serviceSubmitResponse.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                // Error codes other than these three show no message, and the user gets no
                // feedback.
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }
        });
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread posts to
     * it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    // Only resultStatus decides the outcome. "9000" is treated as paid: a toast
                    // shows and the screen closes. Any other status shows a failure toast and
                    // leaves the screen open.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast("支付成功");
                        finish();
                    } else {
                        Toast.makeText(context,"支付失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
