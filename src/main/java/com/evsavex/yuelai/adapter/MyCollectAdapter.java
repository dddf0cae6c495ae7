/*
 * Lists collected products with a picture, a name, a price and a check mark, and lets the user
 * select rows one by one or all at once and then remove them. The selected state lives on each
 * CollectItemBean, not in the views, so every rebind redraws iv_check from the bean. Bulk
 * operations change the beans first and then refresh the whole list. The list passed to the
 * constructor is changed in place, and getAllData returns that same list.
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
import com.evsavex.yuelai.bean.CollectItemBean;
import com.evsavex.yuelai.view.itemremove.MyViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyCollectAdapter extends RecyclerView.Adapter<MyCollectAdapter.ViewHolder> {
    private List<CollectItemBean> mlist;
    private Context mcontext;

    public MyCollectAdapter(Context mcontext, List<CollectItemBean> mlist) {
        this.mlist = mlist;
        this.mcontext = mcontext;
    }


    /**
     * With 4 rows and 3 new items, this reports 3 inserted starting at position 4.
     */
    public void addMore(List<CollectItemBean> mlist) {
        int position = this.mlist.size();
        this.mlist.addAll(mlist);
        notifyItemRangeInserted(position, mlist.size());
    }

    public CollectItemBean getItem(int position) {
        return mlist.get(position);
    }

    /**
     * Removes one row and animates only that removal. The position must be in range, or the list
     * throws.
     */
    public void onDeleteItem(int position) {
        mlist.remove(position);
        notifyItemRemoved(position);
    }


    public void selectAll() {
        for (int i = 0; i < mlist.size(); i++) {
            mlist.get(i).setSelected(true);
        }
        notifyDataSetChanged();
    }

    public void unselectAll() {
        for (int i = 0; i < mlist.size(); i++) {
            mlist.get(i).setSelected(false);
        }
        notifyDataSetChanged();

    }

    /**
     * Walks from the end so that removing index i does not shift the indices still to be checked.
     * A forward loop would skip the row after each removal. The whole list is then redrawn because
     * several scattered rows may have gone.
     */
    public void deleteItem() {
        for (int i = mlist.size() - 1; i >= 0; i--) {
            if (mlist.get(i).isSelected()) {
                mlist.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    public List<CollectItemBean> getAllData() {
        return mlist;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_mycollect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(mlist.get(position).getProductImage()))
            Picasso.with(mcontext).load(mlist.get(position).getProductImage()).into(holder.iv_product);
        holder.tv_product.setText(mlist.get(position).getProductName());
        // Flag "0" prints the price after a ¥ sign. Any other flag, null included, prints it after
        // the points label.
        if ("0".equals(mlist.get(position).getFlag())) {
            holder.tv_money.setText("¥ " + mlist.get(position).getProductPrice());
        } else {
            holder.tv_money.setText("积分：" + mlist.get(position).getProductPrice());
        }
        // Rows are reused, so both branches are needed: setting the selected state either way
        // clears a check left over from an earlier bean.
        if (mlist.get(position).isSelected()) {
            holder.iv_check.setSelected(true);
        } else {
            holder.iv_check.setSelected(false);
        }
        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bean's selection and rebinds only this row; the row's position now,
                // as a removal above it shifts it without a rebind.
                int now = holder.getAdapterPosition();
                mlist.get(now).setSelected(!mlist.get(now).isSelected());
                notifyItemChanged(now);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }


    public class ViewHolder extends MyViewHolder {
        @BindView(R.id.iv_product)
        ImageView iv_product;
        @BindView(R.id.tv_product)
        TextView tv_product;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.iv_check)
        ImageView iv_check;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
