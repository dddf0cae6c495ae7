/*
 * Shows shops in a RecyclerView: each row gets the name, a distance converted to kilometres and
 * the address, and a tap hands that row's bean to the listener given at construction. The list
 * passed in is kept by reference, so addMore appends to the caller's own list and announces only
 * the new tail range.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ShopItemBean;

import java.math.BigDecimal;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder>{
    private Context mcontext;
    private List<ShopItemBean> mlist;
    private ClickListener mlistener;

    public ShopAdapter(Context context, List<ShopItemBean> list, ClickListener listener)
    {
        mcontext = context;
        mlist = list;
        mlistener = listener;
    }

    public void addMore(List<ShopItemBean> list)
    {
        // Must be read before addAll. With 10 rows and 5 added, rows 10 to 14 are announced as
        // inserted.
        int startPosition = mlist.size();
        mlist.addAll(list);
        notifyItemRangeInserted(startPosition,list.size());
    }


    public interface ClickListener
    {
        public void click(ShopItemBean bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_shop)
        ImageView iv_shop;
        @BindView(R.id.tv_shopname)
        TextView tv_shopname;
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @BindView(R.id.tv_star)
        TextView tv_star;
        @BindView(R.id.tv_address)
        TextView tv_address;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_shop,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ShopItemBean bean = mlist.get(position);
        holder.tv_shopname.setText(bean.getName());
        // The raw distance is divided by 1000 and rounded away from zero to two places: 1234 gives
        // 1.234, then 1.24, shown as "1.24Km".
        BigDecimal distance = new BigDecimal(bean.getDistance()).divide(new BigDecimal(1000)).setScale(2, BigDecimal.ROUND_UP);
        holder.tv_distance.setText(distance+"Km");
        holder.tv_address.setText(bean.getAddress());

        // A new listener on each bind captures this row's bean, so a recycled holder reports the
        // shop it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mlistener.click(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here.
        return mlist == null ? 0 : mlist.size();
    }
}
