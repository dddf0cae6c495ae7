/*
 * Shows posts in a RecyclerView and keeps the shown counts in step with actions taken elsewhere.
 * The list passed in is kept and changed in place. addMore appends a page, while changeCommentNum,
 * changeLikeNum and deleteItem find a post by id, then update or remove it and notify only that
 * row. Binding draws the avatar, text, counts, liked state and a three-column image grid. A tap on
 * the like area goes to the ClickListener, and a tap on the row opens NoteDetailsActivity with the
 * post id and the from value.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.NoteDetailsActivity;
import com.evsavex.yuelai.bean.ArticleItemBean;
import com.evsavex.yuelai.utils.CircleTransform;
import com.evsavex.yuelai.view.decoration.SpacesItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 帖子列表（社区、我的帖子、首页）。点整行打开帖子详情，点赞交给 ClickListener。
 * from 原样传给 NoteDetailsActivity，"myself" 时详情页可删除帖子。
 */
public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {
    private Context mcontext;
    private List<ArticleItemBean> mlist;
    private ClickListener mlistener;
    /**
     * Not read here, only passed unchanged to the details screen.
     */
    private String mfrom;

    public ArticleAdapter(Context context, List<ArticleItemBean> list, ClickListener listener, String from) {
        this.mcontext = context;
        this.mlist = list;
        this.mlistener = listener;
        this.mfrom = from;
    }

    public void addMore(List<ArticleItemBean> list) {
        // The old size is the first new position. For example, 10 existing posts plus 5 appended
        // notifies positions 10 to 14.
        int position = mlist.size();
        mlist.addAll(list);
        notifyItemRangeInserted(position, list.size());
    }

    /**
     * 评论成功后该帖评论数加一
     */
    public void changeCommentNum(String noteId) {
        int position = indexOf(noteId);
        if (position >= 0) {
            mlist.get(position).setCommentCount(mlist.get(position).getCommentCount() + 1);
            notifyItemChanged(position);
        }
    }

    /**
     * num 为 1 是点赞，-1 是取消点赞
     */
    public void changeLikeNum(int num, String noteId) {
        int position = indexOf(noteId);
        if (position >= 0) {
            ArticleItemBean bean = mlist.get(position);
            // Only the temporary count and flag used for display change. For example, count 4 with
            // num 1 becomes 5 with flag 2 (liked), and num -1 gives 3 with flag 1.
            bean.setTemporaryCount(bean.getTemporaryCount() + num);
            bean.setTemporaryFlag(num > 0 ? 2 : 1);
            notifyItemChanged(position);
        }
    }

    public void deleteItem(String noteId) {
        int position = indexOf(noteId);
        if (position >= 0) {
            mlist.remove(position);
            notifyItemRemoved(position);
        }
    }

    private int indexOf(String noteId) {
        for (int i = 0; i < mlist.size(); i++) {
            // Returns the first matching position and skips entries with a null id. An unknown id
            // gives -1, so the callers change nothing.
            if (mlist.get(i).getId() != null && mlist.get(i).getId().equals(noteId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ArticleItemBean bean = mlist.get(position);
        if (!TextUtils.isEmpty(bean.getUserImage())) {
            // Remote avatars are cropped round and fall back to the placeholder on error. With no
            // URL, the placeholder is shown without cropping.
            Picasso.with(mcontext).load(bean.getUserImage()).error(R.mipmap.userhead_temp).transform(new CircleTransform(mcontext)).into(holder.user_head);
        } else {
            Picasso.with(mcontext).load(R.mipmap.userhead_temp).into(holder.user_head);
        }
        holder.username.setText(bean.getUserName());
        holder.time.setText(bean.getCreateTime());
        holder.note_substract.setText(bean.getPostContent());
        // Prefixing an empty string turns the int counts into text, because setText with an int
        // would treat the value as a resource id.
        holder.tv_comment.setText("" + bean.getCommentCount());
        holder.tv_like.setText("" + bean.getTemporaryCount());
        // 1:没有点过赞，2：已经点赞
        holder.rl_like.setSelected(bean.getTemporaryFlag() == 2);
        String[] imageList = bean.getImageList();
        // Rows without images hide the grid. Otherwise a new ArticleImgAdapter is set on every
        // bind.
        if (imageList == null || imageList.length == 0) {
            holder.rv_imglist.setVisibility(View.GONE);
        } else {
            holder.rv_imglist.setVisibility(View.VISIBLE);
            holder.rv_imglist.setAdapter(new ArticleImgAdapter(mcontext, imageList));
        }
        // The tap only reaches the listener. The shown count changes here only through
        // changeLikeNum.
        holder.rl_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.onClick(bean);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, NoteDetailsActivity.class);
                // Only the id goes to the details screen, not the bean.
                intent.putExtra("id", bean.getId());
                intent.putExtra("from", mfrom);
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rv_imglist;
        private ImageView user_head;
        private TextView username, time, note_substract, tv_like, tv_comment;
        private RelativeLayout rl_like;

        public ViewHolder(View itemView) {
            super(itemView);
            rv_imglist = itemView.findViewById(R.id.rv_imglist);
            user_head = itemView.findViewById(R.id.user_head);
            username = itemView.findViewById(R.id.username);
            time = itemView.findViewById(R.id.time);
            note_substract = itemView.findViewById(R.id.note_substract);
            tv_like = itemView.findViewById(R.id.tv_like);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            rl_like = itemView.findViewById(R.id.rl_like);
            // 列表里正文只显示三行，删除只在详情页
            note_substract.setMaxLines(3);
            itemView.findViewById(R.id.rl_delete).setVisibility(View.GONE);
            // 布局和间距只设一次，避免重复绑定时间距叠加
            rv_imglist.setLayoutManager(new GridLayoutManager(mcontext, 3));
            rv_imglist.addItemDecoration(new SpacesItemDecoration(5, 5));
        }
    }

    /**
     * Receives the post whose like area was tapped.
     */
    public interface ClickListener {
        void onClick(ArticleItemBean bean);
    }
}
