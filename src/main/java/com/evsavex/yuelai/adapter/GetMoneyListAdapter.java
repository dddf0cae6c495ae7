/*
 * Shows GetMoneyItemBean entries in a RecyclerView, and each row inflates item_getmoneylist, which
 * holds a nested RecyclerView. The adapter keeps the caller's list by reference, so addMore
 * appends to that same list and announces only the new range to the RecyclerView.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.GetMoneyItemBean;

import java.util.List;

public class GetMoneyListAdapter extends RecyclerView.Adapter<GetMoneyListAdapter.ViewHolder> {
    private Context mcontext;
    private List<GetMoneyItemBean> mlist;

    public GetMoneyListAdapter(Context context, List<GetMoneyItemBean> list) {
        this.mcontext = context;
        this.mlist = list;
    }

    /**
     * Only the inserted range is announced; e.g. with 10 items and 5 new ones, position is 10 and
     * rows 10 to 14 are inserted, so existing rows are not rebound.
     */
    public void addMore(List<GetMoneyItemBean> list){
        int position = mlist.size();
        mlist.addAll(list);
        notifyItemRangeInserted(position,list.size());
    }

    @NonNull
    @Override
    public GetMoneyListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_getmoneylist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GetMoneyListAdapter.ViewHolder viewHolder, int i) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.recycler_list) RecyclerView recycler_list;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each nested list gets its own vertical LinearLayoutManager, which can only be set
            // after ButterKnife.bind has filled recycler_list.
            recycler_list.setLayoutManager(new LinearLayoutManager(mcontext));
        }
    }
}
