/*
 * Shows an array of image URLs as a grid of square thumbnails and, on a tap, opens a full picture
 * view positioned at the tapped image. The square side is computed once from the screen width in
 * the constructor. Both onBindViewHolder, for the decode size, and ViewHolder, for the layout
 * size, read that value, so each thumbnail exactly fills its tile.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.PicturesActivity;
import com.evsavex.yuelai.utils.ScreenUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class ArticleImgAdapter extends RecyclerView.Adapter<ArticleImgAdapter.ViewHolder> {
    private Context mcontext;
    private String[] mlist;
    private int mWidth_Height;
    private boolean ismulti;

    public ArticleImgAdapter(Context context, String[] list) {
        this.mcontext = context;
        this.mlist = list;
        // Three tiles per row after taking 20 px off the screen width, with integer division: a
        // 1080 px screen gives (1080 - 20) / 3 = 353 px per side.
        mWidth_Height = (ScreenUtils.getScreenWidth(mcontext) - 20) / 3;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_articleimg, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String img = mlist[position];
        if (!TextUtils.isEmpty(img)) {
            // Skips the memory cache both when reading and when writing, decodes at 2 bytes per
            // pixel with RGB_565, and scales then crops to exactly the square size, which keeps
            // thumbnail bitmaps small.
            Picasso.with(mcontext).load(img)
                    .placeholder(R.mipmap.temp_product)
                    .error(R.mipmap.temp_product)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .config(Bitmap.Config.RGB_565)
                    .resize(mWidth_Height, mWidth_Height)
                    .centerCrop()
                    .into(holder.iv_pic);
        } else {
            // A null or empty URL shows the placeholder resource instead of being passed to load.
            Picasso.with(mcontext)
                    .load(R.mipmap.temp_product)
                    .into(holder.iv_pic);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a fresh copy of the whole array, with the bound position as the
                // start index, so the picture screen receives every URL and not just the tapped
                // one.
                String[] pictures = new String[mlist.length];
                int length = mlist.length;
                for (int i = 0; i < length; i++) {
                    pictures[i] = mlist[i];
                }
                Intent intent = new Intent(mcontext, PicturesActivity.class);
                intent.putExtra("imgs", pictures);
                intent.putExtra("index", position);
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array yields zero rows.
        return mlist == null ? 0 : mlist.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come before the layout calls below, because it is what fills iv_pic
            // and rl_content.
            ButterKnife.bind(this, itemView);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mWidth_Height, mWidth_Height);
            iv_pic.setLayoutParams(params);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rl_content.setLayoutParams(params1);


        }
    }
}
