/*
 * A full-screen pager over image URLs passed in the intent. initData reads the array and installs
 * an adapter that creates one ImageView per page on demand. It keeps the "n/total" counter in step
 * with the selected page. Pages load with Picasso, fall back to a placeholder image, and close the
 * activity when tapped.
 */
package com.evsavex.yuelai.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.squareup.picasso.Picasso;

/**
 * 全屏看图：extra "imgs"（图片地址数组）和 "index"（起始位置），点图片关闭
 */
public class PicturesActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_index)
    TextView tv_index;

    /**
     * Never null after initData: a missing extra becomes an empty array, so getCount and the
     * counter can always read its length.
     */
    private String[] imgs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pictures;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
    }

    @Override
    protected void initData() {
        imgs = getIntent().getStringArrayExtra("imgs");
        if (imgs == null) {
            imgs = new String[0];
        }
        viewpager.setAdapter(new PicturesAdapter());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, so position 2 of 5 images shows "3/5".
                tv_index.setText((position + 1) + "/" + imgs.length);
            }
        });
        int index = getIntent().getIntExtra("index", 0);
        viewpager.setCurrentItem(index);
        // For index 0 the pager is already on that page and reports no selection, so the counter
        // is also set here directly.
        tv_index.setText((index + 1) + "/" + imgs.length);
    }

    private class PicturesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // An empty URL skips the network load and shows the placeholder resource directly. A
            // failed load of a non-empty URL ends on the same placeholder through error().
            if (!TextUtils.isEmpty(imgs[position])) {
                Picasso.with(context).load(imgs[position]).error(R.mipmap.temp_product).into(imageView);
            } else {
                Picasso.with(context).load(R.mipmap.temp_product).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The page view is added to the container here and returned, and isViewFromObject
            // compares against this same object.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages the pager discards are removed from the container here.
            container.removeView((View) object);
        }
    }
}
