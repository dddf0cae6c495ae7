/*
 * Shows order entries in a RecyclerView, one row per OrderItemBean: the order time, a status
 * label, and a nested list that renders the same entry through MyOrderChildAdapter. Clicks on a
 * row, on its nested list or on its report area all go to a single ClickListener, with the entry
 * and a tag string that names the action. addMore appends a page of entries to the shared list and
 * announces only the inserted range.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.OrderItemBean;
import com.evsavex.yuelai.pub.PubFunction;

import java.util.ArrayList;
import java.util.List;

public class TryOrderAdapter extends RecyclerView.Adapter<TryOrderAdapter.ViewHolder> {

    private Context mcontext;
    private List<OrderItemBean> mlist;
    private ClickListener mlistener;

    /**
     * The tag is "reportdetail" for the row or its nested list, and "addreport" for the report
     * area.
     */
    public interface ClickListener {
        public void onClick(OrderItemBean bean, String tag);
    }

    public TryOrderAdapter(Context context, List<OrderItemBean> list, ClickListener listener) {
        this.mcontext = context;
        this.mlist = list;
        this.mlistener = listener;
    }

    /**
     * Appends to the same list object given to the constructor, so that list must be non-null and
     * modifiable. The range starts at the old size: with 10 rows and 5 new ones, positions 10 to
     * 14 are announced as inserted.
     */
    public void addMore(List<OrderItemBean> list) {
        int start = mlist.size();
        mlist.addAll(list);
        this.notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_tryorder,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final OrderItemBean bean = mlist.get(position);
        holder.tv_order_time.setText(PubFunction.chargeSecondsToNowTime(bean.getOrderTime()));

        // isShow picks the label. "0" shows 未发货 (not shipped), "1" shows 已完成 (completed), and any
        // other value, including null, shows 可上报 (can report). Only that last case makes the
        // report area visible. Every branch sets the visibility because a recycled holder keeps
        // the previous row's state.
        if ("0".equals(bean.getIsShow())){
            holder.tv_ordertype.setText("未发货");
            holder.rl_addreport.setVisibility(View.GONE);
        }else if ("1".equals(bean.getIsShow())){
            holder.tv_ordertype.setText("已完成");
            holder.rl_addreport.setVisibility(View.GONE);
        }else {
            holder.tv_ordertype.setText("可上报");
            holder.rl_addreport.setVisibility(View.VISIBLE);
        }

        // The nested list gets a one-element list holding only this row's entry, with a new layout
        // manager and adapter on every bind.
        List<OrderItemBean> list = new ArrayList<>();
        list.add(mlist.get(position));
        holder.recycler_list.setLayoutManager(new LinearLayoutManager(mcontext));
        holder.recycler_list.setAdapter(new MyOrderChildAdapter(mcontext, list, new MyOrderChildAdapter.ClickListener() {
            @Override
            public void clickChild() {
                mlistener.onClick(bean, "reportdetail");
            }
        }, "try"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.onClick(bean, "reportdetail");
            }
        });
        holder.rl_addreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.onClick(bean, "addreport");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_list)
        RecyclerView recycler_list;
        @BindView(R.id.tv_order_time)
        TextView tv_order_time;
        @BindView(R.id.tv_ordertype)
        TextView tv_ordertype;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.rl_addreport)
        RelativeLayout rl_addreport;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
