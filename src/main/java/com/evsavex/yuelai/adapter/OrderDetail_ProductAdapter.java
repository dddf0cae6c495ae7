/*
 * Lists the products of an order through a BaseAdapter, one item_orderdetail_product row per
 * OrderProductItemBean. getView inflates a row and caches its four child views in a ViewHolder
 * stored as the row's tag. It then fills the image, name, price and quantity from the bean at that
 * position. The price label depends on the type string given at construction, which all rows
 * share.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.OrderProductItemBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderDetail_ProductAdapter extends BaseAdapter{
    private Context mcontex;
    private List<OrderProductItemBean> mlist;
    private String mType;
    public OrderDetail_ProductAdapter(Context context, List<OrderProductItemBean> list,String type){
        this.mcontex = context;
        this.mlist = list;
        this.mType = type;
    }
    @Override
    public int getCount() {
        return mlist == null?0:mlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than throwing when no list was given; getItemId simply reuses the
        // position.
        return mlist == null?null:mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View v;
        // A recycled row already carries its ViewHolder as its tag, so lookups by id happen only
        // when a row is first inflated.
        if (convertView == null){
            viewHolder = new ViewHolder();
            v = LayoutInflater.from(mcontex).inflate(R.layout.item_orderdetail_product,null);
            viewHolder.iv_product = (ImageView) v.findViewById(R.id.iv_product);
            viewHolder.tv_money = (TextView) v.findViewById(R.id.tv_money);
            viewHolder.tv_num = (TextView) v.findViewById(R.id.tv_num);
            viewHolder.tv_product = (TextView) v.findViewById(R.id.tv_product);
            v.setTag(viewHolder);
        }else {
            v = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(mlist.get(position).getPicUrl())){
            Picasso.with(mcontex).load(mlist.get(position).getPicUrl()).error(R.mipmap.temp_product).into(viewHolder.iv_product);
        }else {
            Picasso.with(mcontex).load(R.mipmap.temp_product).into(viewHolder.iv_product);
        }
        viewHolder.tv_product.setText(mlist.get(position).getProductName());
        // Type "0" shows a yuan price, and any other type shows the points label with a trailing
        // space: a price of 30 reads "¥ 30" or "积分： 30".
        if ("0".equals(mType)){
            viewHolder.tv_money.setText("¥ "+mlist.get(position).getPrice());
        }else {
            viewHolder.tv_money.setText("积分： "+mlist.get(position).getPrice());
        }
        // A count of 3 shows as "x3".
        viewHolder.tv_num.setText("x"+mlist.get(position).getCount());
        return v;
    }

    class ViewHolder{
        private ImageView iv_product;
        private TextView tv_product;
        private TextView tv_money;
        private TextView tv_num;
    }
}
