/*
 * Shows a list of product comments in a RecyclerView, one row per ProductCommentBean.
 * onCreateViewHolder inflates the comment row and the ViewHolder binds its views. onBindViewHolder
 * fills the avatar, user name, text and a five-star rating from the bean at that position. The
 * adapter keeps the caller's list object, and addMore appends to that same list and reports only
 * the new range, so existing rows are not redrawn.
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
import com.evsavex.yuelai.bean.ProductCommentBean;
import com.evsavex.yuelai.utils.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductCommentAdapter extends RecyclerView.Adapter<ProductCommentAdapter.ViewHolder> {

    private Context mcontext;
    private List<ProductCommentBean> mlist;

    public ProductCommentAdapter(Context context, List<ProductCommentBean> list){
        this.mcontext = context;
        this.mlist = list;
    }


    /**
     * Appends a page of comments and reports just the inserted range, starting at the old size:
     * with 10 rows and 5 new beans it reports positions 10 to 14. The list given to the
     * constructor must be non-null.
     */
    public void addMore(List<ProductCommentBean> list){
        int pos = mlist.size();
        mlist.addAll(list);
        notifyItemRangeInserted(pos,list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_productcomment,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductCommentBean bean  = mlist.get(position);
        // TextUtils.isEmpty is true for both null and empty strings, so a user without a picture
        // gets the placeholder image, loaded without the round transform. A picture that fails to
        // load also falls back to the placeholder.
        if(!TextUtils.isEmpty(bean.getUserpic())){
            Picasso.with(mcontext).load(bean.getUserpic()).transform(new CircleTransform(mcontext)).error(R.mipmap.userhead_temp).into(holder.user_head);
        }else {
            Picasso.with(mcontext).load(R.mipmap.userhead_temp).into(holder.user_head);
        }
        holder.user_name.setText(bean.getUsername());
        holder.comment_content.setText(bean.getContent());

        // discussType holds the rating as a string from "1" to "5", and that many stars from the
        // first one are selected. Every star is set in each branch because holders are recycled
        // and would otherwise keep a previous row's stars. Any other value, null included, clears
        // all five.
        if("5".equals(bean.getDiscussType())){
            holder.iv_star1.setSelected(true);
            holder.iv_star2.setSelected(true);
            holder.iv_star3.setSelected(true);
            holder.iv_star4.setSelected(true);
            holder.iv_star5.setSelected(true);
        }else if("4".equals(bean.getDiscussType())){
            holder.iv_star1.setSelected(true);
            holder.iv_star2.setSelected(true);
            holder.iv_star3.setSelected(true);
            holder.iv_star4.setSelected(true);
            holder.iv_star5.setSelected(false);
        }else if("3".equals(bean.getDiscussType())){
            holder.iv_star1.setSelected(true);
            holder.iv_star2.setSelected(true);
            holder.iv_star3.setSelected(true);
            holder.iv_star4.setSelected(false);
            holder.iv_star5.setSelected(false);
        }else if("2".equals(bean.getDiscussType())){
            holder.iv_star1.setSelected(true);
            holder.iv_star2.setSelected(true);
            holder.iv_star3.setSelected(false);
            holder.iv_star4.setSelected(false);
            holder.iv_star5.setSelected(false);
        }else if("1".equals(bean.getDiscussType())){
            holder.iv_star1.setSelected(true);
            holder.iv_star2.setSelected(false);
            holder.iv_star3.setSelected(false);
            holder.iv_star4.setSelected(false);
            holder.iv_star5.setSelected(false);
        }else {
            holder.iv_star1.setSelected(false);
            holder.iv_star2.setSelected(false);
            holder.iv_star3.setSelected(false);
            holder.iv_star4.setSelected(false);
            holder.iv_star5.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_head)
        ImageView user_head;
        @BindView(R.id.user_name)
        TextView user_name;
        @BindView(R.id.comment_content)
        TextView comment_content;
        @BindView(R.id.iv_star1)
        ImageView iv_star1;
        @BindView(R.id.iv_star2)
        ImageView iv_star2;
        @BindView(R.id.iv_star3)
        ImageView iv_star3;
        @BindView(R.id.iv_star4)
        ImageView iv_star4;
        @BindView(R.id.iv_star5)
        ImageView iv_star5;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
