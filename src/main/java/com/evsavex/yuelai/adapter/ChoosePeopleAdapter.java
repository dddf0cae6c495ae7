/*
 * Shows a pageable list of people, each with an avatar, a name line, a one-to-five star score, a
 * select button and a description. addMore appends a further page and tells the RecyclerView only
 * about the new rows. Selection is left to the caller: the select button hands the row's bean to
 * the ClickListener given at construction. The adapter only draws whatever selected flag the bean
 * carries, so after changing that flag the caller has to request a rebind before the label
 * changes.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ChoosePeopleListItemBean;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChoosePeopleAdapter extends RecyclerView.Adapter<ChoosePeopleAdapter.ViewHolder> {
    private Context mcontext;
    private List<ChoosePeopleListItemBean> mlist;
    private ClickListener mlistener;

    public ChoosePeopleAdapter(Context context, List<ChoosePeopleListItemBean> list, ClickListener listener) {
        this.mcontext = context;
        this.mlist = list;
        this.mlistener = listener;
    }

    /**
     * index is taken before addAll so that it is the first new position. With 10 rows and a page
     * of 5, rows 10 to 14 are reported as inserted.
     */
    public void addMore(List<ChoosePeopleListItemBean> list) {
        int index = mlist.size();
        mlist.addAll(list);
        notifyItemRangeInserted(index, list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_choosepeople,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ChoosePeopleListItemBean bean = mlist.get(position);
        if(!TextUtils.isEmpty(bean.getImgurl())){
            // The avatar is decoded at 40 dp square converted to pixels. Without a URL, no load is
            // made and userhead_temp is shown.
            Picasso.with(mcontext).load(bean.getImgurl()).resize(PubFunction.dip2px(mcontext,40),PubFunction.dip2px(mcontext,40))
                    .error(R.mipmap.userhead_temp).into(holder.iv_people);
        } else {
            // Cancelling stops a pending load for a recycled holder from later replacing the
            // default avatar set on the next line.
            Picasso.with(mcontext).cancelRequest(holder.iv_people);
            holder.iv_people.setImageResource(R.mipmap.userhead_temp);
        }

        // Name, sex and age are joined with two spaces each, and the age is followed by the 岁
        // suffix.
        holder.tv_name.setText(bean.getName()+"  "+bean.getSex()+"  "+bean.getAge()+"岁");
        // Score strings "1" to "4" show that many stars, and every other value, including null,
        // "0" and "5", shows all five. Hidden stars use INVISIBLE rather than GONE, so they keep
        // their space and the row layout does not shift.
        if("1".equals(bean.getScore())){
            holder.iv_star1.setVisibility(View.VISIBLE);
            holder.iv_star2.setVisibility(View.INVISIBLE);
            holder.iv_star3.setVisibility(View.INVISIBLE);
            holder.iv_star4.setVisibility(View.INVISIBLE);
            holder.iv_star5.setVisibility(View.INVISIBLE);
        }else if("2".equals(bean.getScore())){
            holder.iv_star1.setVisibility(View.VISIBLE);
            holder.iv_star2.setVisibility(View.VISIBLE);
            holder.iv_star3.setVisibility(View.INVISIBLE);
            holder.iv_star4.setVisibility(View.INVISIBLE);
            holder.iv_star5.setVisibility(View.INVISIBLE);
        }else if("3".equals(bean.getScore())){
            holder.iv_star1.setVisibility(View.VISIBLE);
            holder.iv_star2.setVisibility(View.VISIBLE);
            holder.iv_star3.setVisibility(View.VISIBLE);
            holder.iv_star4.setVisibility(View.INVISIBLE);
            holder.iv_star5.setVisibility(View.INVISIBLE);
        }else if("4".equals(bean.getScore())){
            holder.iv_star1.setVisibility(View.VISIBLE);
            holder.iv_star2.setVisibility(View.VISIBLE);
            holder.iv_star3.setVisibility(View.VISIBLE);
            holder.iv_star4.setVisibility(View.VISIBLE);
            holder.iv_star5.setVisibility(View.INVISIBLE);
        }else{
            holder.iv_star1.setVisibility(View.VISIBLE);
            holder.iv_star2.setVisibility(View.VISIBLE);
            holder.iv_star3.setVisibility(View.VISIBLE);
            holder.iv_star4.setVisibility(View.VISIBLE);
            holder.iv_star5.setVisibility(View.VISIBLE);
        }
        // The button's selected state and its label, 已选 or 选择, both follow the bean's flag. Both
        // are set in each branch, so a reused row never keeps another row's look.
        if(bean.isSelected()){
            holder.bt_select.setSelected(true);
            holder.bt_select.setText("已选");
        }else{
            holder.bt_select.setSelected(false);
            holder.bt_select.setText("选择");
        }
        holder.des_people.setText(bean.getContent());
        holder.bt_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the bean at the position captured at bind time and passes it to the
                // listener, which decides what selecting it means.
                mlistener.onClick(mlist.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist==null?0:mlist.size();
    }

    public interface ClickListener {
        void onClick(ChoosePeopleListItemBean bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_people)
        CircleImageView iv_people;//头像
        @BindView(R.id.tv_name)
        TextView tv_name;//姓名
        @BindView(R.id.iv_star1)
        ImageView iv_star1;
        @BindView(R.id.iv_star2)
        ImageView iv_star2;
        @BindView(R.id.iv_star3)
        ImageView iv_star3;
        @BindView(R.id.iv_star4)
        ImageView iv_star4;
        @BindView(R.id.iv_star5)
        ImageView iv_star5;
        @BindView(R.id.bt_select)
        TextView bt_select;
        @BindView(R.id.des_people)
        TextView des_people;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
