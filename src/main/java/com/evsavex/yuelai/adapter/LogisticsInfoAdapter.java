/*
 * Draws a vertical timeline of LogisticsInfoItemBean entries, with one row per entry showing a
 * time, the content text, a circle and connector lines above and below it. The row position
 * decides which lines show and whether the circle and texts are selected, so the list order fixes
 * where the timeline starts and ends.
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
import com.evsavex.yuelai.bean.LogisticsInfoItemBean;

import java.util.List;

public class LogisticsInfoAdapter extends RecyclerView.Adapter<LogisticsInfoAdapter.ViewHolder> {

    private Context mcontext;
    private List<LogisticsInfoItemBean> mlist;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_circle)
        ImageView iv_circle;
        @BindView(R.id.view_up)
        View view_up;
        @BindView(R.id.view_down)
        View view_down;
        @BindView(R.id.tv_address)
        TextView tv_address;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public LogisticsInfoAdapter(Context context, List<LogisticsInfoItemBean> beans) {
        mcontext = context;
        mlist = beans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_logisticsinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final LogisticsInfoItemBean logisticsInfoItemBean = mlist.get(position);
        // The first row hides its upper line and the last row hides its lower line, and only the
        // last row is selected. With three entries, row 0 hides the up line, row 1 shows both
        // lines, and row 2 hides the down line and is selected. With one entry the position-0
        // branch wins, so that row keeps its lower line and is not selected.
        if (position == 0) {
            holder.view_up.setVisibility(View.GONE);
            holder.view_down.setVisibility(View.VISIBLE);
            holder.iv_circle.setSelected(false);
            holder.tv_address.setSelected(false);
            holder.tv_time.setSelected(false);
        } else if (position == mlist.size() - 1) {
            holder.view_up.setVisibility(View.VISIBLE);
            holder.view_down.setVisibility(View.GONE);
            holder.iv_circle.setSelected(true);
            holder.tv_address.setSelected(true);
            holder.tv_time.setSelected(true);
        }else {
            holder.view_up.setVisibility(View.VISIBLE);
            holder.view_down.setVisibility(View.VISIBLE);
            holder.iv_circle.setSelected(false);
            holder.tv_address.setSelected(false);
            holder.tv_time.setSelected(false);
        }
        // Time and content are set for every row, whichever branch set the lines.
        holder.tv_time.setText(logisticsInfoItemBean.getTime());
        holder.tv_address.setText(logisticsInfoItemBean.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mlist == null ? 0 : mlist.size();
    }
}
