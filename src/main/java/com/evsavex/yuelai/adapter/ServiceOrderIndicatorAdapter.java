/*
 * Shows a row of selectable indicators from a list of IndicatorBean, marking the chosen one and
 * reporting taps by position. A tap only calls the listener. The selected flag on the beans
 * changes only through onItemSelected, which rewrites every flag and redraws all rows, after which
 * onBindViewHolder copies each flag onto its row's container.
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
import com.evsavex.yuelai.bean.IndicatorBean;

import java.util.List;

public class ServiceOrderIndicatorAdapter extends RecyclerView.Adapter<ServiceOrderIndicatorAdapter.ViewHolder> {

    private Context mcontext;
    private List<IndicatorBean> mlist;
    private ItemClickListener mlistener;

    public ServiceOrderIndicatorAdapter(Context mcontext, List<IndicatorBean> mlist, ItemClickListener mlistener) {
        this.mcontext = mcontext;
        this.mlist = mlist;
        this.mlistener = mlistener;
    }

    public void onItemSelected(int position) {
        // When position is in range, exactly one item ends up selected: for position 2 of 4, items
        // 0, 1 and 3 are cleared. An out-of-range position clears them all.
        for (int i=0;i<mlist.size();i++) {
            if (i==position) {
                mlist.get(i).setSelected(true);
            } else {
                mlist.get(i).setSelected(false);
            }
        }
        // A full refresh is used because both the old and the new selection need redrawing.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_serviceorder_indicator, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both branches set the state, so a recycled row never keeps the previous item's
        // selection.
        if (mlist.get(position).isSelected()) {
            holder.rl_indicator.setSelected(true);
        } else {
            holder.rl_indicator.setSelected(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time.
                mlistener.onClick(position);
            }
        });
        holder.tittle.setText(mlist.get(position).getName_cn());
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rl_indicator)
        RelativeLayout rl_indicator;
        @BindView(R.id.tittle)
        TextView tittle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    public interface ItemClickListener{
        void onClick(int position);
    }
}
