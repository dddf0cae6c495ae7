/*
 * Shows a full-screen ad image for five seconds, then opens MainActivity and closes itself;
 * tapping the skip area does the same at once. initData loads the image from the adsUrl extra and
 * posts a delayed runnable on a Handler. The Handler and runnable are kept in fields so the skip
 * click can cancel the pending task.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.squareup.picasso.Picasso;

public class AdsActivity extends BaseActivity {
    @BindView(R.id.iv_ads)
    ImageView iv_ads;
    private Handler handler;
    private Runnable runnable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ads;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
    }

    @Override
    protected void initData() {
        String adsUrl=getIntent().getStringExtra("adsUrl");
        // If loading fails, the temp_product image is shown instead; fit scales the image to the
        // view's size.
        Picasso.with(context).load(adsUrl).error(R.mipmap.temp_product).fit().into(iv_ads);

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }
        };
        handler.postDelayed(runnable, 5000);
    }
    @OnClick({R.id.rl_skip})
    public void OnClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_skip) {
            startActivity(new Intent(context, MainActivity.class));
            // Removing the pending runnable stops MainActivity from being started a second time
            // after the skip.
            handler.removeCallbacks(runnable);
            finish();
        }
    }
}
