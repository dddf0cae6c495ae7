/*
 * Shows property options as a single-choice RecyclerView list. Each row's highlight comes from its
 * item's selected flag. A tap clears every flag, sets the tapped one, passes that item to the
 * transData callback and redraws all rows. The list is kept by reference, so these flag changes
 * also show in the caller's list.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ProductPropertiesBean;

import java.util.List;

public class ProductProperties_SecondAdapter extends RecyclerView.Adapter<ProductProperties_SecondAdapter.ViewHolder> {

    private Context mcontext;
    private List<ProductPropertiesBean.PropertyBean> mlist;
    private transData mlistener;

    /**
     * Receives the item just selected, after its flag is set and before the rows are redrawn.
     */
    public interface transData {

        void sendData(ProductPropertiesBean.PropertyBean data_str_list);
    }

    public ProductProperties_SecondAdapter(Context context , List<ProductPropertiesBean.PropertyBean> _list , transData mlistener) {

        this.mcontext = context;
        this.mlist = _list;
        this.mlistener = mlistener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_property , parent , false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_name.setText(mlist.get(position).getName());

        // 判断是否被选中
        if (mlist.get(position).isSelected()) {

            holder.rl_inner.setSelected(true);

       // 没有被选中
        }else{

            holder.rl_inner.setSelected(false);

        }

        // A new listener is set on every bind, so a recycled row acts on the position from its
        // latest bind.
        holder.rl_inner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Clearing every flag first keeps at most one item selected, and the full redraw
                // then removes the old highlight.
                for (int i = 0; i < mlist.size(); i++) {

                    mlist.get(i).setSelected(false);
                }

                mlist.get(position).setSelected(true);
                mlistener.sendData(mlist.get(position));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mlist == null ? 0 : mlist.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.rl_inner)
        RelativeLayout rl_inner;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this , itemView);
        }
    }
}
