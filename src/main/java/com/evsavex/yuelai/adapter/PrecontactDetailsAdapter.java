/*
 * Shows a list of rooms in a RecyclerView, using a one-, two- or three-slot row layout chosen from
 * each room's type string, where each slot holds a set of service items and a person. Clicks on a
 * row's time, item or person pickers are forwarded to an ItemClickListener, which is expected to
 * show its chooser and then call back changeRoomTimeData, changeServiceItemData or
 * changeRoomPeopleData with the result. Those methods edit the shared room list in place and
 * refresh only the touched row through notifyItemChanged, which makes onBindViewHolder redraw it
 * from the list. Choosing a time clears all slots of the room, choosing items clears that slot's
 * person, and the person pickers refuse to open until a time is set.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ItemBean;
import com.evsavex.yuelai.bean.RoomBean;

import java.util.List;

/**
 * Rows are typed RecyclerView.ViewHolder so that three holder classes can share one adapter;
 * getItemViewType and the casts in onBindViewHolder keep each holder paired with its layout.
 */
public class PrecontactDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference: edits made here are visible to the caller through
     * getAllData, and changes the caller makes need a notify call to appear on screen.
     */
    private List<RoomBean> mlist;
    private Context mcontext;
    /**
     * Used without a null check in every click handler, so a listener must be supplied.
     */
    private ItemClickListener mlistener;
    /**
     * Row kinds returned by getItemViewType: room type "single" gives 1, "double" gives 2, and
     * anything else gives 3.
     */
    private static final int VIEW_TYPE_SINGLE = 1;
    private static final int VIEW_TYPE_DOUBLE = 2;
    private static final int VIEW_TYPE_TRIBLE = 3;
    /**
     * When this equals "seller", every person picker is hidden and only time and service items can
     * be chosen.
     */
    private String mFlag;

    public PrecontactDetailsAdapter(Context context, String flag, List<RoomBean> list, ItemClickListener listener) {
        this.mcontext = context;
        this.mlist = list;
        this.mlistener = listener;
        this.mFlag = flag;
    }

    /**
     * 设置时间
     */
    public void changeRoomTimeData(RoomBean data, int position) {
        // The loop only matches an index inside the list, so a position below 0 or at or past the
        // size changes nothing and sends no notification. For a valid position it sets the new
        // time, then nulls all three people and all three service lists, so choices made for the
        // previous time do not carry over; e.g. a double room with items and people in both slots
        // is left with just the new time.
        for (int i = 0; i < mlist.size(); i++) {
            if (i == position) {
                mlist.get(i).setTime(data.getTime());
                // Writes the room's own type back to itself, so the row kind and thus its layout
                // stay the same.
                mlist.get(i).setRoomType(mlist.get(i).getRoomType());
                mlist.get(i).setPeople1Id(null);
                mlist.get(i).setPeople1(null);
                mlist.get(i).setPeople2Id(null);
                mlist.get(i).setPeople2(null);
                mlist.get(i).setPeople3Id(null);
                mlist.get(i).setPeople3(null);
                mlist.get(i).setList1(null);
                mlist.get(i).setList2(null);
                mlist.get(i).setList3(null);
                // Only the changed row is refreshed; break ends the loop because a position
                // matches at most once.
                notifyItemChanged(position);
                break;
            }
        }
    }

    /**
     * 设置指定房间的服务人员
     */
    public void changeRoomPeopleData(RoomBean data, int position, String index) {
        // Copies one slot's person name and id from data into the room at position. Out-of-range
        // positions are ignored. The branch is picked from data's room type, not from the stored
        // room, and that type must be non-null because equals is called on it. The index selects
        // the slot: "one" and "two" for a double room, also "three" for a triple; a single room
        // always writes slot 1 and ignores index. An index that matches no slot writes nothing,
        // yet the row is still refreshed.
        for (int i = 0; i < mlist.size(); i++) {
            if (i == position) {
                if (data.getRoomType().equals("single")) {//1人
                    mlist.get(i).setPeople1(data.getPeople1());
                    mlist.get(i).setPeople1Id(data.getPeople1Id());
                } else if (data.getRoomType().equals("double")) {//2人
                    if ("one".equals(index)) {
                        mlist.get(i).setPeople1(data.getPeople1());
                        mlist.get(i).setPeople1Id(data.getPeople1Id());
                    } else if ("two".equals(index)) {
                        mlist.get(i).setPeople2(data.getPeople2());
                        mlist.get(i).setPeople2Id(data.getPeople2Id());
                    }
                } else if (data.getRoomType().equals("trible")) {//3人
                    if ("one".equals(index)) {
                        mlist.get(i).setPeople1(data.getPeople1());
                        mlist.get(i).setPeople1Id(data.getPeople1Id());
                    } else if ("two".equals(index)) {
                        mlist.get(i).setPeople2(data.getPeople2());
                        mlist.get(i).setPeople2Id(data.getPeople2Id());
                    } else if ("three".equals(index)) {
                        mlist.get(i).setPeople3(data.getPeople3());
                        mlist.get(i).setPeople3Id(data.getPeople3Id());
                    }
                }
                notifyItemChanged(position);
                break;
            }
        }
    }

    /**
     * 设置指定房间的服务项目
     */
    public void changeServiceItemData(RoomBean data, int position, String index) {
        // Replaces one slot's service list with the list from data and blanks that slot's person
        // name and id to empty strings, so a person must be chosen again for the new items. Slot
        // selection follows data's room type and the index exactly as in changeRoomPeopleData, and
        // positions outside the list are ignored. Unlike changeRoomTimeData, which uses null, the
        // person fields end up as empty strings here; both display as empty text.
        for (int i = 0; i < mlist.size(); i++) {
            if (i == position) {
                if (data.getRoomType().equals("single")) {//1人
                    mlist.get(i).setList1(data.getList1());
                    mlist.get(i).setPeople1("");
                    mlist.get(i).setPeople1Id("");
                } else if (data.getRoomType().equals("double")) {//2人
                    if ("one".equals(index)) {
                        mlist.get(i).setPeople1("");
                        mlist.get(i).setPeople1Id("");
                        mlist.get(i).setList1(data.getList1());
                    } else if ("two".equals(index)) {
                        mlist.get(i).setPeople2("");
                        mlist.get(i).setPeople2Id("");
                        mlist.get(i).setList2(data.getList2());
                    }
                } else if (data.getRoomType().equals("trible")) {//3人
                    if ("one".equals(index)) {
                        mlist.get(i).setPeople1("");
                        mlist.get(i).setPeople1Id("");
                        mlist.get(i).setList1(data.getList1());
                    } else if ("two".equals(index)) {
                        mlist.get(i).setPeople2("");
                        mlist.get(i).setPeople2Id("");
                        mlist.get(i).setList2(data.getList2());
                    } else if ("three".equals(index)) {
                        mlist.get(i).setPeople3("");
                        mlist.get(i).setPeople3Id("");
                        mlist.get(i).setList3(data.getList3());
                    }
                }
                notifyItemChanged(position);
                break;
            }
        }
    }

    /**
     * Callbacks from row clicks. position is the adapter position captured at bind time, data is
     * the live room object from the list, and index names the slot as "one", "two" or "three".
     */
    public interface ItemClickListener {
        void choosePeople(int position, RoomBean data, String index);

        void chooseServiceItem(int position, RoomBean data, String index);

        void chooseTime(int position, RoomBean data);

        void toastError(String msg);
    }

    /**
     * Returns the adapter's own list, not a copy, including every edit made by the change methods.
     */
    public List<RoomBean> getAllData() {
        return mlist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // holder stays null only for a viewType outside 1 to 3, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_SINGLE:
                // Inflated against viewGroup with attachToRoot false so the parent's layout params
                // apply while RecyclerView still attaches the row itself.
                View singleView = LayoutInflater.from(mcontext).inflate(R.layout.item_room_single, viewGroup, false);
                holder = new ViewHolder_Single(singleView);
                break;
            case VIEW_TYPE_DOUBLE:
                View doubleView = LayoutInflater.from(mcontext).inflate(R.layout.item_room_double, viewGroup, false);
                holder = new ViewHolder_Double(doubleView);
                break;
            case VIEW_TYPE_TRIBLE:
                View tribleView = LayoutInflater.from(mcontext).inflate(R.layout.item_room_trible, viewGroup, false);
                holder = new ViewHolder_Trible(tribleView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Recomputed from the same position, so the cast below matches the holder class built in
        // onCreateViewHolder for this view type.
        int viewType = getItemViewType(i);
        switch (viewType) {
            case VIEW_TYPE_SINGLE:
                // Visibility is set in both branches because a recycled holder keeps whatever
                // state its previous bind left.
                if ("seller".equals(mFlag)) {
                    ((ViewHolder_Single) viewHolder).rl_choosepeople.setVisibility(View.GONE);
                } else {
                    ((ViewHolder_Single) viewHolder).rl_choosepeople.setVisibility(View.VISIBLE);
                }
                ViewHolder_Single viewHolder_single = (ViewHolder_Single) viewHolder;
                viewHolder_single.tv_time.setText(mlist.get(i).getTime());
                // Service items are shown as name, "x", count, then a space for each item; e.g.
                // items A with count 2 and B with count 1 give "Ax2 Bx1 ". A null or empty list
                // shows empty text so a recycled row does not keep old items.
                List<ItemBean> list1 = mlist.get(i).getList1();
                if (list1 != null && list1.size() > 0) {
                    StringBuilder service_item = new StringBuilder();
                    for (int j = 0, size = list1.size(); j < size; j++) {
                        service_item.append(list1.get(j).getName());
                        service_item.append("x");
                        service_item.append(list1.get(j).getCount());
                        service_item.append(" ");
                    }
                    viewHolder_single.service_item.setText(service_item.toString());
                } else {
                    viewHolder_single.service_item.setText("");
                }
                // After a time change the person is null, which shows as empty text.
                viewHolder_single.service_people.setText(mlist.get(i).getPeople1());
                // Each click handler captures i from this bind and reads the room from the list at
                // click time, so it sees edits made after binding.
                viewHolder_single.rl_choosetime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.chooseTime(i, mlist.get(i));
                    }
                });

                viewHolder_single.rl_chooseitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.chooseServiceItem(i, mlist.get(i), "one");
                    }
                });

                viewHolder_single.rl_choosepeople.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A person can be picked only after a time is chosen; an empty or null
                        // time sends an error message to the listener instead.
                        if (TextUtils.isEmpty(mlist.get(i).getTime())) {
                            mlistener.toastError("请先选择时间");
                        } else {
                            mlistener.choosePeople(i, mlist.get(i), "one");
                        }
                    }
                });
                break;

            case VIEW_TYPE_DOUBLE:
                if ("seller".equals(mFlag)) {
                    ((ViewHolder_Double) viewHolder).rl_choosepeople1.setVisibility(View.GONE);
                    ((ViewHolder_Double) viewHolder).rl_choosepeople2.setVisibility(View.GONE);
                } else {
                    ((ViewHolder_Double) viewHolder).rl_choosepeople1.setVisibility(View.VISIBLE);
                    ((ViewHolder_Double) viewHolder).rl_choosepeople2.setVisibility(View.VISIBLE);
                }
                ViewHolder_Double viewHolder_double = (ViewHolder_Double) viewHolder;
                viewHolder_double.tv_time.setText(mlist.get(i).getTime());


                // In the double layout slot 1 shows list1 and slot 2 shows list2, using the same
                // item text format as the single row.
                List<ItemBean> list2 = mlist.get(i).getList1();
                if (list2 != null && list2.size() > 0) {
                    StringBuilder service_item = new StringBuilder();
                    for (int j = 0, size = list2.size(); j < size; j++) {
                        service_item.append(list2.get(j).getName());
                        service_item.append("x");
                        service_item.append(list2.get(j).getCount());
                        service_item.append(" ");
                    }
                    viewHolder_double.service_item1.setText(service_item.toString());
                } else {
                    viewHolder_double.service_item1.setText("");
                }
                List<ItemBean> list3 = mlist.get(i).getList2();
                if (list3 != null && list3.size() > 0) {
                    StringBuilder service_item = new StringBuilder();
                    for (int j = 0, size = list3.size(); j < size; j++) {
                        service_item.append(list3.get(j).getName());
                        service_item.append("x");
                        service_item.append(list3.get(j).getCount());
                        service_item.append(" ");
                    }
                    viewHolder_double.service_item2.setText(service_item.toString());
                } else {
                    viewHolder_double.service_item2.setText("");
                }
                // Person names come straight from the room; an unset slot shows empty text.
                viewHolder_double.service_people1.setText(mlist.get(i).getPeople1());
                viewHolder_double.service_people2.setText(mlist.get(i).getPeople2());
                viewHolder_double.rl_choosetime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.chooseTime(i, mlist.get(i));
                    }
                });

                // Item pickers need no time first; only the person pickers check for one.
                viewHolder_double.rl_chooseitem1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.chooseServiceItem(i, mlist.get(i), "one");
                    }
                });

                // Each slot's person picker passes its own index, so the listener's later
                // changeRoomPeopleData call updates the matching slot.
                viewHolder_double.rl_choosepeople1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(mlist.get(i).getTime())) {
                            mlistener.toastError("请先选择时间");
                        } else {
                            mlistener.choosePeople(i, mlist.get(i), "one");
                        }
                    }
                });

                viewHolder_double.rl_chooseitem2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.chooseServiceItem(i, mlist.get(i), "two");
                    }
                });

                viewHolder_double.rl_choosepeople2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(mlist.get(i).getTime())) {
                            mlistener.toastError("请先选择时间");
                        } else {
                            mlistener.choosePeople(i, mlist.get(i), "two");
                        }
                    }
                });

                break;
            // Also taken for any room type other than "single" or "double", since getItemViewType
            // maps all such values here.
            case VIEW_TYPE_TRIBLE:
                if ("seller".equals(mFlag)) {
                    ((ViewHolder_Trible) viewHolder).rl_choosepeople1.setVisibility(View.GONE);
                    ((ViewHolder_Trible) viewHolder).rl_choosepeople2.setVisibility(View.GONE);
                    ((ViewHolder_Trible) viewHolder).rl_choosepeople3.setVisibility(View.GONE);
                } else {
                    ((ViewHolder_Trible) viewHolder).rl_choosepeople1.setVisibility(View.VISIBLE);
                    ((ViewHolder_Trible) viewHolder).rl_choosepeople2.setVisibility(View.VISIBLE);
                    ((ViewHolder_Trible) viewHolder).rl_choosepeople3.setVisibility(View.VISIBLE);
                }
                ViewHolder_Trible viewHolder_trible = (ViewHolder_Trible) viewHolder;
                viewHolder_trible.tv_time.setText(mlist.get(i).getTime());

                // Slots 1 to 3 show list1, list2 and list3 in the same "namexcount " format, each
                // falling back to empty text.
                List<ItemBean> list4 = mlist.get(i).getList1();
                if (list4 != null && list4.size() > 0) {
                    StringBuilder service_item = new StringBuilder();
                    for (int j = 0, size = list4.size(); j < size; j++) {
                        service_item.append(list4.get(j).getName());
                        service_item.append("x");
                        service_item.append(list4.get(j).getCount());
                        service_item.append(" ");
                    }
                    viewHolder_trible.service_item1.setText(service_item.toString());
                } else {
                    viewHolder_trible.service_item1.setText("");
                }

                List<ItemBean> list5 = mlist.get(i).getList2();
                if (list5 != null && list5.size() > 0) {
                    StringBuilder service_item = new StringBuilder();
                    for (int j = 0, size = list5.size(); j < size; j++) {
                        service_item.append(list5.get(j).getName());
                        service_item.append("x");
                        service_item.append(list5.get(j).getCount());
                        service_item.append(" ");
                    }
                    viewHolder_trible.service_item2.setText(service_item.toString());
                } else {
                    viewHolder_trible.service_item2.setText("");
                }

                List<ItemBean> list6 = mlist.get(i).getList3();
                if (list6 != null && list6.size() > 0) {
                    StringBuilder service_item = new StringBuilder();
                    for (int j = 0, size = list6.size(); j < size; j++) {
                        service_item.append(list6.get(j).getName());
                        service_item.append("x");
                        service_item.append(list6.get(j).getCount());
                        service_item.append(" ");
                    }
                    viewHolder_trible.service_item3.setText(service_item.toString());
                } else {
                    viewHolder_trible.service_item3.setText("");
                }

                // All three people are written on every bind, so a recycled row never shows
                // another room's names.
                viewHolder_trible.service_people1.setText(mlist.get(i).getPeople1());
                viewHolder_trible.service_people2.setText(mlist.get(i).getPeople2());
                viewHolder_trible.service_people3.setText(mlist.get(i).getPeople3());

                // Same click wiring as the double row, extended with the slot-3 item and person
                // pickers using index "three".
                viewHolder_trible.rl_choosetime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.chooseTime(i, mlist.get(i));
                    }
                });

                viewHolder_trible.rl_chooseitem1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.chooseServiceItem(i, mlist.get(i), "one");
                    }
                });

                viewHolder_trible.rl_choosepeople1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(mlist.get(i).getTime())) {
                            mlistener.toastError("请先选择时间");
                        } else {
                            mlistener.choosePeople(i, mlist.get(i), "one");
                        }
                    }
                });

                viewHolder_trible.rl_chooseitem2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.chooseServiceItem(i, mlist.get(i), "two");
                    }
                });

                viewHolder_trible.rl_choosepeople2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(mlist.get(i).getTime())) {
                            mlistener.toastError("请先选择时间");
                        } else {
                            mlistener.choosePeople(i, mlist.get(i), "two");
                        }
                    }
                });

                viewHolder_trible.rl_chooseitem3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.chooseServiceItem(i, mlist.get(i), "three");
                    }
                });

                // Like the other person pickers, slot 3 stays closed until the room has a time.
                viewHolder_trible.rl_choosepeople3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(mlist.get(i).getTime())) {
                            mlistener.toastError("请先选择时间");
                        } else {
                            mlistener.choosePeople(i, mlist.get(i), "three");
                        }
                    }
                });
                break;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if ("single".equals(mlist.get(position).getRoomType())) {
            return VIEW_TYPE_SINGLE;
        } else if ("double".equals(mlist.get(position).getRoomType())) {
            return VIEW_TYPE_DOUBLE;
        } else {
            return VIEW_TYPE_TRIBLE;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty RecyclerView instead of failing on size.
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Holder for one-slot rooms; ButterKnife fills the annotated fields from the item_room_single
     * views, so each id must exist in that layout.
     */
    public class ViewHolder_Single extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.service_people)
        TextView service_people;
        @BindView(R.id.service_item)
        TextView service_item;
        @BindView(R.id.rl_choosetime)
        RelativeLayout rl_choosetime;
        @BindView(R.id.rl_choosepeople)
        RelativeLayout rl_choosepeople;
        @BindView(R.id.rl_chooseitem)
        RelativeLayout rl_chooseitem;

        /**
         * Binding happens once here when the holder is created, and the same view references are
         * reused each time the holder is rebound.
         */
        public ViewHolder_Single(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Holder for two-slot rooms built from item_room_double; fields ending in 1 and 2 belong to
     * slots "one" and "two".
     */
    public class ViewHolder_Double extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.service_people1)
        TextView service_people1;
        @BindView(R.id.service_item1)
        TextView service_item1;
        @BindView(R.id.service_people2)
        TextView service_people2;
        @BindView(R.id.service_item2)
        TextView service_item2;
        @BindView(R.id.rl_choosetime)
        RelativeLayout rl_choosetime;
        @BindView(R.id.rl_choosepeople1)
        RelativeLayout rl_choosepeople1;
        @BindView(R.id.rl_choosepeople2)
        RelativeLayout rl_choosepeople2;
        @BindView(R.id.rl_chooseitem1)
        RelativeLayout rl_chooseitem1;
        @BindView(R.id.rl_chooseitem2)
        RelativeLayout rl_chooseitem2;

        public ViewHolder_Double(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Holder for three-slot rooms built from item_room_trible, with item and person views for
     * slots "one", "two" and "three".
     */
    public class ViewHolder_Trible extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.service_people1)
        TextView service_people1;
        @BindView(R.id.service_item1)
        TextView service_item1;
        @BindView(R.id.service_people2)
        TextView service_people2;
        @BindView(R.id.service_item2)
        TextView service_item2;
        @BindView(R.id.service_people3)
        TextView service_people3;
        @BindView(R.id.service_item3)
        TextView service_item3;
        @BindView(R.id.rl_choosetime)
        RelativeLayout rl_choosetime;
        @BindView(R.id.rl_choosepeople1)
        RelativeLayout rl_choosepeople1;
        @BindView(R.id.rl_choosepeople2)
        RelativeLayout rl_choosepeople2;
        @BindView(R.id.rl_choosepeople3)
        RelativeLayout rl_choosepeople3;
        @BindView(R.id.rl_chooseitem1)
        RelativeLayout rl_chooseitem1;
        @BindView(R.id.rl_chooseitem2)
        RelativeLayout rl_chooseitem2;
        @BindView(R.id.rl_chooseitem3)
        RelativeLayout rl_chooseitem3;

        /**
         * Fails during row creation if any annotated id is missing from the three-slot layout.
         */
        public ViewHolder_Trible(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
