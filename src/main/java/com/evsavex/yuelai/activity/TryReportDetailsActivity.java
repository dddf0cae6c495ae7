/*
 * Loads one trial report from the server and shows it read-only. initData sends the stored member
 * id and the order id from the launching Intent to "haveConsult.jspx" through HttpManager. On a
 * successful response the callback fills the product text and image, lights eight five-star rows
 * from rating strings, and fills a grid with pictures from a comma-separated URL field. On a
 * failure, or when the server's success flag is false, only a toast is shown and the views stay as
 * the layout left them.
 */
package com.evsavex.yuelai.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.TryReportPicShowAdapter;
import com.evsavex.yuelai.bean.ImageUploadBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.TryProductInfoResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.ScrollGridView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the getLayoutId, initView and initData hooks declared in BaseActivity, and uses its
 * inherited context, dismissLoading and ToastShort in the network callbacks.
 */
public class TryReportDetailsActivity extends BaseActivity {

    /**
     * Header text view; its text is set once in initView, not taken from the response.
     */
    @BindView(R.id.tittle)
    TextView tittle;

    /**
     * Product name, image and the plain text answers below are filled straight from the response
     * getters; a null getter result leaves the TextView empty, because setText(null) shows no
     * text.
     */
    @BindView(R.id.tv_product)
    TextView tv_product;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.et_age1)
    TextView et_age1;
    @BindView(R.id.et_age2)
    TextView et_age2;
    @BindView(R.id.et_sex1)
    TextView et_sex1;
    @BindView(R.id.et_skin)
    TextView et_skin;
    @BindView(R.id.et_content)
    TextView et_content;
    /**
     * Each rating row is five ImageViews. The code only ever sets the selected flag to true, never
     * back to false, so stars a rating does not reach keep whatever state the layout gave them.
     */
    @BindView(R.id.iv_seze_star1)
    ImageView iv_seze_star1;
    @BindView(R.id.iv_seze_star2)
    ImageView iv_seze_star2;
    @BindView(R.id.iv_seze_star3)
    ImageView iv_seze_star3;
    @BindView(R.id.iv_seze_star4)
    ImageView iv_seze_star4;
    @BindView(R.id.iv_seze_star5)
    ImageView iv_seze_star5;
    @BindView(R.id.iv_qiwei_star1)
    ImageView iv_qiwei_star1;
    @BindView(R.id.iv_qiwei_star2)
    ImageView iv_qiwei_star2;
    @BindView(R.id.iv_qiwei_star3)
    ImageView iv_qiwei_star3;
    @BindView(R.id.iv_qiwei_star4)
    ImageView iv_qiwei_star4;
    @BindView(R.id.iv_qiwei_star5)
    ImageView iv_qiwei_star5;
    @BindView(R.id.iv_kougan_star1)
    ImageView iv_kougan_star1;
    @BindView(R.id.iv_kougan_star2)
    ImageView iv_kougan_star2;
    @BindView(R.id.iv_kougan_star3)
    ImageView iv_kougan_star3;
    @BindView(R.id.iv_kougan_star4)
    ImageView iv_kougan_star4;
    @BindView(R.id.iv_kougan_star5)
    ImageView iv_kougan_star5;
    @BindView(R.id.iv_gongxiao_star1)
    ImageView iv_gongxiao_star1;
    @BindView(R.id.iv_gongxiao_star2)
    ImageView iv_gongxiao_star2;
    @BindView(R.id.iv_gongxiao_star3)
    ImageView iv_gongxiao_star3;
    @BindView(R.id.iv_gongxiao_star4)
    ImageView iv_gongxiao_star4;
    @BindView(R.id.iv_gongxiao_star5)
    ImageView iv_gongxiao_star5;
    @BindView(R.id.iv_sexiang_star1)
    ImageView iv_sexiang_star1;
    @BindView(R.id.iv_sexiang_star2)
    ImageView iv_sexiang_star2;
    @BindView(R.id.iv_sexiang_star3)
    ImageView iv_sexiang_star3;
    @BindView(R.id.iv_sexiang_star4)
    ImageView iv_sexiang_star4;
    @BindView(R.id.iv_sexiang_star5)
    ImageView iv_sexiang_star5;
    @BindView(R.id.iv_zhidi_star1)
    ImageView iv_zhidi_star1;
    @BindView(R.id.iv_zhidi_star2)
    ImageView iv_zhidi_star2;
    @BindView(R.id.iv_zhidi_star3)
    ImageView iv_zhidi_star3;
    @BindView(R.id.iv_zhidi_star4)
    ImageView iv_zhidi_star4;
    @BindView(R.id.iv_zhidi_star5)
    ImageView iv_zhidi_star5;
    @BindView(R.id.iv_fugan_star1)
    ImageView iv_fugan_star1;
    @BindView(R.id.iv_fugan_star2)
    ImageView iv_fugan_star2;
    @BindView(R.id.iv_fugan_star3)
    ImageView iv_fugan_star3;
    @BindView(R.id.iv_fugan_star4)
    ImageView iv_fugan_star4;
    @BindView(R.id.iv_fugan_star5)
    ImageView iv_fugan_star5;
    /**
     * Separate from the iv_gongxiao row: iv_gongxiao is driven by foodEffet and this iv_gongxiao1
     * row by useEffet, so the two rows must not be swapped when editing either block.
     */
    @BindView(R.id.iv_gongxiao1_star1)
    ImageView iv_gongxiao1_star1;
    @BindView(R.id.iv_gongxiao1_star2)
    ImageView iv_gongxiao1_star2;
    @BindView(R.id.iv_gongxiao1_star3)
    ImageView iv_gongxiao1_star3;
    @BindView(R.id.iv_gongxiao1_star4)
    ImageView iv_gongxiao1_star4;
    @BindView(R.id.iv_gongxiao1_star5)
    ImageView iv_gongxiao1_star5;
    /**
     * Gets an adapter only when the response has a non-empty imgurl; otherwise no adapter is ever
     * set and the grid shows nothing.
     */
    @BindView(R.id.gridview)
    ScrollGridView gridView;

    /**
     * ButterKnife routes clicks on R.id.back here. The switch has one case, so a new clickable id
     * must be added both to the annotation and as a case, or its clicks are dropped.
     */
    @OnClick(R.id.back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tryreportdetails;
    }

    /**
     * Only sets the status bar style and a fixed header; no data is read here, so the report views
     * stay at their layout defaults until the request returns.
     */
    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("报告详情");
    }

    @Override
    protected void initData() {
        // The request is fired on every call to initData; nothing guards against a second request
        // if the hook runs again.
        getTryProductInfo();
    }

    /**
     * Builds a two-key parameter map. memberId is the stored user id turned into a string by
     * concatenation, and orderid comes from the Intent extra "orderId" (note the different case of
     * the key). If that extra is absent, getStringExtra returns null and the map holds null for
     * orderid; how that is sent is up to HttpManager.
     */
    private void getTryProductInfo() {
        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns the int into its decimal text, so a stored id of 42 is sent
        // as "42".
        map.put("memberId", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        map.put("orderid", getIntent().getStringExtra("orderId"));
        // The response is parsed into TryProductInfoResponse, and the anonymous callback below
        // handles both outcomes with access to this activity's fields.
        HttpManager.getInstance().getBeanFromNet("haveConsult.jspx", this, map, TryProductInfoResponse.class, new OnCallBack<TryProductInfoResponse>() {
            @Override
            public void onFailed(Exception e, int type) {
                // Returns at once when the inherited context is null, so neither dismissLoading
                // nor the toast runs. The exception and type arguments are not used; every failure
                // shows the same fixed message.
                if (context == null) {
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");

            }

            @Override
            public void onSuccess(TryProductInfoResponse response) {
                // Same null-context guard as onFailed. It sits before dismissLoading and before
                // every view update below, so with no context none of them run.
                if (context == null) {
                    return;
                }
                dismissLoading();
                // dismissLoading has already run above, so the loading state is cleared whichever
                // branch is taken.
                if (response.isSuccess()) {
                    if (!TextUtils.isEmpty(response.getProductPic())) {
                        // Loaded only when a picture URL is present; if the load itself fails
                        // Picasso shows the temp_product mipmap. With an empty URL the ImageView
                        // keeps its layout image.
                        Picasso.with(context).load(response.getProductPic()).error(R.mipmap.temp_product).into(iv_product);
                    }
                    tv_product.setText(response.getProductName());
                    et_content.setText(response.getContent());
                    et_age1.setText(response.getFoodAge());
                    et_age2.setText(response.getUseAge());
                    et_sex1.setText(response.getFoodSex());
                    et_skin.setText(response.getUseSkin());

                    //试食颜色
                    String foodColor = response.getFoodColor();
                    // A rating must be exactly "1" to "5" as a string; that many leading stars are
                    // selected. For example "3" selects stars 1 to 3 and leaves 4 and 5 untouched.
                    // Any other text, such as "0", "6", " 3" or "3.0", matches no branch and
                    // selects nothing. This block maps foodColor to the iv_seze row, and each
                    // block below repeats the same rule for its own field and row.
                    if (!TextUtils.isEmpty(foodColor)) {
                        if ("1".equals(foodColor)) {
                            iv_seze_star1.setSelected(true);
                        } else if ("2".equals(foodColor)) {
                            iv_seze_star1.setSelected(true);
                            iv_seze_star2.setSelected(true);
                        } else if ("3".equals(foodColor)) {
                            iv_seze_star1.setSelected(true);
                            iv_seze_star2.setSelected(true);
                            iv_seze_star3.setSelected(true);
                        } else if ("4".equals(foodColor)) {
                            iv_seze_star1.setSelected(true);
                            iv_seze_star2.setSelected(true);
                            iv_seze_star3.setSelected(true);
                            iv_seze_star4.setSelected(true);
                        } else if ("5".equals(foodColor)) {
                            iv_seze_star1.setSelected(true);
                            iv_seze_star2.setSelected(true);
                            iv_seze_star3.setSelected(true);
                            iv_seze_star4.setSelected(true);
                            iv_seze_star5.setSelected(true);
                        }
                    }
                    //试食气味
                    String foodSmell = response.getFoodSmell();
                    // foodSmell drives the iv_qiwei row; a value of "5" selects all five of its
                    // stars.
                    if (!TextUtils.isEmpty(foodSmell)) {
                        if ("1".equals(foodSmell)) {
                            iv_qiwei_star1.setSelected(true);
                        } else if ("2".equals(foodSmell)) {
                            iv_qiwei_star1.setSelected(true);
                            iv_qiwei_star2.setSelected(true);
                        } else if ("3".equals(foodSmell)) {
                            iv_qiwei_star1.setSelected(true);
                            iv_qiwei_star2.setSelected(true);
                            iv_qiwei_star3.setSelected(true);
                        } else if ("4".equals(foodSmell)) {
                            iv_qiwei_star1.setSelected(true);
                            iv_qiwei_star2.setSelected(true);
                            iv_qiwei_star3.setSelected(true);
                            iv_qiwei_star4.setSelected(true);
                        } else if ("5".equals(foodSmell)) {
                            iv_qiwei_star1.setSelected(true);
                            iv_qiwei_star2.setSelected(true);
                            iv_qiwei_star3.setSelected(true);
                            iv_qiwei_star4.setSelected(true);
                            iv_qiwei_star5.setSelected(true);
                        }
                    }
                    //试食口感
                    String foodTextrue = response.getFoodTextrue();
                    // foodTextrue drives the iv_kougan row; the getter's spelling must match the
                    // response class as it stands.
                    if (!TextUtils.isEmpty(foodTextrue)) {
                        if ("1".equals(foodTextrue)) {
                            iv_kougan_star1.setSelected(true);
                        } else if ("2".equals(foodTextrue)) {
                            iv_kougan_star1.setSelected(true);
                            iv_kougan_star2.setSelected(true);
                        } else if ("3".equals(foodTextrue)) {
                            iv_kougan_star1.setSelected(true);
                            iv_kougan_star2.setSelected(true);
                            iv_kougan_star3.setSelected(true);
                        } else if ("4".equals(foodTextrue)) {
                            iv_kougan_star1.setSelected(true);
                            iv_kougan_star2.setSelected(true);
                            iv_kougan_star3.setSelected(true);
                            iv_kougan_star4.setSelected(true);
                        } else if ("5".equals(foodTextrue)) {
                            iv_kougan_star1.setSelected(true);
                            iv_kougan_star2.setSelected(true);
                            iv_kougan_star3.setSelected(true);
                            iv_kougan_star4.setSelected(true);
                            iv_kougan_star5.setSelected(true);
                        }
                    }
                    //试食功效
                    String foodEffet = response.getFoodEffet();
                    // foodEffet drives the iv_gongxiao row, not the iv_gongxiao1 row further down.
                    if (!TextUtils.isEmpty(foodEffet)) {
                        if ("1".equals(foodEffet)) {
                            iv_gongxiao_star1.setSelected(true);
                        } else if ("2".equals(foodEffet)) {
                            iv_gongxiao_star1.setSelected(true);
                            iv_gongxiao_star2.setSelected(true);
                        } else if ("3".equals(foodEffet)) {
                            iv_gongxiao_star1.setSelected(true);
                            iv_gongxiao_star2.setSelected(true);
                            iv_gongxiao_star3.setSelected(true);
                        } else if ("4".equals(foodEffet)) {
                            iv_gongxiao_star1.setSelected(true);
                            iv_gongxiao_star2.setSelected(true);
                            iv_gongxiao_star3.setSelected(true);
                            iv_gongxiao_star4.setSelected(true);
                        } else if ("5".equals(foodEffet)) {
                            iv_gongxiao_star1.setSelected(true);
                            iv_gongxiao_star2.setSelected(true);
                            iv_gongxiao_star3.setSelected(true);
                            iv_gongxiao_star4.setSelected(true);
                            iv_gongxiao_star5.setSelected(true);
                        }
                    }

                    //使用颜色
                    String useColor = response.getUseColor();
                    // useColor drives the iv_sexiang row, the first of the four rows filled from
                    // use* fields.
                    if (!TextUtils.isEmpty(useColor)) {
                        if ("1".equals(useColor)) {
                            iv_sexiang_star1.setSelected(true);
                        } else if ("2".equals(useColor)) {
                            iv_sexiang_star1.setSelected(true);
                            iv_sexiang_star2.setSelected(true);
                        } else if ("3".equals(useColor)) {
                            iv_sexiang_star1.setSelected(true);
                            iv_sexiang_star2.setSelected(true);
                            iv_sexiang_star3.setSelected(true);
                        } else if ("4".equals(useColor)) {
                            iv_sexiang_star1.setSelected(true);
                            iv_sexiang_star2.setSelected(true);
                            iv_sexiang_star3.setSelected(true);
                            iv_sexiang_star4.setSelected(true);
                        } else if ("5".equals(useColor)) {
                            iv_sexiang_star1.setSelected(true);
                            iv_sexiang_star2.setSelected(true);
                            iv_sexiang_star3.setSelected(true);
                            iv_sexiang_star4.setSelected(true);
                            iv_sexiang_star5.setSelected(true);
                        }
                    }
                    // useTextrue drives the iv_zhidi row; for example "2" selects iv_zhidi_star1
                    // and iv_zhidi_star2 only.
                    String useTextrue = response.getUseTextrue();
                    if (!TextUtils.isEmpty(useTextrue)) {
                        if ("1".equals(useTextrue)) {
                            iv_zhidi_star1.setSelected(true);
                        } else if ("2".equals(useTextrue)) {
                            iv_zhidi_star1.setSelected(true);
                            iv_zhidi_star2.setSelected(true);
                        } else if ("3".equals(useTextrue)) {
                            iv_zhidi_star1.setSelected(true);
                            iv_zhidi_star2.setSelected(true);
                            iv_zhidi_star3.setSelected(true);
                        } else if ("4".equals(useTextrue)) {
                            iv_zhidi_star1.setSelected(true);
                            iv_zhidi_star2.setSelected(true);
                            iv_zhidi_star3.setSelected(true);
                            iv_zhidi_star4.setSelected(true);
                        } else if ("5".equals(useTextrue)) {
                            iv_zhidi_star1.setSelected(true);
                            iv_zhidi_star2.setSelected(true);
                            iv_zhidi_star3.setSelected(true);
                            iv_zhidi_star4.setSelected(true);
                            iv_zhidi_star5.setSelected(true);
                        }
                    }

                    String useFeel = response.getUseFeel();
                    // useFeel drives the iv_fugan row, with the same exact-string rule as the
                    // blocks above.
                    if (!TextUtils.isEmpty(useFeel)) {
                        if ("1".equals(useFeel)) {
                            iv_fugan_star1.setSelected(true);
                        } else if ("2".equals(useFeel)) {
                            iv_fugan_star1.setSelected(true);
                            iv_fugan_star2.setSelected(true);
                        } else if ("3".equals(useFeel)) {
                            iv_fugan_star1.setSelected(true);
                            iv_fugan_star2.setSelected(true);
                            iv_fugan_star3.setSelected(true);
                        } else if ("4".equals(useFeel)) {
                            iv_fugan_star1.setSelected(true);
                            iv_fugan_star2.setSelected(true);
                            iv_fugan_star3.setSelected(true);
                            iv_fugan_star4.setSelected(true);
                        } else if ("5".equals(useFeel)) {
                            iv_fugan_star1.setSelected(true);
                            iv_fugan_star2.setSelected(true);
                            iv_fugan_star3.setSelected(true);
                            iv_fugan_star4.setSelected(true);
                            iv_fugan_star5.setSelected(true);
                        }
                    }

                    // Same 1 to 5 rule for useEffet, applied to the iv_gongxiao1 stars.
                    String useEffet = response.getUseEffet();
                    if (!TextUtils.isEmpty(useEffet)) {
                        if ("1".equals(useEffet)) {
                            iv_gongxiao1_star1.setSelected(true);
                        } else if ("2".equals(useEffet)) {
                            iv_gongxiao1_star1.setSelected(true);
                            iv_gongxiao1_star2.setSelected(true);
                        } else if ("3".equals(useEffet)) {
                            iv_gongxiao1_star1.setSelected(true);
                            iv_gongxiao1_star2.setSelected(true);
                            iv_gongxiao1_star3.setSelected(true);
                        } else if ("4".equals(useEffet)) {
                            iv_gongxiao1_star1.setSelected(true);
                            iv_gongxiao1_star2.setSelected(true);
                            iv_gongxiao1_star3.setSelected(true);
                            iv_gongxiao1_star4.setSelected(true);
                        } else if ("5".equals(useEffet)) {
                            iv_gongxiao1_star1.setSelected(true);
                            iv_gongxiao1_star2.setSelected(true);
                            iv_gongxiao1_star3.setSelected(true);
                            iv_gongxiao1_star4.setSelected(true);
                            iv_gongxiao1_star5.setSelected(true);
                        }
                    }
                    // The grid is filled whenever imgurl is not empty; a single URL with no
                    // comma gives one picture.
                    if (!TextUtils.isEmpty(response.getImgurl())) {

                        // String.split takes a regex, and a comma is matched literally. Trailing
                        // empty parts are dropped, but inner ones are kept and nothing is trimmed.
                        // So "a.jpg,b.jpg" gives 2 paths, "a.jpg," gives 1, "a.jpg,,b.jpg" gives 3
                        // with an empty middle path, and "a.jpg, b.jpg" keeps the leading space in
                        // " b.jpg".
                        String[] paths = response.getImgurl().split(",");

                        // One bean per split part, in the server's order. Only alipath is set on
                        // each bean, so its other fields keep the defaults of ImageUploadBean.
                        List<ImageUploadBean> list = new ArrayList<>();
                        for (int i = 0; i < paths.length; i++) {
                            ImageUploadBean bean = new ImageUploadBean();
                            bean.setAlipath(paths[i]);
                            list.add(bean);
                        }
                        // A new adapter is built on each successful response and replaces any
                        // adapter the grid already had.
                        gridView.setAdapter(new TryReportPicShowAdapter(context, list));
                    }
                } else {
                    // Reached when the server's success flag is false. The server's message is
                    // shown as is, and none of the views above are changed.
                    ToastShort(response.getMsg());
                }
            }
        });
    }

}
