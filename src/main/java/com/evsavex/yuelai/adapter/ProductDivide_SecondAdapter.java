/*
 * Draws the options of one group as fixed-size cells and reports clicks on them. A selected option
 * gets a selected background and a visible remove icon, and other options hide the icon. The
 * adapter never changes the selection itself. Both the cell and the icon pass the option bean at
 * the bound position to the ClickListener.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ProductDivideItemBean;
import com.evsavex.yuelai.pub.PubFunction;

import java.util.List;

public class ProductDivide_SecondAdapter extends RecyclerView.Adapter<ProductDivide_SecondAdapter.ViewHolder> {

    private Context mcontext;
    private List<ProductDivideItemBean.DivideChildBean> mlist;
    private ClickListener mlistener;


    public ProductDivide_SecondAdapter(Context context, List<ProductDivideItemBean.DivideChildBean> list, ClickListener listener){
        this.mcontext = context;
        this.mlist = list;
        this.mlistener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_productdivide_second,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The width is a third of what PubFunction.dip2px returns for 280, using integer division,
        // so a result of 841 gives 280. The height is its result for 45. Three such cells match
        // the three columns that the parent adapter sets up.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(PubFunction.dip2px(mcontext,280)/3,PubFunction.dip2px(mcontext,45));
        holder.rl_content.setLayoutParams(lp);
        holder.tv_name.setText(mlist.get(position).getName());
        // Both properties are set in each branch so that a recycled cell does not keep another
        // option's state. GONE also frees the icon's space.
        if(mlist.get(position).isSelected()){
            holder.rl_content.setSelected(true);
            holder.iv_delete.setVisibility(View.VISIBLE);
        }else {
            holder.rl_content.setSelected(false);
            holder.iv_delete.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.onClick(mlist.get(position));
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.onClick(mlist.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Receives the tapped option bean, whether the tap was on the cell or on its remove icon.
     */
    public interface ClickListener{
        void onClick(ProductDivideItemBean.DivideChildBean childBean);
    }
}
