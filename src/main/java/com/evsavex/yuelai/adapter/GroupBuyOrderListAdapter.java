/*
 * Shows group-buy orders as rows with product image, group status, title, price, opennum over
 * publicnumber, and the time left until the order's overtime. The caller's list is held by
 * reference and grown with addMore. Each bind reads one GroupBuyOrderBean and wires the row's
 * click to the ClickListener given at construction.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.evsavex.yuelai.bean.GroupBuyOrderBean;
import com.evsavex.yuelai.utils.DateUtils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GroupBuyOrderListAdapter extends RecyclerView.Adapter<GroupBuyOrderListAdapter.ViewHolder> {
    private Context mcontext;
    private List<GroupBuyOrderBean> mlist;
    private ClickListener mlistener;
    /**
     * Receives the bean of the tapped row.
     */
    public interface ClickListener{
        void onClick(GroupBuyOrderBean bean);
    }

    public GroupBuyOrderListAdapter(Context mcontext, List<GroupBuyOrderBean> mlist,ClickListener mlistener) {
        this.mcontext = mcontext;
        this.mlist = mlist;
        this.mlistener = mlistener;
    }

    /**
     * Appends and notifies only the new range, starting at the old size, so existing rows are not
     * rebound.
     */
    public void addMore(List<GroupBuyOrderBean> list) {
        int pos = mlist.size();
        mlist.addAll(list);
        notifyItemRangeInserted(pos, list.size());
    }

    @NonNull
    @Override
    public GroupBuyOrderListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_groupbuyorderlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupBuyOrderListAdapter.ViewHolder holder, int position) {
        final GroupBuyOrderBean bean = mlist.get(position);
        // TextUtils.isEmpty treats null and "" alike, so both load the temp_product resource
        // directly; a URL that fails also ends on that image, which doubles as the placeholder
        // while loading.
        if (!TextUtils.isEmpty(bean.getImg())) {
            Picasso.with(mcontext).load(bean.getImg()).error(R.mipmap.temp_product).placeholder(R.mipmap.temp_product).into(holder.iv_product);
        } else {
            Picasso.with(mcontext).load(R.mipmap.temp_product).into(holder.iv_product);
        }
        // Groupstatus "0" and "1" both show in-progress, "2" shows success, and anything else,
        // null included, shows failure, each with its own text color.
        if("0".equals(bean.getGroupstatus())||"1".equals(bean.getGroupstatus())){
            holder.order_status.setText("拼团中");
            holder.order_status.setTextColor(Color.parseColor("#FF4745"));
        }else if("2".equals(bean.getGroupstatus())){
            holder.order_status.setText("拼团成功");
            holder.order_status.setTextColor(Color.parseColor("#26CD8F"));
        }else{
            holder.order_status.setText("拼团失败");
            holder.order_status.setTextColor(Color.parseColor("#333333"));
        }
        holder.tv_product.setText(bean.getTitle());
        holder.tv_price.setText("¥"+bean.getOrderPrice());
        // The two people-count views read as opennum followed by a slash, then publicnumber.
        holder.tv_peoplenum1.setText(bean.getOpennum()+"/");
        holder.tv_peoplenum2.setText(bean.getPublicnumber());
        // The overtime value and System.currentTimeMillis are both formatted by
        // DateUtils.getDateToString and then compared; when compare_date returns zero or more the
        // remaining time is computed, otherwise the zero countdown is shown.
        String stop_time = DateUtils.getDateToString(bean.getOvertime());
        String starttime = DateUtils.getDateToString(System.currentTimeMillis());
        if(DateUtils.compare_date(stop_time,starttime)>=0){
            // Parsing back with this pattern requires getDateToString to produce yyyy-MM-dd
            // HH:mm:ss text; a ParseException is only printed and leaves tv_time untouched.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date endDate = df.parse(stop_time);
                Date beginDate = df.parse(starttime);
                long between = (endDate.getTime() - beginDate.getTime())/1000;//除以1000是为了转换成秒
                // The difference in seconds is split into days, hours, minutes and seconds; e.g.
                // 90061 seconds gives 1 day, 3661 left gives 1 hour, 61 gives 1 minute, and 1
                // second remains.
                String day = String.valueOf((between) / (24 * 3600));
                String hour = String.valueOf((between % (24 * 3600)) / 3600);
                String minute = String.valueOf((between % 3600) / 60);
                String second = String.valueOf(between % 60);
                holder.tv_time.setText(day+"天"+hour+"小时"+minute+"分"+second+"秒");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else{
            holder.tv_time.setText("剩余时间：0天0小时0分0秒");
        }

        // The listener is set on every bind so a recycled row reports the bean of its current
        // position; bean is final so the anonymous class can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.onClick(bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product)
        ImageView iv_product;
        @BindView(R.id.order_status)
        TextView order_status;
        @BindView(R.id.tv_product)
        TextView tv_product;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_peoplenum1)
        TextView tv_peoplenum1;
        @BindView(R.id.tv_peoplenum2)
        TextView tv_peoplenum2;
        @BindView(R.id.tv_time)
        TextView tv_time;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
