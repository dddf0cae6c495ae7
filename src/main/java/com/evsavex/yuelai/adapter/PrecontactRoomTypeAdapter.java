/*
 * Shows room types in a RecyclerView as a row of text views with single selection kept in each
 * RoomTypeBean's selected flag. Tapping an item clears the flag on every bean, sets it on the
 * tapped one and redraws all rows. getAllData returns the same list the adapter mutates, so
 * callers can read the current choice from it.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.RoomTypeBean;

import java.util.List;

public class PrecontactRoomTypeAdapter extends RecyclerView.Adapter<PrecontactRoomTypeAdapter.ViewHolder> {
    private Context mcontext;
    private List<RoomTypeBean> mlist;

    public PrecontactRoomTypeAdapter(Context context, List<RoomTypeBean> list) {
        this.mcontext = context;
        this.mlist = list;
    }
    public List<RoomTypeBean> getAllData(){
        return mlist;
    }
    @NonNull
    @Override
    public PrecontactRoomTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the item's layout
        // parameters and leaves attaching to the RecyclerView.
        return new PrecontactRoomTypeAdapter.ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_precontactroomtype, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PrecontactRoomTypeAdapter.ViewHolder holder, final int position) {
        // Both states are set explicitly because a recycled holder may still show the selection of
        // the row it displayed before.
        if (mlist.get(position).isSelected()) {
            holder.tv_roomtype.setSelected(true);
        } else {
            holder.tv_roomtype.setSelected(false);
        }
        holder.tv_roomtype.setText(mlist.get(position).getName());
        // A new listener is set on every bind and captures the position at bind time; the full
        // refresh after a tap rebinds every row, so the captured positions are renewed.
        holder.tv_roomtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping position 2 of 4 leaves items 0, 1 and 3 unselected and item 2 selected,
                // so at most one bean is selected after any tap.
                for(int i=0;i<mlist.size();i++){
                    mlist.get(i).setSelected(false);
                    if(position==i){
                        mlist.get(i).setSelected(true);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_roomtype)
        TextView tv_roomtype;

        public ViewHolder(View view) {
            super(view);
            // Fills tv_roomtype through the generated binding class, which throws if the row lacks
            // that view.
            ButterKnife.bind(this, view);
        }
    }
}
