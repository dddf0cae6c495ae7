/*
 * Shows products as square tiles whose side is computed once from the screen width. Each tile
 * shows the product picture and the product name with a small icon set in front of it. A tap
 * passes the tile's product to the listener, and addMore appends to the shared list and announces
 * only the added range.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ProductBean;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.utils.ScreenUtils;
import com.evsavex.yuelai.view.CenterAlignImageSpan;
import com.evsavex.yuelai.view.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TryCenterAdapter extends RecyclerView.Adapter<TryCenterAdapter.ViewHolder>{

    private List<ProductBean> mlist;
    private Context mcontext;
    private ClickListener mlistener;
    private int width_height;

    public TryCenterAdapter(Context context, List<ProductBean> list, ClickListener listener)
    {
        mlist = list;
        mcontext = context;
        mlistener = listener;
        // Screen width minus three 5dp gaps, halved. On a 1080px screen at 3x density: (1080 - 15
        // - 30) / 2 = 517px, with integer division dropping the half.
        width_height = (ScreenUtils.getScreenWidth(mcontext) - PubFunction.dip2px(mcontext,5) - PubFunction.dip2px(mcontext,5)*2)/2;
    }

    public interface ClickListener{
        void onClick(ProductBean bean);
    }

    public void addMore(List<ProductBean> list)
    {
        // Read before addAll, so it is the index of the first added item.
        int startposition = mlist.size();
        mlist.addAll(list);
        notifyItemRangeInserted(startposition,list.size());
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.iv_product)
        RoundImageView iv_product;
        @BindView(R.id.tv_product_description)
        TextView tv_product_description;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_product_trycenter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The container gets the tile width with wrapped height, and the image gets a square of
        // the same side. Both are set again on every bind.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams params_product = new RelativeLayout.LayoutParams(width_height, width_height);
        holder.iv_product.setLayoutParams(params_product);
        holder.rl_content.setLayoutParams(params);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.onClick(mlist.get(position));
            }
        });


        ProductBean bean = mlist.get(position);

        // A null or empty image URL skips loading and shows temp_product, as does a failed load.
        // Cancelling keeps an older pending load out of this recycled view.
        if(!TextUtils.isEmpty(bean.getImg())) {
            Picasso.with(mcontext).load(bean.getImg()).error(R.mipmap.temp_product).into(holder.iv_product);
        } else {
            Picasso.with(mcontext).cancelRequest(holder.iv_product);
            holder.iv_product.setImageResource(R.mipmap.temp_product);
        }
        // The leading full-width space is a placeholder character for the image span to cover, so
        // the icon appears in front of the name.
        String content = "　" + bean.getName();
        SpannableString ss = new SpannableString(content);
        //添加图片
        Drawable image2 = ContextCompat.getDrawable(mcontext, R.mipmap.tip);
        // The span draws the drawable within its bounds, so they are set here to its own minimum
        // size.
        image2.setBounds(0, 0, image2.getMinimumWidth(), image2.getMinimumHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(image2);
        // The span covers index 0 to 1, only the placeholder.
        ss.setSpan(span, 0, 1, 1);
        holder.tv_product_description.setText(ss);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here.
        return mlist == null ? 0 : mlist.size();
    }
}
