/*
 * Lists SortItemBean names in a ListView adapter and marks entries through each bean's own
 * selected flag. changeSelected leaves at most one entry marked and then redraws. getView reads
 * the flags to style each row.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.SortItemBean;

import java.util.List;

public class ChoiceAdapter extends BaseAdapter {
    private Context mcontext;
    private List<SortItemBean> mlist;

    public ChoiceAdapter(Context context, List<SortItemBean> list) {
        this.mcontext = context;
        this.mlist = list;
    }

    public void changeSelected(SortItemBean bean) {
        // The old state is read before the loop clears every flag, so a tap toggles. A bean that
        // was selected ends with nothing selected, and an unselected bean ends as the only
        // selected one.
        boolean isselected = bean.isSelected();
        int length = mlist.size();
        for (int i = 0; i < length; i++) {
            mlist.get(i).setSelected(false);
        }
        if (isselected) {
            bean.setSelected(false);
        } else {
            bean.setSelected(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike changeSelected, this does not call notifyDataSetChanged, so rows already on screen
     * keep their marks until the next redraw.
     */
    public void clearSelectedData() {
        int length = mlist.size();
        for (int i = 0; i < length; i++) {
            mlist.get(i).setSelected(false);
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row reuses the holder stored in its tag, which avoids repeating the
        // findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_choice, null);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.select_flag = (ImageView) convertView.findViewById(R.id.select_flag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String name = mlist.get(position).getName();
        viewHolder.name.setText(name);

        // Both branches set every styled property, so a reused row never keeps the previous
        // entry's mark.
        if(mlist.get(position).isSelected()){
            viewHolder.name.setSelected(true);
            viewHolder.select_flag.setVisibility(View.VISIBLE);
        }else{
            viewHolder.name.setSelected(false);
            viewHolder.select_flag.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView name;
        private ImageView select_flag;

    }

}
