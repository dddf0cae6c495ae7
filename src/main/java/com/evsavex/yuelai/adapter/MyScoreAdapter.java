/*
 * Shows a list of score records in a RecyclerView, one item_myscore row per bean. The adapter
 * keeps the caller's list by reference: addMore appends to it and announces only the new range.
 * onBindViewHolder reads a bean by position and writes its name, signed score, status and
 * formatted time into the holder's four bound views.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ScoreListItemBean;
import com.evsavex.yuelai.pub.PubFunction;

import java.util.List;

public class MyScoreAdapter extends RecyclerView.Adapter<MyScoreAdapter.ViewHolder>{
    private Context mcontext;
    private List<ScoreListItemBean> mlist;
    public MyScoreAdapter(Context context,List<ScoreListItemBean> list){
        this.mcontext = context;
        this.mlist = list;
    }

    public void addMore(List<ScoreListItemBean> list){
        // Insertion starts at the old size; with 10 items and 5 new ones, rows 10 to 14 are
        // announced as inserted.
        int position = mlist.size();
        mlist.addAll(list);
        notifyItemRangeInserted(position,list.size());
    }
    @NonNull
    @Override
    public MyScoreAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_myscore,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyScoreAdapter.ViewHolder holder, int position) {
        ScoreListItemBean bean = mlist.get(position);
        holder.tv_type.setText(bean.getName());
        // Type "0" shows the score with a minus sign, and any other type, null included, with a
        // plus: a score of 20 reads "-20" or "+20".
        if ("0".equals(bean.getType())){
            holder.tv_score.setText("-"+bean.getScore());
        }else {
            holder.tv_score.setText("+"+bean.getScore());
        }
        holder.tv_status.setText(bean.getStatus());
        holder.tv_time.setText(PubFunction.chargeSecondsToNowTime(bean.getScoreTime()));
    }

    @Override
    public int getItemCount() {
        return mlist == null?0:mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.tv_status)
        TextView tv_status;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through the matching
            // MyScoreAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
