/*
 * Shows shared products in a RecyclerView with item_myshare rows, and lets callers grow or shrink
 * the list in place. The adapter holds the caller's list by reference, so addMore, onDeleteItem
 * and getItem all act on that same list. Each change is announced as a ranged insert or a single
 * removal rather than a full refresh. Each bound row gets a Picasso-loaded image, the product
 * name, and a price labelled as money or points according to the bean's flag.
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
import com.evsavex.yuelai.bean.ShareItemBean;
import com.evsavex.yuelai.view.itemremove.MyViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyShareAdapter extends RecyclerView.Adapter<MyShareAdapter.ViewHolder>{
    private List<ShareItemBean> mlist;
    private Context mcontext;

    public MyShareAdapter(Context context, List<ShareItemBean> list){
        this.mlist = list;
        this.mcontext = context;
    }

    public void addMore(List<ShareItemBean> list){
        int position = mlist.size();
        mlist.addAll(list);
        notifyItemRangeInserted(position,list.size());
    }

    public void onDeleteItem(int position) {
        // Removes and announces the same index, so later rows shift up by one; the position must
        // lie within the list.
        mlist.remove(position);
        notifyItemRemoved(position);
    }
    public ShareItemBean getItem(int position) {
        return mlist.get(position);
    }
    @NonNull
    @Override
    public MyShareAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_myshare
                ,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyShareAdapter.ViewHolder holder, int position) {
        ShareItemBean shareItemBean = mlist.get(position);
        // An empty or null image path loads the placeholder directly; a set path falls back to the
        // same placeholder if loading fails.
        if (!TextUtils.isEmpty(shareItemBean.getProductImage())){
            Picasso.with(mcontext).load(shareItemBean.getProductImage()).error(R.mipmap.temp_product).into(holder.iv_product);
        }else {
            Picasso.with(mcontext).load(R.mipmap.temp_product).into(holder.iv_product);
        }

        holder.tv_product.setText(shareItemBean.getProductName());
        // Flag "0" prefixes the price with a yuan sign, and any other flag with the points label:
        // a price of 30 reads "¥ 30" or "积分：30".
        if ("0".equals(mlist.get(position).getFlag())){
            holder.tv_money.setText("¥ "+mlist.get(position).getProductPrice());
        }else {
            holder.tv_money.setText("积分："+mlist.get(position).getProductPrice());
        }
    }

    @Override
    public int getItemCount() {
        return mlist == null?0:mlist.size();
    }

    public class ViewHolder extends MyViewHolder {

        @BindView(R.id.iv_product)
        ImageView iv_product;
        @BindView(R.id.tv_product)
        TextView tv_product;
        @BindView(R.id.tv_money)
        TextView tv_money;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
