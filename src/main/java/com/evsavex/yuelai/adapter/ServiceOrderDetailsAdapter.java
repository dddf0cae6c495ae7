/*
 * Feeds a ListView with one row per booked room, choosing among three layouts by room type so that
 * a row shows one, two or three service slots. getItemViewType maps each item to type 0, 1 or 2,
 * and getViewTypeCount declares those three types. As a result, the list hands a recycled row back
 * to getView only for an item of the same type, and getView casts that row's tag to the matching
 * holder. For each slot, the text comes from one entry of the item's project list, with project
 * names and material descriptions joined by commas. Price fields are always set to empty text.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.PrecontactRoomBean;
import com.evsavex.yuelai.bean.PrecontactRoomBean.Project;
import com.evsavex.yuelai.bean.PrecontactRoomBean.ProjectInfo;

import java.util.List;

public class ServiceOrderDetailsAdapter extends BaseAdapter {

    private Context mcontext;
    /**
     * Stored as passed. getCount and getItem treat null as empty, while getItemViewType and
     * getView expect a non-null list, since they are reached only for positions below getCount.
     */
    private List<PrecontactRoomBean> mlist;

    public ServiceOrderDetailsAdapter(Context mcontext, List<PrecontactRoomBean> mlist) {
        this.mcontext = mcontext;
        this.mlist = mlist;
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
     * Must equal the number of distinct values getItemViewType returns, because the list keeps one
     * recycle pool per type index, from 0 to this count minus one.
     */
    @Override
    public int getViewTypeCount() {
        // 房间类型1为单人房，2为双人房，其余为三人房
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Room type 1 gives type 0, 2 gives type 1, and anything else, null included, gives type
        // 2, so an unknown room type is drawn with the three-slot layout.
        if ("1".equals(mlist.get(position).getRoomtype())) {
            return 0;
        } else if ("2".equals(mlist.get(position).getRoomtype())) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder for this position's type is used; the other two stay null.
        SingleViewHolder singleHolder = null;
        DoubleViewHolder doubleHolder = null;
        TribleViewHolder tribleHolder = null;

        int type = getItemViewType(position);

        if (type == 0) {
            // A fresh row has its views looked up once and cached in its tag. A recycled row
            // reuses that holder, and the cast is sound because the list reuses only rows of the
            // same view type.
            if (convertView==null) {
                singleHolder = new SingleViewHolder();
                convertView = View.inflate(mcontext, R.layout.item_precontact_singleroom, null);
                singleHolder.tv_room_name= (TextView) convertView.findViewById(R.id.tv_room_name);
                singleHolder.tv_room_money = (TextView) convertView.findViewById(R.id.tv_room_money);
                singleHolder.tv_service_name1 = (TextView) convertView.findViewById(R.id.tv_service_name1);
                singleHolder.tv_service_money1 = (TextView) convertView.findViewById(R.id.tv_service_money1);
                singleHolder.tv_material1 = (TextView) convertView.findViewById(R.id.tv_material1);
                singleHolder.tv_servicetime = (TextView) convertView.findViewById(R.id.tv_servicetime);
                convertView.setTag(singleHolder);
            } else {
                singleHolder = (SingleViewHolder) convertView.getTag();
            }

            PrecontactRoomBean bean = mlist.get(position);
            singleHolder.tv_room_name.setText("单人间x1");
            singleHolder.tv_room_money.setText("");
            // The single-room layout reads only the first entry of getProject(), so that list
            // needs at least one entry. The entry's project list also needs at least one project,
            // because the trailing-comma trim below calls substring(0, -1) on an empty builder and
            // throws.
            ProjectInfo projectInfo = bean.getProject().get(0);
            List<Project> projectInfos = projectInfo.getProjectinfo();
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            // Names and materials go into parallel builders, each value followed by a comma:
            // projects A and B give A,B, after the loop, which is then trimmed to A,B.
            for (int i=0;i<projectInfos.size();i++) {
                Project project = projectInfos.get(i);
                sb1.append(project.getPrjname());
                sb1.append(",");
                sb2.append(project.getWldesc());
                sb2.append(",");
            }
            // Cutting the last character removes the trailing comma left by the loop.
            singleHolder.tv_service_name1.setText(sb1.substring(0,sb1.length()-1));
            singleHolder.tv_material1.setText(sb2.substring(0,sb2.length()-1));
            // Prices are left as empty text; only names, materials, room name and time carry data.
            singleHolder.tv_service_money1.setText("");
            // Date and time are joined by one space after the label; a null part appears as the
            // text null.
            singleHolder.tv_servicetime.setText("服务时间："+bean.getDate()+" "+bean.getTime());

        } else if (type == 1){
            // Uses the same holder caching as the single-room branch, with a second slot's name,
            // price and material views.
            if (convertView==null) {
                doubleHolder = new DoubleViewHolder();
                convertView = View.inflate(mcontext, R.layout.item_precontact_doubleroom, null);
                doubleHolder.tv_room_name= (TextView) convertView.findViewById(R.id.tv_room_name);
                doubleHolder.tv_room_money = (TextView) convertView.findViewById(R.id.tv_room_money);
                doubleHolder.tv_service_name1 = (TextView) convertView.findViewById(R.id.tv_service_name1);
                doubleHolder.tv_service_money1 = (TextView) convertView.findViewById(R.id.tv_service_money1);
                doubleHolder.tv_material1 = (TextView) convertView.findViewById(R.id.tv_material1);
                doubleHolder.tv_service_name2 = (TextView) convertView.findViewById(R.id.tv_service_name2);
                doubleHolder.tv_service_money2 = (TextView) convertView.findViewById(R.id.tv_service_money2);
                doubleHolder.tv_material2 = (TextView) convertView.findViewById(R.id.tv_material2);
                doubleHolder.tv_servicetime = (TextView) convertView.findViewById(R.id.tv_servicetime);
                convertView.setTag(doubleHolder);
            } else {
                doubleHolder = (DoubleViewHolder) convertView.getTag();
            }

            PrecontactRoomBean bean = mlist.get(position);
            doubleHolder.tv_room_name.setText("双人间x1");
            doubleHolder.tv_room_money.setText("");
            // Slot 1 uses entry 0 of getProject() and slot 2 uses entry 1, so a double room needs
            // at least two entries, each with a non-empty project list.
            ProjectInfo projectInfo = bean.getProject().get(0);
            List<Project> projectInfos = projectInfo.getProjectinfo();
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            for (int i=0;i<projectInfos.size();i++) {
                Project project = projectInfos.get(i);
                sb1.append(project.getPrjname());
                sb1.append(",");
                sb2.append(project.getWldesc());
                sb2.append(",");
            }
            doubleHolder.tv_service_name1.setText(sb1.substring(0,sb1.length()-1));
            doubleHolder.tv_material1.setText(sb2.substring(0,sb2.length()-1));
            doubleHolder.tv_service_money1.setText("");
            // The second slot repeats the first slot's comma join and trim over entry 1's
            // projects.
            ProjectInfo projectInfo2 = bean.getProject().get(1);
            List<Project> projectInfos2 = projectInfo2.getProjectinfo();
            StringBuilder sb3 = new StringBuilder();
            StringBuilder sb4 = new StringBuilder();
            for (int i=0;i<projectInfos2.size();i++) {
                Project project2 = projectInfos2.get(i);
                sb3.append(project2.getPrjname());
                sb3.append(",");
                sb4.append(project2.getWldesc());
                sb4.append(",");
            }
            doubleHolder.tv_service_name2.setText(sb3.substring(0,sb3.length()-1));
            doubleHolder.tv_material2.setText(sb4.substring(0,sb4.length()-1));
            doubleHolder.tv_service_money2.setText("");
            doubleHolder.tv_servicetime.setText("服务时间："+bean.getDate()+" "+bean.getTime());
        } else if (type == 2) {
            // Three-slot variant, which is also the layout for any room type other than 1 or 2.
            if (convertView==null) {
                tribleHolder = new TribleViewHolder();
                convertView = View.inflate(mcontext, R.layout.item_precontact_tribleroom, null);
                tribleHolder.tv_room_name= (TextView) convertView.findViewById(R.id.tv_room_name);
                tribleHolder.tv_room_money = (TextView) convertView.findViewById(R.id.tv_room_money);
                tribleHolder.tv_service_name1 = (TextView) convertView.findViewById(R.id.tv_service_name1);
                tribleHolder.tv_service_money1 = (TextView) convertView.findViewById(R.id.tv_service_money1);
                tribleHolder.tv_material1 = (TextView) convertView.findViewById(R.id.tv_material1);
                tribleHolder.tv_service_name2 = (TextView) convertView.findViewById(R.id.tv_service_name2);
                tribleHolder.tv_service_money2 = (TextView) convertView.findViewById(R.id.tv_service_money2);
                tribleHolder.tv_material2 = (TextView) convertView.findViewById(R.id.tv_material2);
                tribleHolder.tv_service_name3 = (TextView) convertView.findViewById(R.id.tv_service_name3);
                tribleHolder.tv_service_money3 = (TextView) convertView.findViewById(R.id.tv_service_money3);
                tribleHolder.tv_material3 = (TextView) convertView.findViewById(R.id.tv_material3);
                tribleHolder.tv_servicetime = (TextView) convertView.findViewById(R.id.tv_servicetime);
                convertView.setTag(tribleHolder);
            } else {
                tribleHolder = (TribleViewHolder) convertView.getTag();
            }

            PrecontactRoomBean bean = mlist.get(position);
            tribleHolder.tv_room_name.setText("三人间x1");
            tribleHolder.tv_room_money.setText("");
            // Entries 0, 1 and 2 of getProject() feed slots 1, 2 and 3, so this layout needs three
            // entries, each with at least one project. An unknown room type with fewer entries
            // throws here.
            ProjectInfo projectInfo = bean.getProject().get(0);
            List<Project> projectInfos = projectInfo.getProjectinfo();
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            for (int i=0;i<projectInfos.size();i++) {
                Project project = projectInfos.get(i);
                sb1.append(project.getPrjname());
                sb1.append(",");
                sb2.append(project.getWldesc());
                sb2.append(",");
            }
            tribleHolder.tv_service_name1.setText(sb1.substring(0,sb1.length()-1));
            tribleHolder.tv_material1.setText(sb2.substring(0,sb2.length()-1));
            tribleHolder.tv_service_money1.setText("");
            ProjectInfo projectInfo2 = bean.getProject().get(1);
            List<Project> projectInfos2 = projectInfo2.getProjectinfo();
            StringBuilder sb3 = new StringBuilder();
            StringBuilder sb4 = new StringBuilder();
            for (int i=0;i<projectInfos2.size();i++) {
                Project project2 = projectInfos2.get(i);
                sb3.append(project2.getPrjname());
                sb3.append(",");
                sb4.append(project2.getWldesc());
                sb4.append(",");
            }
            tribleHolder.tv_service_name2.setText(sb3.substring(0,sb3.length()-1));
            tribleHolder.tv_material2.setText(sb4.substring(0,sb4.length()-1));
            tribleHolder.tv_service_money2.setText("");
            // The third slot follows the same comma join and trim, this time over entry 2.
            ProjectInfo projectInfo3 = bean.getProject().get(2);
            List<Project> projectInfos3 = projectInfo3.getProjectinfo();
            StringBuilder sb5 = new StringBuilder();
            StringBuilder sb6 = new StringBuilder();
            for (int i=0;i<projectInfos3.size();i++) {
                Project project3 = projectInfos3.get(i);
                sb5.append(project3.getPrjname());
                sb5.append(",");
                sb6.append(project3.getWldesc());
                sb6.append(",");
            }
            tribleHolder.tv_service_name3.setText(sb5.substring(0,sb5.length()-1));
            tribleHolder.tv_material3.setText(sb6.substring(0,sb6.length()-1));
            tribleHolder.tv_service_money3.setText("");
            tribleHolder.tv_servicetime.setText("服务时间："+bean.getDate()+" "+bean.getTime());
        }

        // convertView is non-null here in every case, since the three branches cover each value
        // getItemViewType returns.
        return convertView;
    }

    /**
     * Caches the views of a one-slot row so that getView looks them up once per inflated row.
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
     * Adds a second slot's name, price and material views to the single-room set.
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
     * Holds three slots of name, price and material, plus the room name, room price and service
     * time.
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
