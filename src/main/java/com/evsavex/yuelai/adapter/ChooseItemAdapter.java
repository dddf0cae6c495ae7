/*
 * Shows a list of ServiceItemBean entries, each with an image, three text lines and a count, in
 * one of two modes chosen by the flag given at construction. In the "normal" mode a row offers a
 * check area that makes it the only selected entry. Otherwise the row offers plus and minus
 * buttons that change the entry's count. Click handlers change the beans directly and then request
 * a rebind of the affected rows, so the beans decide what is drawn, and getAllData hands that same
 * list back to the caller.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.ServiceDetailsActivity;
import com.evsavex.yuelai.bean.ServiceItemBean;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class ChooseItemAdapter extends RecyclerView.Adapter<ChooseItemAdapter.ViewHolder> {
    private Context mcontext;
    private List<ServiceItemBean> mlist;
    private String mFlag;

    public ChooseItemAdapter(Context context, List<ServiceItemBean> list, String flag) {
        this.mcontext = context;
        this.mlist = list;
        this.mFlag = flag;
    }

    /**
     * Returns the adapter's own list object, so the caller sees every selection and count change
     * made by the click handlers.
     */
    public List<ServiceItemBean> getAllData() {
        return mlist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_chooseitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(mlist.get(position).getImgurl())) {
            Picasso.with(mcontext).load(mlist.get(position).getImgurl())
                    .error(R.mipmap.temp_product)
                    .into(holder.iv_service);
        } else {
            // Cancelling matters for recycled holders, because a load still running for a previous
            // row would otherwise land in this image view later.
            Picasso.with(mcontext).cancelRequest(holder.iv_service);
            holder.iv_service.setImageDrawable(null);
        }
        holder.tv_des_one.setText(mlist.get(position).getOne());
        holder.tv_des_two.setText(mlist.get(position).getTwo());
        holder.tv_des_three.setText(mlist.get(position).getThree());

        // Any flag other than "normal", including null, selects the add/minus mode.
        if ("normal".equals(mFlag)) {
            holder.rl_check.setVisibility(View.VISIBLE);
            holder.rl_add.setVisibility(View.GONE);
        } else {
            holder.rl_check.setVisibility(View.GONE);
            holder.rl_add.setVisibility(View.VISIBLE);
        }

        if (mlist.get(position).isSelected()) {
            holder.rl_check.setSelected(true);
        } else {
            holder.rl_check.setSelected(false);
        }

        // Concatenating with "" turns the count into a string, so setText shows the number instead
        // of treating it as a resource id.
        holder.tv_count.setText(mlist.get(position).getCount() + "");
        // Marks only the tapped entry and rebinds every row, since any other row may have been the
        // one selected before.
        holder.rl_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mlist.size(); i++) {
                    if (i == position) {
                        mlist.get(i).setSelected(true);
                        notifyItemChanged(i);
                    } else {
                        mlist.get(i).setSelected(false);
                        notifyItemChanged(i);
                    }
                }
            }
        });
        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlist.get(position).setCount(mlist.get(position).getCount() + 1);
                notifyItemChanged(position);
            }
        });
        holder.iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below zero: a minus tap at 0 does nothing and triggers no
                // rebind.
                if (mlist.get(position).getCount() > 0) {
                    mlist.get(position).setCount(mlist.get(position).getCount() - 1);
                    notifyItemChanged(position);
                }
            }
        });

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, ServiceDetailsActivity.class);
                // The cast requires ServiceItemBean to be Serializable; otherwise the tap throws
                // ClassCastException.
                intent.putExtra("bean", (Serializable) mlist.get(position));
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_check)
        RelativeLayout rl_check;
        @BindView(R.id.rl_add)
        RelativeLayout rl_add;
        @BindView(R.id.iv_add)
        ImageView iv_add;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.iv_minus)
        ImageView iv_minus;
        @BindView(R.id.iv_service)
        ImageView iv_service;
        @BindView(R.id.tv_des_one)
        TextView tv_des_one;
        @BindView(R.id.tv_des_two)
        TextView tv_des_two;
        @BindView(R.id.tv_des_three)
        TextView tv_des_three;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
