/*
 * Supplies image thumbnails to an AdapterView, one per ImageUploadBean. Each image is loaded from
 * its alipath with Picasso into a reused item layout. The delete icon is always hidden, so the
 * images are shown read-only.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ImageUploadBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TryReportPicShowAdapter extends BaseAdapter {
    private Context mcontext;

    private List<ImageUploadBean> mlist;

    public TryReportPicShowAdapter(Context mcontext, List<ImageUploadBean> mlist) {
        this.mcontext = mcontext;
        this.mlist = mlist;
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

    /**
     * Keeps the two image views of one inflated item, so a recycled view needs no new findViewById
     * calls.
     */
    private class ViewHolder {
        private ImageView publishpic;
        private ImageView iv_delete;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = convertView;
        // A new view is inflated only when none is offered for reuse. Its holder is stored as the
        // view's tag and read back on later calls.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mcontext).inflate(R.layout.item_publicnote_pic, null);
            viewHolder.publishpic = (ImageView) view.findViewById(R.id.publishpic);
            viewHolder.iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // This line does not check mlist for null, but getCount reports zero items for a null
        // list, so this runs only when the list holds entries.
        Picasso.with(mcontext).load(mlist.get(position).getAlipath()).into(viewHolder.publishpic);
        viewHolder.iv_delete.setVisibility(View.GONE);

        return view;
    }
}
