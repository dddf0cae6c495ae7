/*
 * Supplies a list of strings as rows for a list view, reporting a null list as zero rows. Each row
 * view is inflated only when the list view offers none to recycle, and is otherwise reused as
 * handed in.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evsavex.yuelai.R;

import java.util.List;

public class OrderDetail_ScoreProductAdapter extends BaseAdapter {
    private Context mcontex;
    private List<String>mlist;

    public OrderDetail_ScoreProductAdapter(Context context,List<String>list){
        this.mcontex=context;
        this.mlist=list;
    }
    @Override
    public int getCount() {
        // With a null list this returns zero, so the list view requests no rows.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list yields null here; an index outside the list still throws from List.get.
        return mlist == null ? null : mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh view gets its holder stored as the tag, and the else branch casts that tag back,
        // so every recycled view must have come from this method.
        if (view==null){
            holder=new ViewHolder();
            view= LayoutInflater.from(mcontex).inflate(R.layout.item_orderdetail_scoreproduct,null);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }
        return view;
    }
    class ViewHolder{
    }
}
