/*
 * Shows a list of messages, binding each row to a title, a time and an unread marker, and opens
 * MessageDetailActivity with the row's id when the row is tapped. The adapter keeps the caller's
 * list rather than a copy. addMore appends to that same list and tells the RecyclerView about only
 * the new range.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.MessageDetailActivity;
import com.evsavex.yuelai.bean.MessageItemBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private Context mcontext;
    private List<MessageItemBean> mlist;

    public MessageAdapter(Context mcontext, List<MessageItemBean> mlist) {
        this.mcontext = mcontext;
        this.mlist = mlist;
    }


    /**
     * Appends the batch after the current last row. For example, with 10 rows and 5 new items it
     * reports 5 inserted starting at position 10. The list given to the constructor must not be
     * null.
     */
    public void addMore(List<MessageItemBean> mlist) {
        int position = this.mlist.size();
        this.mlist.addAll(mlist);
        notifyItemRangeInserted(position, mlist.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, MessageDetailActivity.class);
                // The id is sent as a string extra under "id", made by concatenating it with an
                // empty string.
                intent.putExtra("id", mlist.get(position).getId() + "");
                mcontext.startActivity(intent);
            }
        });
        holder.tittle.setText(mlist.get(position).getTitle());
        holder.time.setText(mlist.get(position).getTime());
        // Status 0 shows the read_flag marker. Any other status hides it with INVISIBLE, which
        // keeps its space in the row.
        if (mlist.get(position).getStatus() == 0) {
            holder.read_flag.setVisibility(View.VISIBLE);
        } else {
            holder.read_flag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView time, tittle;
        private ImageView read_flag;

        public ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            tittle = itemView.findViewById(R.id.tittle);
            read_flag = itemView.findViewById(R.id.read_flag);
        }
    }
}
