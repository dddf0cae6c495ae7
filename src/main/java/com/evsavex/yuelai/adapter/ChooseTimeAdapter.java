/*
 * Feeds a RecyclerView a list of TimeItemBean time slots, one row per item. Each row shows its
 * time, reflects the item's selected flag, and looks disabled with a visible full label when the
 * item cannot be selected. Selection state lives in the beans themselves: setSelected and
 * clearSelection rewrite the flag on every item and then redraw all rows, and getAllData returns
 * that same list so a caller can see which slot is chosen. Taps on selectable rows are reported
 * with the row position to the OnClickListener given at construction, while taps on unselectable
 * rows are ignored.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.TimeItemBean;

import java.util.List;

public class ChooseTimeAdapter extends RecyclerView.Adapter<ChooseTimeAdapter.ViewHolder> {


    private Context mcontext;
    /**
     * The caller's list, not a copy. The adapter changes its items' selected flags in place and
     * only assigns the field in the constructor.
     */
    private List<TimeItemBean> mlist;
    private OnClickListener mlistener;



    public ChooseTimeAdapter(Context mcontext, List<TimeItemBean> mlist, OnClickListener mlistener) {
        this.mcontext = mcontext;
        this.mlist = mlist;
        this.mlistener = mlistener;

    }


    /**
     * Leaves exactly the item at position selected. For example, position 2 in a list of 4 items
     * sets index 2 to true and the other three to false. A position outside 0..size-1 matches no
     * index, so every flag ends up cleared.
     */
    public void setSelected(int position){
        for (int i = 0; i <mlist.size() ; i++) {
            if (i==position){
                mlist.get(i).setSelected(true);;
            }else {
                mlist.get(i).setSelected(false);;
            }
        }

        // Rebinds every row, because both the newly selected row and the previously selected one
        // change appearance.
        notifyDataSetChanged();
    }

    public void clearSelection(){
        for (int i = 0; i <mlist.size() ; i++) {
                mlist.get(i).setSelected(false);;
        }

        notifyDataSetChanged();
    }

    public List<TimeItemBean> getAllData(){
        return mlist;
    }



    @NonNull
    @Override
    public ChooseTimeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_choosetime, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ChooseTimeAdapter.ViewHolder holder, final int position) {


        // This selected state drives the selector background and text colour applied just below
        // when the item is selectable.
        if (mlist.get(position).isSelected()){
            holder.rl_time.setSelected(true);
        }else {
            holder.rl_time.setSelected(false);
        }

        // Selectable items get selector resources that react to rl_time's selected state.
        // Unselectable items get a fixed disabled background and colour plus the full label. Every
        // bind sets both branches' properties, so a recycled row never keeps the other style.
        if (mlist.get(position).isCanselect()){
            holder.rl_time.setBackground(mcontext.getResources().getDrawable(R.drawable.selector_choosetime));
            holder.tv_time.setTextColor(mcontext.getResources().getColorStateList(R.color.selector_choosetime_tv));
            holder.tv_full.setVisibility(View.GONE);
        }else {
            holder.rl_time.setBackground(mcontext.getResources().getDrawable(R.drawable.shape_time_disable));
            holder.tv_time.setTextColor(mcontext.getResources().getColor(R.color.timechoosefull));
            holder.tv_full.setVisibility(View.VISIBLE);
        }


        // The listener is reset on each bind so a recycled row reports its current position. The
        // selectable check is repeated when the tap happens.
        holder.rl_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mlist.get(position).isCanselect()){
                    mlistener.onClick(position);
                }

            }
        });



        holder.tv_time.setText( mlist.get(position).getTime());


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mlist == null ? 0 : mlist.size();
    }

    /****
     * 内部类作为ViewHolder
     *
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_time)
        RelativeLayout rl_time;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_full)
        TextView tv_full;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position of a tapped selectable row. The adapter does not change selection on a
     * tap, so the receiver must call setSelected itself if it wants the row highlighted.
     */
    public   interface OnClickListener{
        void onClick(int position);
    }

}
