/*
 * Renders each RoomBean as one of three row layouts chosen by its room type: "single" shows one
 * service group, "double" two, and any other value three. Each group is built from one ItemBean
 * list, joining names and material descriptions with counts into comma-separated text and summing
 * count times price in BigDecimal. The flag passed to the constructor picks the price: "seller"
 * sums getWlprice, anything else sums getPrice. getItemViewType and getViewTypeCount must agree,
 * so the view the list view recycles into a branch always carries the holder type that branch
 * casts its tag to.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ItemBean;
import com.evsavex.yuelai.bean.RoomBean;

import java.math.BigDecimal;
import java.util.List;

public class PrecontactRoomAdapter extends BaseAdapter {
    private Context mcontext;
    /**
     * Compared only against "seller"; any other value, including null, makes every total use
     * getPrice.
     */
    private String mFlag;
    /**
     * getItemViewType and getView index this list directly; with a null list getCount reports no
     * rows, so neither is reached.
     */
    private List<RoomBean> mlist;

    public PrecontactRoomAdapter(Context context, List<RoomBean> list, String flag) {
        this.mcontext = context;
        this.mlist = list;
        this.mFlag = flag;
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist == null ? null : mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A null or unrecognised room type fails both equals checks and gets type 2, so it is drawn
     * with the three-group layout; for example "double" gives 1 and "suite" gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        if ("single".equals(mlist.get(position).getRoomType())) {
            return 0;
        } else if ("double".equals(mlist.get(position).getRoomType())) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * The list view keeps one recycle pool per type and needs every type to lie in 0 to count
     * minus 1, so this must stay 3 while getItemViewType returns 0, 1 or 2.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view passed in comes from this same type's pool, which is why each branch
        // can cast the tag to its own holder class.
        int viewType = getItemViewType(position);
        SingleViewHolder singleViewHolder;
        DoubleViewHolder doubleViewHolder;
        final TribleViewHolder tribleViewHolder;
        if (viewType == 0) {
            // The child views are looked up once, when the row is inflated, and cached in the
            // holder stored as the tag, so rebinding a recycled row skips findViewById.
            if (view == null) {
                singleViewHolder = new SingleViewHolder();
                view = View.inflate(mcontext, R.layout.item_precontact_singleroom, null);
                singleViewHolder.tv_room_name = (TextView) view.findViewById(R.id.tv_room_name);
                singleViewHolder.tv_room_money = (TextView) view.findViewById(R.id.tv_room_money);
                singleViewHolder.tv_service_name1 = (TextView) view.findViewById(R.id.tv_service_name1);
                singleViewHolder.tv_service_money1 = (TextView) view.findViewById(R.id.tv_service_money1);
                singleViewHolder.tv_material1 = (TextView) view.findViewById(R.id.tv_material1);
                singleViewHolder.tv_servicetime = (TextView) view.findViewById(R.id.tv_servicetime);
                view.setTag(singleViewHolder);
            } else {
                singleViewHolder = (SingleViewHolder) view.getTag();
            }
            RoomBean bean = mlist.get(position);
            singleViewHolder.tv_room_name.setText("单人间x1");
            // TextUtils.isEmpty covers both null and "", so a missing room price leaves the field
            // blank rather than showing the currency suffix alone.
            if (!TextUtils.isEmpty(bean.getRoom_money())) {
                singleViewHolder.tv_room_money.setText(bean.getRoom_money() + "元");
            } else {
                singleViewHolder.tv_room_money.setText("");
            }
            // The list must be non-null and hold at least one item, because the trimming below
            // calls substring(0, length - 1), which throws on an empty builder.
            List<ItemBean> list1 = bean.getList1();
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            BigDecimal sum1 = new BigDecimal(0);
            // Items A with count 2 and B with count 1 build "Ax2,Bx1," in sb1 and the same pattern
            // from the material descriptions in sb2; at prices 30 and 50 the total is 2*30 + 1*50
            // = 110.
            for (int i = 0; i < list1.size(); i++) {
                sb1.append(list1.get(i).getName());
                sb1.append("x" + list1.get(i).getCount());
                sb1.append(",");
                sb2.append(list1.get(i).getWldesc());
                sb2.append("x" + list1.get(i).getCount());
                sb2.append(",");
                // The flag is tested on every item, so one row never mixes the two price kinds.
                if ("seller".equals(mFlag)) {
                    sum1 = sum1.add(new BigDecimal(list1.get(i).getCount()).multiply(new BigDecimal(list1.get(i).getWlprice())));
                } else {
                    sum1 = sum1.add(new BigDecimal(list1.get(i).getCount()).multiply(new BigDecimal(list1.get(i).getPrice())));
                }
            }
            // Drops the trailing comma left by the last item, turning "Ax2,Bx1," into "Ax2,Bx1".
            singleViewHolder.tv_service_name1.setText(sb1.substring(0, sb1.length() - 1));
            // BigDecimal.toString keeps the scale produced by the multiplications, so the shown
            // total carries as many decimals as its operands.
            singleViewHolder.tv_service_money1.setText(sum1.toString() + "元");
            singleViewHolder.tv_material1.setText(sb2.substring(0, sb2.length() - 1));
            singleViewHolder.tv_servicetime.setText("服务时间：" + bean.getTime());
        } else if (viewType == 1) {
            if (view == null) {
                doubleViewHolder = new DoubleViewHolder();
                view = View.inflate(mcontext, R.layout.item_precontact_doubleroom, null);
                doubleViewHolder.tv_room_name = (TextView) view.findViewById(R.id.tv_room_name);
                doubleViewHolder.tv_room_money = (TextView) view.findViewById(R.id.tv_room_money);
                doubleViewHolder.tv_service_name1 = (TextView) view.findViewById(R.id.tv_service_name1);
                doubleViewHolder.tv_service_money1 = (TextView) view.findViewById(R.id.tv_service_money1);
                doubleViewHolder.tv_material1 = (TextView) view.findViewById(R.id.tv_material1);
                doubleViewHolder.tv_service_name2 = (TextView) view.findViewById(R.id.tv_service_name2);
                doubleViewHolder.tv_service_money2 = (TextView) view.findViewById(R.id.tv_service_money2);
                doubleViewHolder.tv_material2 = (TextView) view.findViewById(R.id.tv_material2);
                doubleViewHolder.tv_servicetime = (TextView) view.findViewById(R.id.tv_servicetime);
                view.setTag(doubleViewHolder);
            } else {
                doubleViewHolder = (DoubleViewHolder) view.getTag();
            }
            // The room name label is fixed text chosen by layout, not taken from the bean.
            RoomBean bean = mlist.get(position);
            doubleViewHolder.tv_room_name.setText("双人间x1");
            if (!TextUtils.isEmpty(bean.getRoom_money())) {
                doubleViewHolder.tv_room_money.setText(bean.getRoom_money() + "元");
            } else {
                doubleViewHolder.tv_room_money.setText("");
            }
            List<ItemBean> list1 = bean.getList1();
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            BigDecimal sum1 = new BigDecimal(0);
            for (int i = 0; i < list1.size(); i++) {
                sb1.append(list1.get(i).getName());
                sb1.append("x" + list1.get(i).getCount());
                sb1.append(",");
                sb2.append(list1.get(i).getWldesc());
                sb2.append("x" + list1.get(i).getCount());
                sb2.append(",");
                if ("seller".equals(mFlag)) {
                    sum1 = sum1.add(new BigDecimal(list1.get(i).getCount()).multiply(new BigDecimal(list1.get(i).getWlprice())));
                } else {
                    sum1 = sum1.add(new BigDecimal(list1.get(i).getCount()).multiply(new BigDecimal(list1.get(i).getPrice())));
                }
            }
            doubleViewHolder.tv_service_name1.setText(sb1.substring(0, sb1.length() - 1));
            doubleViewHolder.tv_service_money1.setText(sum1.toString() + "元");
            doubleViewHolder.tv_material1.setText(sb2.substring(0, sb2.length() - 1));
            // The second group reads getList2, which likewise must be non-null and non-empty for
            // the trimming below.
            List<ItemBean> list2 = bean.getList2();
            StringBuilder sb3 = new StringBuilder();
            StringBuilder sb4 = new StringBuilder();
            BigDecimal sum2 = new BigDecimal(0);

            for (int i = 0; i < list2.size(); i++) {
                sb3.append(list2.get(i).getName());
                sb3.append("x" + list2.get(i).getCount());
                sb3.append(",");
                sb4.append(list2.get(i).getWldesc());
                sb4.append("x" + list2.get(i).getCount());
                sb4.append(",");
                if ("seller".equals(mFlag)) {
                    sum2 = sum2.add(new BigDecimal(list2.get(i).getCount()).multiply(new BigDecimal(list2.get(i).getWlprice())));
                } else {
                    sum2 = sum2.add(new BigDecimal(list2.get(i).getCount()).multiply(new BigDecimal(list2.get(i).getPrice())));
                }
            }
            doubleViewHolder.tv_service_name2.setText(sb3.substring(0, sb3.length() - 1));
            doubleViewHolder.tv_service_money2.setText(sum2.toString() + "元");
            doubleViewHolder.tv_material2.setText(sb4.substring(0, sb4.length() - 1));
            doubleViewHolder.tv_servicetime.setText("服务时间：" + bean.getTime());
        } else if (viewType == 2) {
            if (view == null) {
                tribleViewHolder = new TribleViewHolder();
                view = View.inflate(mcontext, R.layout.item_precontact_tribleroom, null);
                tribleViewHolder.tv_room_name = (TextView) view.findViewById(R.id.tv_room_name);
                tribleViewHolder.tv_room_money = (TextView) view.findViewById(R.id.tv_room_money);
                tribleViewHolder.tv_service_name1 = (TextView) view.findViewById(R.id.tv_service_name1);
                tribleViewHolder.tv_service_money1 = (TextView) view.findViewById(R.id.tv_service_money1);
                tribleViewHolder.tv_material1 = (TextView) view.findViewById(R.id.tv_material1);
                tribleViewHolder.tv_service_name2 = (TextView) view.findViewById(R.id.tv_service_name2);
                tribleViewHolder.tv_service_money2 = (TextView) view.findViewById(R.id.tv_service_money2);
                tribleViewHolder.tv_material2 = (TextView) view.findViewById(R.id.tv_material2);
                tribleViewHolder.tv_service_name3 = (TextView) view.findViewById(R.id.tv_service_name3);
                tribleViewHolder.tv_service_money3 = (TextView) view.findViewById(R.id.tv_service_money3);
                tribleViewHolder.tv_material3 = (TextView) view.findViewById(R.id.tv_material3);
                tribleViewHolder.tv_servicetime = (TextView) view.findViewById(R.id.tv_servicetime);
                view.setTag(tribleViewHolder);
            } else {
                tribleViewHolder = (TribleViewHolder) view.getTag();
            }
            RoomBean bean = mlist.get(position);
            tribleViewHolder.tv_room_name.setText("三人间x1");
            if (!TextUtils.isEmpty(bean.getRoom_money())) {
                tribleViewHolder.tv_room_money.setText(bean.getRoom_money() + "元");
            } else {
                tribleViewHolder.tv_room_money.setText("");
            }
            // The first two groups repeat the double-room logic exactly, and a third group from
            // getList3 follows.
            List<ItemBean> list1 = bean.getList1();
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            BigDecimal sum1 = new BigDecimal(0);
            for (int i = 0; i < list1.size(); i++) {
                sb1.append(list1.get(i).getName());
                sb1.append("x" + list1.get(i).getCount());
                sb1.append(",");
                sb2.append(list1.get(i).getWldesc());
                sb2.append("x" + list1.get(i).getCount());
                sb2.append(",");
                if ("seller".equals(mFlag)) {
                    sum1 = sum1.add(new BigDecimal(list1.get(i).getCount()).multiply(new BigDecimal(list1.get(i).getWlprice())));
                } else {
                    sum1 = sum1.add(new BigDecimal(list1.get(i).getCount()).multiply(new BigDecimal(list1.get(i).getPrice())));
                }
            }
            tribleViewHolder.tv_service_name1.setText(sb1.substring(0, sb1.length() - 1));
            tribleViewHolder.tv_service_money1.setText(sum1.toString() + "元");
            tribleViewHolder.tv_material1.setText(sb2.substring(0, sb2.length() - 1));
            List<ItemBean> list2 = bean.getList2();
            StringBuilder sb3 = new StringBuilder();
            StringBuilder sb4 = new StringBuilder();
            BigDecimal sum2 = new BigDecimal(0);
            for (int i = 0; i < list2.size(); i++) {
                sb3.append(list2.get(i).getName());
                sb3.append("x" + list2.get(i).getCount());
                sb3.append(",");
                sb4.append(list2.get(i).getWldesc());
                sb4.append("x" + list2.get(i).getCount());
                sb4.append(",");
                if ("seller".equals(mFlag)) {
                    sum2 = sum2.add(new BigDecimal(list2.get(i).getCount()).multiply(new BigDecimal(list2.get(i).getWlprice())));
                } else {
                    sum2 = sum2.add(new BigDecimal(list2.get(i).getCount()).multiply(new BigDecimal(list2.get(i).getPrice())));
                }
            }
            tribleViewHolder.tv_service_name2.setText(sb3.substring(0, sb3.length() - 1));
            tribleViewHolder.tv_service_money2.setText(sum2.toString() + "元");
            tribleViewHolder.tv_material2.setText(sb4.substring(0, sb4.length() - 1));

            // The third group needs a non-empty getList3, just as the first two need their lists.
            List<ItemBean> list3 = bean.getList3();
            StringBuilder sb5 = new StringBuilder();
            StringBuilder sb6 = new StringBuilder();
            BigDecimal sum3 = new BigDecimal(0);
            for (int i = 0; i < list3.size(); i++) {
                sb5.append(list3.get(i).getName());
                sb5.append("x" + list3.get(i).getCount());
                sb5.append(",");
                sb6.append(list3.get(i).getWldesc());
                sb6.append("x" + list3.get(i).getCount());
                sb6.append(",");
                if ("seller".equals(mFlag)) {
                    sum3 = sum3.add(new BigDecimal(list3.get(i).getCount()).multiply(new BigDecimal(list3.get(i).getWlprice())));
                } else {
                    sum3 = sum3.add(new BigDecimal(list3.get(i).getCount()).multiply(new BigDecimal(list3.get(i).getPrice())));
                }
            }
            tribleViewHolder.tv_service_name3.setText(sb5.substring(0, sb5.length() - 1));
            tribleViewHolder.tv_service_money3.setText(sum3.toString() + "元");
            tribleViewHolder.tv_material3.setText(sb6.substring(0, sb6.length() - 1));
            tribleViewHolder.tv_servicetime.setText("服务时间：" + bean.getTime());
        }
        // getItemViewType returns only 0, 1 or 2, so one branch always runs and view is set before
        // it is returned.
        return view;
    }

    /**
     * Caches the six text views of the single-room layout, where the service group ids carry
     * suffix 1.
     */
    class SingleViewHolder {
        TextView tv_room_name;
        TextView tv_room_money;
        TextView tv_service_name1;
        TextView tv_service_money1;
        TextView tv_material1;
        TextView tv_servicetime;
    }

    /**
     * Adds the second group's name, money and material views to the single-room set.
     */
    class DoubleViewHolder {
        TextView tv_room_name;
        TextView tv_room_money;
        TextView tv_service_name1;
        TextView tv_service_money1;
        TextView tv_material1;

        TextView tv_service_name2;
        TextView tv_service_money2;
        TextView tv_material2;
        TextView tv_servicetime;
    }

    /**
     * Holds the views of all three service groups plus room name, room price and service time.
     */
    class TribleViewHolder {
        TextView tv_room_name;
        TextView tv_room_money;
        TextView tv_service_name1;
        TextView tv_service_money1;
        TextView tv_material1;

        TextView tv_service_name2;
        TextView tv_service_money2;
        TextView tv_material2;

        TextView tv_service_name3;
        TextView tv_service_money3;
        TextView tv_material3;
        TextView tv_servicetime;
    }
}
