/*
 * Fills a two-column grid of items priced in points, with the cell width fixed from the screen
 * width at construction. Each bind sizes the cell and its square image, loads the picture or falls
 * back to a default, puts a tip icon before the name, and prints the price as a whole number
 * followed by 积分. More items are appended with addMore, and a tap hands the row's bean to the
 * ClickListener.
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

public class ScoreShopAdapter extends RecyclerView.Adapter<ScoreShopAdapter.ViewHolder> {

    private List<ProductBean> mlist;
    private Context mcontext;
    private ClickListener mlistener;
    /**
     * Pixel width of a cell and the side of its square image. On a 1080px screen where 5dp is
     * 15px, this is (1080 - 15 - 30) / 2 = 517.
     */
    private int width_height;

    public interface ClickListener{
        void onClick(ProductBean data);
    }

    public ScoreShopAdapter(Context context , List<ProductBean> _list , ClickListener listener){

        mlist = _list;
        mcontext = context;
        mlistener = listener;
        width_height = (ScreenUtils.getScreenWidth(mcontext) - PubFunction.dip2px(mcontext , 5) - PubFunction.dip2px(mcontext ,5)*2) / 2;
    }

    public void addMore(List<ProductBean> _morelist){

        // The old size is the first index of the appended rows, so only that range is announced.
        // The list must not be null here.
        int positionStart = mlist.size();
        mlist.addAll(_morelist);
        this.notifyItemRangeInserted(positionStart , _morelist.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

       return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_product_score , parent , false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Fresh params on every bind reset recycled cells to the computed size.
        RelativeLayout.LayoutParams params_content = new RelativeLayout.LayoutParams(width_height , RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams params_image = new RelativeLayout.LayoutParams(width_height , width_height);

        holder.iv_product.setLayoutParams(params_image);
        holder.rl_content.setLayoutParams(params_content);

        final ProductBean bean = mlist.get(position);
        // Picasso is asked only for a non-empty URL. With no URL, any pending load is cancelled
        // and the default product image is shown.
        if(!TextUtils.isEmpty(bean.getImg())){

            Picasso.with(mcontext).load(bean.getImg()).error(R.mipmap.temp_product).into(holder.iv_product);
        }else{

            Picasso.with(mcontext).cancelRequest(holder.iv_product);
            holder.iv_product.setImageResource(R.mipmap.temp_product);
        }

        // The full-width space at index 0 is covered by the icon span. The name is not checked for
        // emptiness here, so a null name prints as "null".
        SpannableString spannableString = new SpannableString("　" + bean.getName());
        Drawable d  = ContextCompat.getDrawable(mcontext, R.mipmap.tip);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        spannableString.setSpan(new CenterAlignImageSpan(d) , 0 , 1 , 1);
        holder.tv_product_description.setText(spannableString);
        // intValue drops any fraction, so a price of 12.9 shows as 12积分. A null price throws
        // NullPointerException.
        holder.tv_score.setText(bean.getPrice().intValue() + "积分");

        // The bean captured here is the one this row was bound to, so a tap reports the item the
        // row shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mlistener.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_content)
        RelativeLayout rl_content;

        @BindView(R.id.iv_product)
        RoundImageView iv_product;

        @BindView(R.id.tv_product_description)
        TextView tv_product_description;

        @BindView(R.id.tv_score)
        TextView tv_score;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this , itemView);
        }
    }
}
