/*
 * Lists submitted opinions with their content, their creation time and a feedback status label.
 * The rows come from a list held by reference. addMore appends to it and reports the new range,
 * and onDeleteItem removes one row and reports only that removal, so the view stays in step
 * without a full refresh.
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
import com.evsavex.yuelai.bean.OpinionItemBean;
import com.evsavex.yuelai.view.itemremove.MyViewHolder;

import java.util.List;

public class MyOpinionAdapter extends RecyclerView.Adapter<MyOpinionAdapter.ViewHolder> {
    private Context mcontext;
    private List<OpinionItemBean> mlist;

    public MyOpinionAdapter(Context mcontext, List<OpinionItemBean> mlist) {
        this.mcontext = mcontext;
        this.mlist = mlist;
    }

    /**
     * For example, 6 rows plus 2 new items reports 2 inserted at position 6.
     */
    public void addMore(List<OpinionItemBean> mlist) {
        int position = this.mlist.size();
        this.mlist.addAll(mlist);
        notifyItemRangeInserted(position, mlist.size());
    }

    public OpinionItemBean getItem(int position) {
        return mlist.get(position);
    }

    /**
     * The removal has to come before notifyItemRemoved so that the item count the RecyclerView
     * reads back already leaves the row out.
     */
    public void onDeleteItem(int position) {
        mlist.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_myopinion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_tittle.setText(mlist.get(position).getContent());
        holder.tv_time.setText(mlist.get(position).getCreateTime());
        // Only status "1" gets the awaiting-feedback label. Anything else, null included, is
        // labelled as answered.
        if ("1".equals(mlist.get(position).getStatus())) {
            holder.tv_type.setText("待反馈");
        } else {
            holder.tv_type.setText("已反馈");
        }
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends MyViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_tittle)
        TextView tv_tittle;
        @BindView(R.id.tv_type)
        TextView tv_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
