/*
 * Shows each DivideItemBean as a cell with a name and an icon. Every cell is a quarter of the
 * screen wide and 80 dp high, so four fit across. A tap passes the bean's type, wrapped in a
 * ClickListenerTransportBean, to the ClickListener given to the constructor.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ClickListenerTransportBean;
import com.evsavex.yuelai.bean.DivideItemBean;
import com.evsavex.yuelai.interactiveinterface.ClickListener;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.utils.ScreenUtils;

import java.util.List;

public class HomeClassifyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    private List<DivideItemBean> mlist;
    private ClickListener mlistener;

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;
        private TextView tv_name;
        private RelativeLayout rl_content;

        public ViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_name = view.findViewById(R.id.tv_name);
            rl_content = view.findViewById(R.id.rl_content);
        }
    }

    public HomeClassifyItemAdapter(Context context, List<DivideItemBean> beans, ClickListener listener) {
        mcontext = context;
        mlist = beans;
        mlistener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_homeclassify, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DivideItemBean divideItemBean = mlist.get(position);
        ((ViewHolder) holder).tv_name.setText(divideItemBean.getName());
        ((ViewHolder) holder).iv_icon.setImageDrawable(ContextCompat.getDrawable(mcontext, mlist.get(position).getId()));

        // On a screen 1080 pixels wide, for example, each cell is 270 pixels wide, and its height
        // is 80 dp converted by PubFunction.dip2px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(mcontext)/4,
                PubFunction.dip2px(mcontext,80));
        ((ViewHolder) holder).rl_content.setLayoutParams(params);

        // The click reads mlist at the position captured at bind time, so it reports the type of
        // whatever entry holds that index when the cell is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.onClick(new ClickListenerTransportBean(mlist.get(position).getType()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero cells.
        return mlist == null ? 0 : mlist.size();
    }
}
