/*
 * Fills a two-column product grid whose cell width is fixed from the screen width when the adapter
 * is built. Each bind sizes the cell and its square image, loads the picture through Picasso, puts
 * a tip icon before the name and formats the price according to the type string. Pages are
 * appended with addMore, and a tap hands the row's bean to the ClickListener.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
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
import com.evsavex.yuelai.view.CropSquareTransformation;
import com.evsavex.yuelai.view.RoundImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder>{

    private List<ProductBean> mlist;
    private Context mcontext;
    private ClickListener mlistener;
    /**
     * Width in pixels of one cell, which is also the side of its square image.
     */
    private int width_height;
    private String mtype;

    public interface ClickListener{
        void onClick(ProductBean data);
    }

    public ProductsAdapter(Context context , List<ProductBean> _list , String _type , ClickListener listener){

        mlist = _list;
        mcontext = context;
        mtype = _type;
        mlistener = listener;
        // Screen width minus three 5dp gaps, halved with integer division. On a 1080px screen
        // where 5dp is 15px, this gives (1080 - 15 - 30) / 2 = 517.
        width_height = (ScreenUtils.getScreenWidth(mcontext) - PubFunction.dip2px(mcontext , 5) - PubFunction.dip2px(mcontext ,5)*2) / 2;
    }

    public void addMore(List<ProductBean> _morelist){

        // The old size is the index where the new rows start, so only those rows are announced as
        // inserted. The list must be non-null here, unlike in getItemCount.
        int positionStart = mlist.size();
        mlist.addAll(_morelist);
        this.notifyItemRangeInserted(positionStart , _morelist.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_product , parent , false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final ProductBean bean = mlist.get(position);
        // New params on every bind reset each recycled cell to the computed width, with a square
        // image.
        RelativeLayout.LayoutParams params_content = new RelativeLayout.LayoutParams(width_height , RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams params_image = new RelativeLayout.LayoutParams(width_height , width_height);

        holder.iv_product.setLayoutParams(params_image);
        holder.rl_content.setLayoutParams(params_content);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mlistener.onClick(bean);
            }
        });

        // Crops the loaded image square, and shows the same product image while loading and on
        // error.
        Picasso.with(mcontext).load(bean.getImg())
                .placeholder(R.mipmap.temp_product)
                .error(R.mipmap.temp_product)
                .transform(new CropSquareTransformation())
                .into(holder.iv_product);

        if(!TextUtils.isEmpty(bean.getName())){

            // The leading full-width space is a slot that the span below covers with the tip icon.
            SpannableString spannableString = new SpannableString("　" + bean.getName());
            Drawable d  = ContextCompat.getDrawable(mcontext, R.mipmap.tip);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            spannableString.setSpan(new CenterAlignImageSpan(d) , 0 , 1 , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.tv_product_description.setText(spannableString);

            // Type "0" shows a currency price with the symbol at 80% size, such as "¥ 25". Any
            // other type, "1" included, shows the price followed by 积分.
            if("0".equals(mtype)) {

                holder.tv_money.setText("¥" + bean.getPrice());

                SpannableString string = new SpannableString("¥ " + bean.getPrice());

                // 设置字体
                string.setSpan(new RelativeSizeSpan(0.8f) ,0,1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // This spanned text replaces the plain text set just above.
                holder.tv_money.setText(string);

            }else if("1".equals(mtype)){

                holder.tv_money.setText(bean.getPrice() + "积分");
            }else{

                holder.tv_money.setText(bean.getPrice() + "积分");
            }
        }else{

            // With no name, both texts are cleared so a recycled cell keeps no old name or price,
            // though the image is still loaded.
            holder.tv_product_description.setText("");
            holder.tv_money.setText("");
        }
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

        @BindView(R.id.tv_money)
        TextView tv_money;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this , itemView);
        }
    }
}
