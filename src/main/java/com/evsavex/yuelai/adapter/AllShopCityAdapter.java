/*
 * Feeds a list view of area names and highlights one row. setChecked stores the chosen position
 * and redraws the list. getView marks a row selected only when its position equals that value, so
 * -1 leaves every row unmarked.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ShopAreaBean;

import java.util.List;

/**
 * 门店筛选抽屉里的城市（及区县）列表，setChecked 标出选中的一行
 */
public class AllShopCityAdapter extends BaseAdapter {
    private Context mcontext;
    private List<ShopAreaBean> mlist;
    /**
     * Position of the highlighted row. -1 means none is highlighted.
     */
    private int checked = -1;

    public AllShopCityAdapter(Context context, List<ShopAreaBean> list) {
        this.mcontext = context;
        this.mlist = list;
    }

    public void setChecked(int position) {
        checked = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist == null ? null : mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled convertView is reused. The selected state is set again on every call, so
            // a reused row does not keep an old highlight.
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_allshop_area, null);
        }
        TextView name = convertView.findViewById(R.id.name);
        name.setText(mlist.get(position).getName());
        name.setSelected(position == checked);
        return convertView;
    }
}
