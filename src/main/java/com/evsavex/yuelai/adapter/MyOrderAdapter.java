/*
 * Lists orders. Each row shows the price, the order time and a status text, plus a nested list
 * that renders the order's product line through MyOrderChildAdapter. A tap on the row and a tap on
 * the nested row both reach the same ClickListener with the order's bean, so the caller handles
 * one event wherever the user tapped.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.OrderItemBean;
import com.evsavex.yuelai.pub.PubFunction;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {
    private Context mcontext;
    private List<OrderItemBean> mlist;
    private ClickListener mlistener;

    public MyOrderAdapter(Context mcontext, List<OrderItemBean> mlist, ClickListener mlistener) {
        this.mcontext = mcontext;
        this.mlist = mlist;
        this.mlistener = mlistener;
    }

    /**
     * Appends in place. With 8 rows and 4 new orders, it reports 4 inserted starting at position
     * 8.
     */
    public void addMore(List<OrderItemBean> mlist) {
        int position = this.mlist.size();
        this.mlist.addAll(mlist);
        notifyItemRangeInserted(position, mlist.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_myorder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // bean is final so that both click callbacks below can capture the order bound at this
        // moment.
        final OrderItemBean bean = mlist.get(position);
        // Type "0" shows the price after a ¥ sign. Any other type shows it before the points
        // label.
        if ("0".equals(bean.getType())){
            holder.tv_money.setText("¥" + bean.getOrderPrice());
        }else {
            holder.tv_money.setText(bean.getOrderPrice() + "积分");
        }
        holder.tv_order_time.setText(PubFunction.chargeSecondsToNowTime(bean.getOrderTime()));
        holder.tv_ordertype.setText(bean.getStatusStr());
        // The nested list holds only this one order, wrapped in a new list. A new layout manager
        // and child adapter are set on every bind, so a reused row never keeps an earlier order.
        // The flag passed is not "try", so the child shows the quantity.
        List<OrderItemBean> list = new ArrayList<>();
        list.add(mlist.get(position));
        holder.recycler_list.setLayoutManager(new LinearLayoutManager(mcontext));
        holder.recycler_list.setAdapter(new MyOrderChildAdapter(mcontext, list, new MyOrderChildAdapter.ClickListener() {
            @Override
            public void clickChild() {
                mlistener.onClick(bean);
            }
        }, ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public interface ClickListener {
        void onClick(OrderItemBean bean);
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
