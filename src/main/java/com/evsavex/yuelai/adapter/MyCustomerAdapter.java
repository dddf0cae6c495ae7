/*
 * Lists customers in a RecyclerView, one row per CustomerBean, showing avatar, name, phone and
 * creation time. The list is kept as given and only read. There are no click handlers or update
 * methods, so the owner has to notify the adapter after changing the list.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.CustomerBean;
import com.evsavex.yuelai.utils.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 我的顾客：头像、昵称、手机号、注册时间
 */
public class MyCustomerAdapter extends RecyclerView.Adapter<MyCustomerAdapter.ViewHolder> {
    private Context mcontext;
    private List<CustomerBean> mlist;

    public MyCustomerAdapter(Context context, List<CustomerBean> list) {
        this.mcontext = context;
        this.mlist = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_mycustomer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomerBean bean = mlist.get(position);
        // An avatar URL is loaded, cropped round and replaced by the placeholder on error. An
        // empty or null URL shows the placeholder directly, without cropping.
        if (!TextUtils.isEmpty(bean.getUserImage())) {
            Picasso.with(mcontext).load(bean.getUserImage()).error(R.mipmap.userhead_temp).transform(new CircleTransform(mcontext)).into(holder.user_head);
        } else {
            Picasso.with(mcontext).load(R.mipmap.userhead_temp).into(holder.user_head);
        }
        holder.tv_name.setText(bean.getUserName());
        holder.tv_userphone.setText(bean.getMobile());
        holder.tv_time.setText(bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, but binding still needs a non-null list.
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView user_head;
        private TextView tv_name, tv_userphone, tv_time;

        /**
         * Looks each view up once per holder, so binding only sets content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            user_head = itemView.findViewById(R.id.user_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_userphone = itemView.findViewById(R.id.tv_userphone);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
