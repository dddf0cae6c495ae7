/*
 * Shows the products of an order, as OrderDetailsResponse.OrderProductBean items, in rows where
 * each product gets a one to five star rating and a typed comment, both stored directly on the
 * bean. It uses the same row layout, item_commentproduct, as CommentPeopleAdapter and follows the
 * same flow. The image comes from Picasso with a placeholder for an empty URL or a failed load. A
 * star tap saves the rating string and rebinds that row so the first n stars light up. A
 * per-holder TextWatcher copies every edit into the bean. Callers read the results from the list
 * that getAllData returns, which is the same list passed to the constructor.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.httpmanager.httpbean.OrderDetailsResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommentProductAdapter extends RecyclerView.Adapter<CommentProductAdapter.ViewHolder> {


    private Context mcontext;

    /**
     * The caller's list. Ratings and comments are written into its beans in place.
     */
    private List<OrderDetailsResponse.OrderProductBean> mlist;

    public CommentProductAdapter(Context mcontext, List<OrderDetailsResponse.OrderProductBean> mlist) {
        this.mcontext = mcontext;
        this.mlist = mlist;
    }



    public List<OrderDetailsResponse.OrderProductBean> getAllData(){
        return mlist;
    }


    @NonNull
    @Override
    public CommentProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_commentproduct, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CommentProductAdapter.ViewHolder holder, final int position) {


        OrderDetailsResponse.OrderProductBean bean=mlist.get(position);

        // A non-empty image URL is fetched, with the placeholder shown if the fetch fails. A null
        // or empty URL goes straight to the placeholder.
        if (!TextUtils.isEmpty(bean.getImg())){
            Picasso.with(mcontext).
                    load(bean.getImg()).
                    error(R.mipmap.temp_product).
                    into(holder.iv_product);
        }else {
            // Tags this request with the context, which Picasso lets callers use to pause, resume
            // or cancel tagged requests together. Only this placeholder load carries the tag.
            Picasso.with(mcontext).
                    load(R.mipmap.temp_product).
                    tag(mcontext).
                    into(holder.iv_product);
        }
        holder.tv_productname.setText(bean.getName());


        // Removing the previous watcher first is required. It was bound to whichever item this
        // recycled holder showed earlier, and setText below would otherwise overwrite that item's
        // comment with this one.
        if (holder.commentWatcher != null) {
            holder.et_comment.removeTextChangedListener(holder.commentWatcher);
        }
        // Shows the comment already stored on the bean, so typed text survives the row being
        // recycled and rebound.
        holder.et_comment.setText(mlist.get(position).getComment());
        // Created after setText and bound to this position, so only real edits reach the bean,
        // each replacing the stored comment with the whole current text.
        holder.commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String comment=editable.toString();

                mlist.get(position).setComment(comment);

            }
        };
        holder.et_comment.addTextChangedListener(holder.commentWatcher);



        // Every star handler saves its rating string and calls notifyItemChanged. This re-runs the
        // bind for the row only, and the branch at the end redraws the stars.
        holder.iv_star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mlist.get(position).setStarcount("1");
                notifyItemChanged(position);
            }
        });


        holder.iv_star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mlist.get(position).setStarcount("2");
                notifyItemChanged(position);
            }
        });


        holder.iv_star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mlist.get(position).setStarcount("3");
                notifyItemChanged(position);
            }
        });


        holder.iv_star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mlist.get(position).setStarcount("4");
                notifyItemChanged(position);
            }
        });

        // The last star saves "5", the largest rating the display branch handles.
        holder.iv_star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mlist.get(position).setStarcount("5");
                notifyItemChanged(position);
            }
        });





        // A rating of n selects stars one to n and clears the rest. For example, "4" lights stars
        // one to four and leaves five unlit. Null or any string outside "1" to "5" leaves all five
        // cleared, and comparing from the literal keeps a null rating from throwing.
        if ("1".equals(mlist.get(position).getStarcount())){
            holder.iv_star1.setSelected(true);
            holder.iv_star2.setSelected(false);
            holder.iv_star3.setSelected(false);
            holder.iv_star4.setSelected(false);
            holder.iv_star5.setSelected(false);
        }else  if ("2".equals(mlist.get(position).getStarcount())){
            holder.iv_star1.setSelected(true);
            holder.iv_star2.setSelected(true);
            holder.iv_star3.setSelected(false);
            holder.iv_star4.setSelected(false);
            holder.iv_star5.setSelected(false);
        }else  if ("3".equals(mlist.get(position).getStarcount())){
            holder.iv_star1.setSelected(true);
            holder.iv_star2.setSelected(true);
            holder.iv_star3.setSelected(true);
            holder.iv_star4.setSelected(false);
            holder.iv_star5.setSelected(false);
        }else  if ("4".equals(mlist.get(position).getStarcount())){
            holder.iv_star1.setSelected(true);
            holder.iv_star2.setSelected(true);
            holder.iv_star3.setSelected(true);
            holder.iv_star4.setSelected(true);
            holder.iv_star5.setSelected(false);
        }else  if ("5".equals(mlist.get(position).getStarcount())){
            holder.iv_star1.setSelected(true);
            holder.iv_star2.setSelected(true);
            holder.iv_star3.setSelected(true);
            holder.iv_star4.setSelected(true);
            holder.iv_star5.setSelected(true);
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
        // A null list gives zero rows.
        return mlist == null ? 0 : mlist.size();
    }

    /****
     * 内部类作为ViewHolder
     *
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product)
        ImageView iv_product;
        @BindView(R.id.tv_productname)
        TextView tv_productname;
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
        @BindView(R.id.et_comment)
        EditText et_comment;
        /**
         * Remembers the watcher attached to et_comment so the following bind can remove it. It is
         * null before the holder's first bind.
         */
        TextWatcher commentWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
