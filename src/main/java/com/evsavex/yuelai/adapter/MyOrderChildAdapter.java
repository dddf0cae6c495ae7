/*
 * Renders the product lines of an order as a picture, a title and a quantity, and sends every row
 * tap to one ClickListener that carries no row data. The flag given at construction decides, for
 * all rows alike, whether quantities are shown. This adapter only reads the list and never changes
 * it.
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
import com.evsavex.yuelai.bean.OrderItemBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyOrderChildAdapter extends RecyclerView.Adapter<MyOrderChildAdapter.ViewHolder> {
    private Context mcontext;
    private List<OrderItemBean> mlist;
    private ClickListener clickListener;
    private String mflag;

    public MyOrderChildAdapter(Context mcontext, List<OrderItemBean> mlist, ClickListener clickListener, String mflag) {
        this.mcontext = mcontext;
        this.mlist = mlist;
        this.clickListener = clickListener;
        this.mflag = mflag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_myorderchild, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderItemBean bean = mlist.get(position);
        // An empty URL skips the load and shows temp_product, as does a failed load.
        if (!TextUtils.isEmpty(bean.getImg())) {
            Picasso.with(mcontext).load(bean.getImg()).error(R.mipmap.temp_product).into(holder.iv_product);
        } else {
            Picasso.with(mcontext).cancelRequest(holder.iv_product);
            holder.iv_product.setImageResource(R.mipmap.temp_product);
        }
        holder.tv_product.setText(bean.getTitle());
        // Flag "try" blanks the quantity. Any other flag, null included, shows "x" followed by the
        // number, for example x2.
        if ("try".equals(mflag)) {
            holder.tv_num.setText("");
        } else {
            holder.tv_num.setText("x" + bean.getProductNum());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickListener must not be null. The callback gets no position, so the parent
                // must capture whatever it needs, as MyOrderAdapter does with its bean.
                clickListener.clickChild();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Callback for a tap on any child row. It is the only way a row tap leaves this adapter.
     */
    public interface ClickListener {
        void clickChild();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product)
        ImageView iv_product;
        @BindView(R.id.tv_product)
        TextView tv_product;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
