/*
 * Lists IndicatorBean entries as dated tabs, with one entry marked selected at a time.
 * onItemSelected sets the selected flag on the beans and rebinds every row, and onBindViewHolder
 * copies that flag to the row background and builds the title from the bean's name and week. A tap
 * only reports the row position to the ItemClickListener, so moving the selection is up to the
 * caller through onItemSelected.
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

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.ViewHolder> {

    private Context mcontext;
    private List<IndicatorBean> mlist;
    private ItemClickListener mlistener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_indicator)
        RelativeLayout rl_indicator;
        @BindView(R.id.tittle)
        TextView tittle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onClick(int position);
    }

    public IndicatorAdapter(Context context, List<IndicatorBean> beans, ItemClickListener listener) {
        mcontext = context;
        mlist = beans;
        mlistener = listener;
    }

    /**
     * Marks only the entry at position as selected and clears every other entry. A position
     * outside the list clears all of them. The whole list is then rebound.
     */
    public void onItemSelected(int position) {
        for (int i = 0; i < mlist.size(); i++) {
            if (i == position) {
                mlist.get(i).setSelected(true);
            } else {
                mlist.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_indicator, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (mlist.get(position).isSelected()) {
            holder.rl_indicator.setSelected(true);
        } else {
            holder.rl_indicator.setSelected(false);
        }
        // getName_cn is split on "-" and its first two parts are used, so it must contain at least
        // one dash or strs[1] throws. For example, "a-b" is shown as "a/b" after the day label.
        String[] strs = mlist.get(position).getName_cn().split("-");
        // The first three positions get fixed day labels, and later positions use the bean's week
        // text. Position 0 joins its label directly to the date, while positions 1 and 2 put a
        // slash after the label.
        if (position == 0) {
            holder.tittle.setText("今天" + strs[0] + "/" + strs[1]);
        } else if (position == 1) {
            holder.tittle.setText("明天/" + strs[0] + "/" + strs[1]);
        } else if (position == 2) {
            holder.tittle.setText("后天/" + strs[0] + "/" + strs[1]);
        } else {
            holder.tittle.setText(mlist.get(position).getWeek() + strs[0] + "/" + strs[1]);
        }

        // The position captured at bind time is the value that ItemClickListener.onClick receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }
}
