/*
 * Feeds a RecyclerView from a mixed list in which GroupBuyingBanner entries show as tall banner
 * images and GroupBuyingProduct entries show as product cards. getItemViewType picks the layout
 * from the runtime class of each entry, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts the entry back to fill that holder. addMore and changeBean change the
 * caller's list in place, while refreshData replaces it with a new list that keeps the first
 * entry, so the code expects the banner at index 0. Tapping a product opens
 * GroupBuyingProductDetailsActivity with the product's id.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.GroupBuyingProductDetailsActivity;
import com.evsavex.yuelai.bean.GroupBuyingBanner;
import com.evsavex.yuelai.bean.GroupBuyingProduct;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.utils.ScreenUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    /**
     * Holds both banner and product beans, and an entry of any other class gets view type 0.
     */
    private List<Object> mlist;

    //布局item的类型
    private static final int VIEW_TYPE_BANNER = 1;
    /**
     * These values are returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int VIEW_TYPE_PRODUCT = 2;

    //banner的holder
    public class ViewHolder_Banner extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        ImageView banner;

        public ViewHolder_Banner(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The banner gets the full width and a height of the screen height minus 115 dp in
            // pixels, the same size Picasso resizes the image to when binding. As an inner class,
            // the holder reads the adapter's mcontext here.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getScreenHeight(mcontext) - PubFunction.dip2px(mcontext, 115));
            banner.setLayoutParams(params);
        }
    }

    //商品的holder
    public class ViewHolder_Product extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_join)
        RelativeLayout rl_join;
        @BindView(R.id.iv_product)
        ImageView iv_product;
        @BindView(R.id.num_people)
        TextView num_people;
        @BindView(R.id.tv_group_num)
        TextView tv_group_num;
        @BindView(R.id.tv_des_product)
        TextView tv_des_product;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.tv_past_price)
        TextView tv_past_price;

        public ViewHolder_Product(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public GroupBuyingAdapter(Context context, List<Object> beans) {
        mcontext = context;
        mlist = beans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any view type other than banner or product, and that null is what gets
        // returned.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_BANNER:
                holder = new ViewHolder_Banner(LayoutInflater.from(mcontext).inflate(R.layout.item_groupbuying_banner, parent, false));
                break;
            case VIEW_TYPE_PRODUCT:
                holder = new ViewHolder_Product(LayoutInflater.from(mcontext).inflate(R.layout.item_groupbuying_product, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_BANNER:
                // The cast holds because getItemViewType chose the banner type from this same
                // entry's class.
                GroupBuyingBanner groupBuyingBanner = (GroupBuyingBanner) mlist.get(position);
                // When the picture URL is null or empty, Picasso loads the placeholder resource
                // directly instead of a URL.
                if (!TextUtils.isEmpty(groupBuyingBanner.getPic())) {
                    Picasso.with(mcontext).load(groupBuyingBanner.getPic()).
                            error(R.mipmap.temp_product).placeholder(R.mipmap.temp_product).resize(ScreenUtils.getScreenWidth(mcontext),
                            ScreenUtils.getScreenHeight(mcontext) - PubFunction.dip2px(mcontext, 115)).
                            centerCrop().into(((ViewHolder_Banner) holder).banner);
                } else {
                    Picasso.with(mcontext).load(R.mipmap.temp_product).into(((ViewHolder_Banner) holder).banner);
                }
                break;
            case VIEW_TYPE_PRODUCT:
                final GroupBuyingProduct groupBuyingProduct = (GroupBuyingProduct) mlist.get(position);

                //商品详情的拼团状态
                String state = groupBuyingProduct.getState();
                // The states "0", "1" and "2" each set their own label, and "1" also shows the
                // public count. Any other value, null included, falls through to the last label.
                if ("0".equals(state)) {
                    ((ViewHolder_Product) holder).tv_group_num.setText("未开团");
                } else if ("1".equals(state)) {
                    ((ViewHolder_Product) holder).tv_group_num.setText("已拼" + groupBuyingProduct.getPublicnumber() + "人");
                } else if ("2".equals(state)) {
                    ((ViewHolder_Product) holder).tv_group_num.setText("已成团");
                } else {
                    ((ViewHolder_Product) holder).tv_group_num.setText("已关闭");
                }
                ((ViewHolder_Product) holder).num_people.setText(groupBuyingProduct.getOpennumber() + "人团");
                // Product images load at their natural size with placeholder and error fallbacks,
                // unlike the banner, which is resized and center-cropped.
                if (!TextUtils.isEmpty(groupBuyingProduct.getImg())) {
                    Picasso.with(mcontext).load(groupBuyingProduct.getImg()).placeholder(R.mipmap.temp_product).
                            error(R.mipmap.temp_product).into(((ViewHolder_Product) holder).iv_product);
                } else {
                    Picasso.with(mcontext).load(R.mipmap.temp_product).into(((ViewHolder_Product) holder).iv_product);
                }
                ((ViewHolder_Product) holder).tv_product_price.setText("拼团价¥" + groupBuyingProduct.getSaleprice());
                ((ViewHolder_Product) holder).tv_past_price.setText("¥" + groupBuyingProduct.getPrice());
                ((ViewHolder_Product) holder).tv_past_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((ViewHolder_Product) holder).tv_des_product.setText(groupBuyingProduct.getProductname());

                ((ViewHolder_Product) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mcontext, GroupBuyingProductDetailsActivity.class);
                        intent.putExtra("id", groupBuyingProduct.getId());
                        mcontext.startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the runtime class of the entry. For example, the list [banner,
        // product, product] yields the types 1, 2, 2.
        if (mlist.get(position) instanceof GroupBuyingBanner) {
            return VIEW_TYPE_BANNER;
        } else if (mlist.get(position) instanceof GroupBuyingProduct) {
            return VIEW_TYPE_PRODUCT;
        } else {
            return 0;
        }
    }

    /**
     * 加载更多
     */
    public void addMore(List<GroupBuyingProduct> beans) {
        // The old size is read before appending so the announced range starts at the first new
        // entry. With 5 entries and 3 new beans, positions 5 to 7 are reported as inserted.
        int positionStart = mlist.size();
        mlist.addAll(beans);
        notifyItemRangeInserted(positionStart, beans.size());
    }

    /**
     * 下拉刷新
     */
    public void refreshData(List<GroupBuyingProduct> beans) {
        // Keeps the entry at index 0 and builds a fresh list with it followed by the new beans.
        // get(0) throws on an empty list, and the cast throws if the first entry is not a banner.
        GroupBuyingBanner groupBuyingBanner = (GroupBuyingBanner) mlist.get(0);
        // From here on the adapter no longer shares the list passed to its constructor, so the
        // caller's later edits to that list do not show.
        mlist = new ArrayList<>();
        mlist.add(groupBuyingBanner);
        mlist.addAll(beans);
        notifyDataSetChanged();
    }

    public void changeBean(Object bean){
        // A banner replaces the entry at index 0 and a product replaces the one at index 1, while
        // other objects are ignored. The remove and add pair keeps the list size the same, so a
        // single notifyItemChanged covers the change.
        if (bean instanceof GroupBuyingBanner){
            mlist.remove(0);
            mlist.add(0,bean);
            notifyItemChanged(0);
        }else if (bean instanceof GroupBuyingProduct){
            mlist.remove(1);
            mlist.add(1,bean);
            notifyItemChanged(1);
        }
    }
}
