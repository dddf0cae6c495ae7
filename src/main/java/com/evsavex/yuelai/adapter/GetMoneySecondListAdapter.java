/*
 * Lists GetMoneyItemBean records as rows of date, time, bank, amount and a status label. The
 * caller's list is held by reference; addMore appends to it and notifies only the new range, and
 * onBindViewHolder reads one position's bean to fill the views that ButterKnife bound in
 * ViewHolder.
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
import com.evsavex.yuelai.bean.GetMoneyItemBean;

import java.util.List;

public class GetMoneySecondListAdapter extends RecyclerView.Adapter<GetMoneySecondListAdapter.ViewHolder> {
    private Context mcontext;
    private List<GetMoneyItemBean> mlist;

    public GetMoneySecondListAdapter(Context context, List<GetMoneyItemBean> list) {
        this.mcontext = context;
        this.mlist = list;
    }

    /**
     * With 8 rows and 4 new beans, position is 8 and rows 8 to 11 are announced as inserted.
     */
    public void addMore(List<GetMoneyItemBean> list){
        int position = mlist.size();
        mlist.addAll(list);
        notifyItemRangeInserted(position,list.size());
    }

    @NonNull
    @Override
    public GetMoneySecondListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_getmoneysecondlist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GetMoneySecondListAdapter.ViewHolder viewHolder, int i) {
        GetMoneyItemBean bean = mlist.get(i);
        // The time string is split on spaces: the first piece fills tv_date and the second fills
        // tv_time, so the value needs at least one space.
        String data [] = bean.getTime().split(" ");
        viewHolder.tv_date.setText(data[0]);
        viewHolder.tv_time.setText(data[1]);
        viewHolder.tv_bank.setText("转至"+bean.getBankName()+"账户");
        viewHolder.tv_money.setText("¥"+bean.getSbMoney()+"元");
        // Status is matched against the literals "1", "2" and "3"; any other value, null included,
        // falls to the pending-review label, and calling equals on the literal keeps a null status
        // from throwing.
        if("1".equals(bean.getStatus())){
            viewHolder.tv_status.setText("审核通过");
            viewHolder.tv_status.setSelected(false);
        }else if("2".equals(bean.getStatus())){
            viewHolder.tv_status.setText("提现中");
            viewHolder.tv_status.setSelected(false);
        }else if("3".equals(bean.getStatus())){
            viewHolder.tv_status.setText("已完成");
            // Only status "3" marks the view selected; every branch sets the state explicitly so a
            // recycled holder does not keep the previous row's state.
            viewHolder.tv_status.setSelected(true);
        }else {
            viewHolder.tv_status.setText("待审核");
            viewHolder.tv_status.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_bank) TextView tv_bank;
        @BindView(R.id.tv_money) TextView tv_money;
        @BindView(R.id.tv_status) TextView tv_status;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
