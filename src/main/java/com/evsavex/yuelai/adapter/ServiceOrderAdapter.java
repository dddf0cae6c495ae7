/*
 * Shows a scrolling list of service orders, one row per ServiceOrderBean, and reports taps to a
 * ClickListener supplied by the caller. The adapter keeps the caller's list by reference. addMore
 * appends to that same list and announces only the new range, and onBindViewHolder reads items
 * from it by position. Each bind sets every view of the row, so status text, review-view
 * visibility and image never carry over from the row's previous order.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ServiceOrderBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ServiceOrderAdapter extends RecyclerView.Adapter<ServiceOrderAdapter.ViewHolder> {

    private Context mcontext;
    /**
     * Stored as passed, not copied. getItemCount treats null as empty, but addMore and
     * onBindViewHolder need it non-null.
     */
    private List<ServiceOrderBean> mlist;
    private ClickListener mlistener;

    public ServiceOrderAdapter(Context mcontext, List<ServiceOrderBean> mlist,ClickListener mlistener) {
        this.mcontext = mcontext;
        this.mlist = mlist;
        this.mlistener = mlistener;
    }

    /**
     * Insertion starts at the old size. With 10 orders and 5 new ones, rows 10 to 14 are announced
     * and the existing rows are not rebound.
     */
    public void addMore(List<ServiceOrderBean> list) {
        int size = mlist.size();
        mlist.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_serviceorder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ServiceOrderBean bean = mlist.get(position);

        holder.tv_order_time.setText(bean.getOrderTime());
        // Status codes 1 to 5 each get a fixed label with tv_comment hidden. Any other value, null
        // included, shows 待评价 and is the only case that shows tv_comment. Every branch sets
        // visibility because a recycled row may come from an order in the other state.
        if ("1".equals(bean.getStatus())) {
            // 待确定
            holder.tv_ordertype.setText("待确定");
            holder.tv_comment.setVisibility(View.GONE);
        } else if ("2".equals(bean.getStatus())) {
            // 已确定
            holder.tv_ordertype.setText("已确定");
            holder.tv_comment.setVisibility(View.GONE);
        } else if ("3".equals(bean.getStatus())) {
            // 已取消
            holder.tv_ordertype.setText("取消");
            holder.tv_comment.setVisibility(View.GONE);
        } else if ("4".equals(bean.getStatus())) {
            // 已完成
            holder.tv_ordertype.setText("完成");
            holder.tv_comment.setVisibility(View.GONE);
        } else if ("5".equals(bean.getStatus())) {
            // 已评价
            holder.tv_ordertype.setText("已评价");
            holder.tv_comment.setVisibility(View.GONE);
        } else {
            // 待评价
            holder.tv_ordertype.setText("待评价");
            holder.tv_comment.setVisibility(View.VISIBLE);
        }
        // With an empty or null image URL no load is started, any pending load is cancelled and
        // temp_product is shown.
        if (!TextUtils.isEmpty(bean.getImg())) {
            Picasso.with(mcontext).load(bean.getImg()).error(R.mipmap.temp_product).into(holder.iv_shop);
        } else {
            // Cancelling matters on recycled rows: a load still running for the row's previous
            // order would otherwise replace the placeholder when it finishes.
            Picasso.with(mcontext).cancelRequest(holder.iv_shop);
            holder.iv_shop.setImageResource(R.mipmap.temp_product);
        }
        // String concatenation turns a null field into the text null after the label.
        holder.tv_project.setText("项　　目：" + bean.getProjectnames());
        holder.tv_people.setText("项目技师：" + bean.getUsers());
        holder.tv_shop.setText("使用门店：" + bean.getStoreName());
        holder.tv_money.setText("¥" + bean.getOrderPrice());

        // Both listeners look up the item at the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mlistener.jumpToDetails(mlist.get(position));
            }
        });

        holder.tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mlistener.onClick(mlist.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Its fields are package-visible so the matching _ViewBinding class can assign them during
     * ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_order_time)
        TextView tv_order_time;
        @BindView(R.id.tv_ordertype)
        TextView tv_ordertype;
        @BindView(R.id.iv_shop)
        ImageView iv_shop;
        @BindView(R.id.tv_project)
        TextView tv_project;
        @BindView(R.id.tv_people)
        TextView tv_people;
        @BindView(R.id.tv_shop)
        TextView tv_shop;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * onClick fires from the tv_comment view and jumpToDetails from a tap anywhere on the row;
     * both receive the bound order.
     */
    public interface ClickListener{
        void onClick(ServiceOrderBean bean);
        void jumpToDetails(ServiceOrderBean bean);
    }
}
