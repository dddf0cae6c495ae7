/*
 * Shows ServicePeopleBean entries as rows where the user rates each entry with up to five stars
 * and types a comment, and both are written straight back into the beans. Each row loads the
 * entry's image with Picasso, using a bundled placeholder when the URL is empty or the load fails,
 * and shows its name. A star tap stores the rating as a string from "1" to "5" and rebinds only
 * that row, and the bind step then lights the first n stars. Comment edits flow through a
 * per-holder TextWatcher into the bean. getAllData returns the same list, so a caller can collect
 * ratings and comments after editing.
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
import com.evsavex.yuelai.bean.ServicePeopleBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommentPeopleAdapter extends RecyclerView.Adapter<CommentPeopleAdapter.ViewHolder> {


    private Context mcontext;

    /**
     * Shared with the caller and edited in place by the star and comment handlers.
     */
    private List<ServicePeopleBean> mlist;

    public CommentPeopleAdapter(Context mcontext, List<ServicePeopleBean> mlist) {
        this.mcontext = mcontext;
        this.mlist = mlist;
    }



    public List<ServicePeopleBean> getAllData(){
        return mlist;
    }


    @NonNull
    @Override
    public CommentPeopleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_commentproduct, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CommentPeopleAdapter.ViewHolder holder, final int position) {


        ServicePeopleBean bean=mlist.get(position);

        // A null or empty URL skips the network request and shows the placeholder directly. A
        // failed request falls back to the same image.
        if (!TextUtils.isEmpty(bean.getImgurl())){
            Picasso.with(mcontext).
                    load(bean.getImgurl()).
                    error(R.mipmap.temp_product).
                    into(holder.iv_product);
        }else {
            Picasso.with(mcontext).
                    load(R.mipmap.temp_product).
                    into(holder.iv_product);
        }
        holder.tv_productname.setText(bean.getName());


        // The old watcher must come off before setText. It still writes into the item this
        // recycled holder showed before, so leaving it attached would copy this item's comment
        // into that other item.
        if (holder.commentWatcher != null) {
            holder.et_comment.removeTextChangedListener(holder.commentWatcher);
        }
        // Restores the comment the bean holds, so text typed earlier reappears when the row
        // scrolls back into view.
        holder.et_comment.setText(bean.getComment());
        // Stores the full text after every edit into the item bound at this position. Any later
        // read of the bean therefore sees what is currently typed.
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
        // This is attached only after setText, so restoring the text does not trigger a write back
        // into the bean.
        holder.et_comment.addTextChangedListener(holder.commentWatcher);



        // Each star stores its own rating and calls notifyItemChanged. That runs this bind method
        // again for the row, and the branch at the end repaints the stars from the new value.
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

        // The fifth star stores "5", the highest value the display branch below recognises.
        holder.iv_star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mlist.get(position).setStarcount("5");
                notifyItemChanged(position);
            }
        });





        // Lights stars one to n for a rating n. For example, "3" selects stars one to three and
        // clears four and five. A null rating or any other string clears all five. Calling equals
        // on the literal means a null rating needs no separate check.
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
        // A null list reports zero rows.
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
         * The watcher currently on et_comment, kept so the next bind of this holder can detach it.
         * It is null until the first bind.
         */
        TextWatcher commentWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
