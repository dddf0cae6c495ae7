/*
 * Shows one post followed by its comments in a single RecyclerView, with the row kind chosen by
 * the runtime class of each list entry. The list is shared with the caller and holds the post as
 * an ArticleItemBean at index 0, with NoteCommentBean entries after it. changNoteData,
 * refreshCommentData, addMoreCommentData and updateNoteDetail_Like rely on that layout when they
 * edit the list in place. The post row shows the full text, an optional image grid, the like
 * state, and a delete area only when from is "myself"; like and delete taps go to the
 * ClickListener with the post bean.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ArticleItemBean;
import com.evsavex.yuelai.bean.NoteCommentBean;
import com.evsavex.yuelai.utils.CircleTransform;
import com.evsavex.yuelai.view.decoration.SpacesItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NoteDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public static final int VIEW_TYPE_NOTE = 1;
    public static final int VIEW_TYPE_COMMENT = 2;

    private Context mcontext;
    private List<Object> mlist;
    private ClickListener mlistener;
    private String mfrom;//"myself"为自己，用来判断是否为自己
    public NoteDetailAdapter(Context context, List<Object>list, ClickListener clickListener,String from){
        this.mcontext = context;
        this.mlist = list;
        this.mlistener = clickListener;
        this.mfrom = from;
    }


    public void changNoteData(ArticleItemBean articleItemBean){
        // Expects the post at index 0, and throws on an empty list; the comments after it stay in
        // place and only that row redraws.
        mlist.remove(0);
        mlist.add(0,articleItemBean);
        notifyItemChanged(0);
    }

    /**
     * comment 数据  下拉刷新，保留第一项（帖子），替换其后的评论
     * @param commentBeans
     */
    public void refreshCommentData(List<NoteCommentBean> commentBeans){
        if (mlist.size() >1){
            // Walks from the end down to index 1 so removals do not shift indices still to visit,
            // and index 0, the post, survives.
            for (int i = mlist.size() -1;i>0;i--){
                mlist.remove(i);
            }
            mlist.addAll(commentBeans);
        }else {
            mlist.addAll(commentBeans);
        }
        // A full refresh is used because both a removed and an added range change.
        notifyDataSetChanged();
    }

    /**
     * comment数据  进行上拉加载
     * @param commentBeans
     */
    public void addMoreCommentData(List<NoteCommentBean> commentBeans){
        // Index of the first new item, captured before the append.
        int position = mlist.size();
        mlist.addAll(commentBeans);
        // Only the appended range redraws: with a post plus 10 comments (size 11) and 10 more,
        // rows 11 to 20 are inserted.
        notifyItemRangeInserted(position,commentBeans.size());
    }

    public void updateNoteDetail_Like(String action){
        // Only "like" counts as a like, and any other action as an unlike. With a count of 7,
        // "like" gives 8 and flag 2, and anything else gives 6 and flag 1. Index 0 must hold the
        // ArticleItemBean or the cast fails.
        if ("like".equals(action)) {
            ((ArticleItemBean)mlist.get(0)).setTemporaryCount(((ArticleItemBean)mlist.get(0)).getTemporaryCount()+1);
            ((ArticleItemBean)mlist.get(0)).setTemporaryFlag(2);
            notifyItemChanged(0);
        }else {
            ((ArticleItemBean)mlist.get(0)).setTemporaryCount(((ArticleItemBean)mlist.get(0)).getTemporaryCount()-1);
            ((ArticleItemBean)mlist.get(0)).setTemporaryFlag(1);
            notifyItemChanged(0);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType yields only these two constants, so one case always builds the holder.
        switch (viewType){
            case VIEW_TYPE_NOTE:
                viewHolder = new NoteViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_article
                        ,parent,false));
                break;
            case VIEW_TYPE_COMMENT:
                viewHolder = new CommentViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_notedetail_comment
                        ,parent,false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType){
            case VIEW_TYPE_NOTE:
                // Both branches set visibility because holders are reused, so a hidden state must
                // be restored as explicitly as a shown one.
                if ("myself".equals(mfrom)){
                    ((NoteViewHolder)holder).rl_delete.setVisibility(View.VISIBLE);
                }else {
                    ((NoteViewHolder)holder).rl_delete.setVisibility(View.GONE);
                }
                final NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
                noteViewHolder.note_substract.setMaxLines(100);//详情页显示完整内容
                final ArticleItemBean articleItemBean = (ArticleItemBean) mlist.get(position);//应该是个articleitembean
                // Remote avatars are cropped through CircleTransform and fall back to the
                // placeholder on error; with no URL the placeholder loads directly, without the
                // transform.
                if (!TextUtils.isEmpty(articleItemBean.getUserImage())){
                    Picasso.with(mcontext).load(articleItemBean.getUserImage()).error(R.mipmap.userhead_temp).transform(new CircleTransform(mcontext)).into(noteViewHolder.user_head);
                }else {
                    Picasso.with(mcontext).load(R.mipmap.userhead_temp).into(noteViewHolder.user_head);
                }

                noteViewHolder.username.setText(articleItemBean.getUserName());
                // The empty-string prefix turns each count into a String, so setText receives
                // text; a bare int would be read as a string resource id.
                noteViewHolder.tv_comment.setText(""+articleItemBean.getCommentCount());
                // The displayed like count is the temporary count that updateNoteDetail_Like
                // changes, so a like or unlike shows once row 0 is redrawn.
                noteViewHolder.tv_like.setText(""+articleItemBean.getTemporaryCount());
                noteViewHolder.note_substract.setText(articleItemBean.getPostContent());
                noteViewHolder.time.setText(articleItemBean.getCreateTime());

                String[] imageList = articleItemBean.getImageList();
                if (imageList == null || imageList.length == 0){
                    noteViewHolder.rv_imglist.setVisibility(View.GONE);
                }else {
                    noteViewHolder.rv_imglist.setVisibility(View.VISIBLE);
                    // The grid has three columns. Layout manager and adapter are set each time the
                    // post row is bound; the spacing once, in the holder.
                    GridLayoutManager manager = new GridLayoutManager(mcontext,3);
                    noteViewHolder.rv_imglist.setLayoutManager(manager);
                    ArticleImgAdapter articleImgAdapter = new ArticleImgAdapter(mcontext,imageList);
                    noteViewHolder.rv_imglist.setAdapter(articleImgAdapter);
                }

                if (articleItemBean.getTemporaryFlag() == 2){//1:没有点过赞，2：已经点赞
                    noteViewHolder.rl_like.setSelected(true);
                }else {
                    noteViewHolder.rl_like.setSelected(false);
                }

                // Listeners are replaced on each bind and capture this bind's bean, so a tap
                // reports the post currently shown.
                noteViewHolder.rl_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.clickLike(articleItemBean);
                    }
                });

                noteViewHolder.rl_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.delete(articleItemBean);
                    }
                });
                break;
            case VIEW_TYPE_COMMENT:
                // Any entry that is not an ArticleItemBean is cast to NoteCommentBean here, so the
                // list must hold only these two classes.
                NoteCommentBean noteCommentBean = (NoteCommentBean) mlist.get(position);
                if (!TextUtils.isEmpty(noteCommentBean.getUserImage())){
                    Picasso.with(mcontext).load(noteCommentBean.getUserImage()).error(R.mipmap.userhead_temp).transform(new CircleTransform(mcontext)).into(((CommentViewHolder)holder).user_head);
                }else {
                    Picasso.with(mcontext).load(R.mipmap.userhead_temp).into(((CommentViewHolder)holder).user_head);
                }

                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                commentViewHolder.user_name.setText(noteCommentBean.getUserName());
                commentViewHolder.comment_content.setText(noteCommentBean.getPostComment());
                commentViewHolder.time.setText(noteCommentBean.getCreateTime());
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
       // The view type follows the entry's class, not its index, so the post row is recognised
       // wherever it sits.
       if (mlist.get(position) instanceof ArticleItemBean){
           return NoteDetailAdapter.VIEW_TYPE_NOTE;
       }else {
           return NoteDetailAdapter.VIEW_TYPE_COMMENT;
       }
    }

    @Override
    public int getItemCount() {
        return mlist == null?0:mlist.size();
    }

    public class NoteViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rv_imglist)
        RecyclerView rv_imglist;
        @BindView(R.id.user_head)
        ImageView user_head;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.note_substract)
        TextView note_substract;
        @BindView(R.id.rl_like)
        RelativeLayout rl_like;
        @BindView(R.id.tv_like)
        TextView tv_like;
        @BindView(R.id.tv_comment)
        TextView tv_comment;
        @BindView(R.id.rl_delete)
        RelativeLayout rl_delete;
        public NoteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // RecyclerView keeps every decoration added, so adding this on each bind would widen
            // the gaps on reused holders.
            rv_imglist.addItemDecoration(new SpacesItemDecoration(5,5));
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.user_head)
        ImageView user_head;
        @BindView(R.id.user_name)
        TextView user_name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.comment_content)
        TextView comment_content;
        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives like and delete taps from the post row together with its bean; the adapter does not
     * change its list in response.
     */
    public interface ClickListener{
        void clickLike(ArticleItemBean articleItemBean);
        void delete(ArticleItemBean articleItemBean);
    }
}
