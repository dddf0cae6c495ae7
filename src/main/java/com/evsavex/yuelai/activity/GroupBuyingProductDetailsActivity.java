/*
 * Shows a group-buy product detail screen and lets the user join the deal, share it or contact
 * support. initView sets up two WebViews, the slide-open details layout, a square banner and the
 * share popup, and initData then fires the product-details and support-QQ requests. The details
 * callback fills the views and mounts the comment fragment. It also builds shareBean, starts a
 * countdown to the deal's end and stores the product in groupBuyingProduct, which the click
 * handler and BuyNow read later. A successful BuyNow opens the pay screen with a one-item order
 * list.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.GroupBuyingProduct;
import com.evsavex.yuelai.bean.OrderProductItemBean;
import com.evsavex.yuelai.bean.ShareBean;
import com.evsavex.yuelai.fragment.ProductCommentFragment;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BuyQuickResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ContactQQResponse;
import com.evsavex.yuelai.httpmanager.httpbean.GroupBuyProductDetailsResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.DateUtils;
import com.evsavex.yuelai.utils.ScreenUtils;
import com.evsavex.yuelai.utils.ShareUtils;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.utils.ThreadManager;
import com.evsavex.yuelai.view.ScrollWebView;
import com.evsavex.yuelai.view.SlideDetailsLayout;
import com.evsavex.yuelai.view.banner.ADInfo;
import com.evsavex.yuelai.view.banner.ImageCycleView;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GroupBuyingProductDetailsActivity extends BaseActivity {
    @BindView(R.id.rl_product)
    RelativeLayout rl_product;
    @BindView(R.id.rl_details)
    RelativeLayout rl_details;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_minute)
    TextView tv_minute;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.iv_flag)
    ImageView iv_flag;
    @BindView(R.id.tv_groupbuy_recommend)
    TextView tv_groupbuy_recommend;
    @BindView(R.id.banner)
    ImageCycleView banner;
    @BindView(R.id.tv_productname)
    TextView tv_productname;
    @BindView(R.id.tv_ratio)
    TextView tv_ratio;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_past)
    TextView tv_money_past;
    @BindView(R.id.tv_less_num)
    TextView tv_less_num;
    @BindView(R.id.sv_goods_info)
    ScrollView sv_goods_info;
    @BindView(R.id.wv_product_des)
    ScrollWebView wv_product_des;
    @BindView(R.id.wv_productpic)
    ScrollWebView wv_productpic;
    @BindView(R.id.tv_buy_money)
    TextView tv_buy_money;
    @BindView(R.id.tv_join_num)
    TextView tv_join_num;
    @BindView(R.id.num_people)
    TextView num_people;
    @BindView(R.id.rl_product_description)
    RelativeLayout rl_product_description;
    @BindView(R.id.rl_product_num)
    RelativeLayout rl_product_num;
    @BindView(R.id.fab_up_slide)
    FloatingActionButton fab_up_slide;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout sv_switch;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.rl_joingroup)
    RelativeLayout rl_joingroup;
    /**
     * Created once by initBottomShareDialog and reused; morfunc shows it, and each share button
     * dismisses it.
     */
    private PopupWindow popupWindow_share;
    private View contentView_share;
    /**
     * Scene values handed to ShareUtils.shareToWxFriend: the share button passes target_wxfriend
     * and the friends-circle button passes target_wxcircle.
     */
    private int target_wxfriend = 0;//好友
    private int target_wxcircle = 1;//朋友圈
    private IWXAPI api;
    /**
     * Stays null until the details request succeeds, so the join handlers check it before reading
     * state or calling BuyNow.
     */
    private GroupBuyingProduct groupBuyingProduct;
    /**
     * Empty until getContactQQ succeeds; the contact button refuses to open a chat while it is
     * empty.
     */
    private String qqNum = "";
    private FragmentManager fragmentManager;
    /**
     * Kept as a field so onDestroy can cancel it; it stays null when the end time has passed or
     * cannot be parsed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Null until product details arrive; the share button checks it, so the popup's listeners only
     * run with a built bean.
     */
    private ShareBean shareBean;
    /**
     * Each settings object is also handed to its view's GoodsDetailWebViewClient, which lifts the
     * image block once the page has loaded.
     */
    private WebSettings webSettings1, webSetting2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupbuyingproductdetails;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        // The WeChat API handle is used only by the two WeChat buttons in the share popup.
        api = WXAPIFactory.createWXAPI(GroupBuyingProductDetailsActivity.this, "YOUR_WX_APP_ID");
        webSettings1 = wv_productpic.getSettings();
        webSettings1.setLoadWithOverviewMode(true);
        webSettings1.setBuiltInZoomControls(true);
        webSettings1.setLoadsImagesAutomatically(true);
        webSettings1.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images are blocked during loading and only unblocked in
        // GoodsDetailWebViewClient.onPageFinished, so text is laid out before images are fetched.
        webSettings1.setBlockNetworkImage(true);
        webSettings1.setUseWideViewPort(true);
        webSettings1.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings1.setDisplayZoomControls(false);
        // Renders text at 230 percent of the default size on top of the wide-viewport overview
        // scaling.
        webSettings1.setTextZoom(230);
        wv_productpic.setFocusable(false);
        // The client receives this same settings object so onPageFinished can turn image loading
        // back on for this view.
        wv_productpic.setWebViewClient(new GoodsDetailWebViewClient(webSettings1));
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings webSettings = wv_productpic.getSettings();
            webSettings.setMixedContentMode(WebSettings.LOAD_NORMAL);
        }
        // The second WebView gets the same configuration and its own client holding webSetting2.
        webSetting2 = wv_product_des.getSettings();
        webSetting2.setLoadWithOverviewMode(true);
        webSetting2.setBuiltInZoomControls(true);
        webSetting2.setLoadsImagesAutomatically(true);
        webSetting2.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting2.setBlockNetworkImage(true);
        webSetting2.setUseWideViewPort(true);
        webSetting2.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting2.setDisplayZoomControls(false);
        webSetting2.setTextZoom(230);
        wv_product_des.setFocusable(false);
        wv_product_des.setWebViewClient(new GoodsDetailWebViewClient(webSetting2));
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings webSettings = wv_product_des.getSettings();
            webSettings.setMixedContentMode(WebSettings.LOAD_NORMAL);
        }
        // Hidden at start because the details layout starts closed; the listener shows it only
        // while the status is OPEN.
        fab_up_slide.hide();
        sv_switch.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                if (status == SlideDetailsLayout.Status.OPEN) {
                    //详情页开启
                    fab_up_slide.show();
                } else {
                    //商品页开启
                    fab_up_slide.hide();
                }
            }
        });
        // Width and height are both the screen width, so the banner is square; a 1080 px wide
        // screen gives a 1080 x 1080 banner.
        RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(
                ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenWidth(context));
        banner.setLayoutParams(LayoutParams);
        // Built up front so the share button only has to show it.
        initBottomShareDialog();
        fragmentManager = getSupportFragmentManager();
        // The product tab starts selected, matching the closed layout and the scroll view at its
        // top.
        rl_product.setSelected(true);
    }

    @Override
    protected void initData() {
        // The two requests are independent and their callbacks may arrive in either order.
        getProductDetails();
        getContactQQ();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onTick from writing to views after the activity is gone.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Requests the deal named by the intent's "id" extra; on success it populates every product
     * view, and on failure it only shows a network toast.
     */
    private void getProductDetails() {
        Map<String, String> param = new HashMap<>();
        param.put("id", getIntent().getStringExtra("id"));
        HttpManager.getInstance().getBeanFromNet("groupbuyInfo.jspx", context, param, GroupBuyProductDetailsResponse.class,
                new OnCallBack<GroupBuyProductDetailsResponse>() {
                    @Override
                    public void onFailed(final Exception info, final int errorCode) {
                        // A null context means the screen can no longer show anything, so the
                        // callback does nothing.
                        if (context == null) {
                            return;
                        }
                        ToastShort("网络连接失败");
                    }

                    @Override
                    public void onSuccess(final GroupBuyProductDetailsResponse response) {
                        if (context == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            // The comment fragment is keyed by the product id, not the group id
                            // from the intent; commitAllowingStateLoss lets the replace go through
                            // even if the callback arrives after state was saved.
                            ProductCommentFragment fragment = new ProductCommentFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("id", response.getData().getProductid());
                            fragment.setArguments(bundle);
                            fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
                            num_people.setText(response.getData().getOpennumber() + "人团");
                            shareBean = new ShareBean();
                            shareBean.setTittle("乐购商城");
                            String url = "www.mall.example/extension/register.html";
                            // The invite code is appended only when a user id above zero is stored
                            // and the stored code is non-empty; otherwise the bare register page
                            // is shared.
                            if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) > 0) {
                                String code = SystemParams.getInstance().getString(ConstantKey.EXTENDCODE);
                                if (!TextUtils.isEmpty(code)) {
                                    url = "www.mall.example/extension/register.html" + "?code=" + code;
                                }
                            }
                            shareBean.setUrl(url);

                            groupBuyingProduct = response.getData();
                            // State codes: "0" not started, "1" open, "2" shows the success badge,
                            // and any other value shows the failure badge. OnClick uses the same
                            // "0" and "1" codes to decide whether buying is allowed.
                            String state = groupBuyingProduct.getState();
                            if ("0".equals(state)) {
                                iv_flag.setVisibility(View.GONE);
                                tv_groupbuy_recommend.setText("未开团");
                            } else if ("1".equals(state)) {
                                iv_flag.setVisibility(View.GONE);
                                tv_groupbuy_recommend.setText("参与拼团");
                            } else if ("2".equals(state)) {
                                iv_flag.setVisibility(View.VISIBLE);
                                tv_groupbuy_recommend.setText("更多拼团推荐");
                                iv_flag.setImageDrawable(context.getResources().getDrawable(R.mipmap.groupbuying_success));
                            } else {
                                tv_groupbuy_recommend.setText("更多拼团推荐");
                                iv_flag.setVisibility(View.VISIBLE);
                                iv_flag.setImageDrawable(context.getResources().getDrawable(R.mipmap.groupbuying_fail));
                            }

                            // The banner is filled only when there is at least one picture, with
                            // one ADInfo per picture; displayImage loads each one into its slide.
                            final GroupBuyingProduct.Pictures[] picArray = groupBuyingProduct.getPictures();
                            if (picArray != null && picArray.length > 0) {
                                ArrayList<ADInfo> infos = new ArrayList<>();
                                for (int i = 0; i < picArray.length; i++) {
                                    infos.add(new ADInfo("", picArray[i].getImgurl(), "", ""));
                                }
                                banner.setImageResources(infos, mAdCycleViewListener);
                            }

                            tv_productname.setText(groupBuyingProduct.getProductname());
                            tv_ratio.setText(groupBuyingProduct.getRate());
                            tv_money.setText("¥" + groupBuyingProduct.getSaleprice());
                            tv_money_past.setText("¥" + groupBuyingProduct.getPrice());
                            // Strikes through the original price so it reads as the crossed-out
                            // price next to the sale price.
                            tv_money_past.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            tv_buy_money.setText("¥" + groupBuyingProduct.getSaleprice());
                            tv_join_num.setText("当前有" + groupBuyingProduct.getPublicnumber() + "人参与");

                            // Remaining slots are opennumber minus publicnumber, floored at zero;
                            // for example 5 and 3 give "2", 3 and 5 give "0", and either one empty
                            // gives "0". A non-numeric value would make the BigDecimal constructor
                            // throw.
                            if (!TextUtils.isEmpty(groupBuyingProduct.getOpennumber()) && !TextUtils.isEmpty(groupBuyingProduct.getPublicnumber())) {
                                int num = new BigDecimal(groupBuyingProduct.getOpennumber()).subtract(new BigDecimal(groupBuyingProduct.getPublicnumber()))
                                        .intValue();
                                if (num > 0) {
                                    tv_less_num.setText(num + "");
                                } else {
                                    tv_less_num.setText("0");
                                }
                            } else {
                                tv_less_num.setText("0");
                            }

                            // The HTML body goes through getNewContent so its images fit the view
                            // width; with a null base URL, only absolute image URLs resolve.
                            wv_productpic.loadDataWithBaseURL(null, getNewContent(groupBuyingProduct.getTxt()), "text/html", "UTF-8", null);

                            // Both times are formatted to strings, compared, and parsed back with
                            // "yyyy-MM-dd HH:mm:ss", so the countdown has whole-second precision.
                            // It starts only when compare_date returns zero or more, and a
                            // ParseException leaves no timer running.
                            String endTime = DateUtils.getDateToString(groupBuyingProduct.getOvertime());
                            String nowTime = DateUtils.getDateToString(System.currentTimeMillis());
                            if (DateUtils.compare_date(endTime, nowTime) >= 0) {
                                long time = 0;
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    time = df.parse(endTime).getTime() - df.parse(nowTime).getTime();
                                    // Ticks once a second, counting down the parsed difference in
                                    // milliseconds.
                                    countDownTimer = new CountDownTimer(time, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Example: 3,725,000 ms left gives ms 3725, hour 1,
                                            // minute 2, second 5, shown as "01", "02", "05". Hours
                                            // are not wrapped at 24, so 100 hours shows as "100".
                                            long ms = millisUntilFinished / 1000;
                                            Long hour = ms / 3600;//小时
                                            Long minite = ms % 3600 / 60;//分钟
                                            Long second = ms % 3600 % 60;//秒
                                            tv_hour.setText(hour / 10 + "" + hour % 10 + "");
                                            tv_minute.setText(minite / 10 + "" + minite % 10 + "");
                                            tv_second.setText(second / 10 + "" + second % 10 + "");
                                        }

                                        @Override
                                        public void onFinish() {
                                            // Shows all zeros once the deadline passes, since the
                                            // last tick may leave a non-zero second.
                                            tv_hour.setText("00");
                                            tv_minute.setText("00");
                                            tv_second.setText("00");
                                        }
                                    }.start();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Clicking a slide does nothing; displayImage chooses what each slide shows.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
        }

        @Override
        public void displayImage(ADInfo info, ImageView imageView) {
            // An all-digit URL loads nothing and leaves the ImageView as it is.
            if (TextUtils.isDigitsOnly(info.getUrl())) {
                return;
            }
            // URLs containing "http" are loaded with temp_product as the error image; any other
            // string shows temp_product directly.
            if (info.getUrl().contains("http")) {
                Picasso.with(context).load(info.getUrl()).error(R.mipmap.temp_product).into(imageView);
            } else {
                Picasso.with(context).load(R.mipmap.temp_product).into(imageView);
            }
        }
    };

    /**
     * Treats null HTML as empty and forces every img to full width with automatic height, both as
     * attributes and inline style. It returns the whole parsed document, so the WebView gets a
     * complete html/head/body page even when the input was a fragment.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext == null ? "" : htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto").attr("style", "width: 100%; height: auto;");
        }
        return doc.toString();
    }

    /**
     * The WebView client does two things: it turns network images back on when the page finishes,
     * and it keeps the WebView from following links.
     */
    private class GoodsDetailWebViewClient extends WebViewClient {
        private WebSettings mwebsetting;

        public GoodsDetailWebViewClient(WebSettings mwebsetting) {
            this.mwebsetting = mwebsetting;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Lifts the block set in initView, so images start loading only after the page has
            // been parsed and laid out.
            mwebsetting.setBlockNetworkImage(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true consumes every navigation, so tapping a link in the description
            // leaves the page unchanged.
            return true;
        }

    }

    /**
     * Fetches the support QQ number with no parameters and stores it in qqNum only when the
     * response reports success; on failure qqNum stays empty.
     */
    private void getContactQQ() {
        HashMap<String, String> param = new HashMap<>();
        HttpManager.getInstance().getBeanFromNet_New("customerInfo.jspx", context, param,
                ContactQQResponse.class, new OnCallBack<ContactQQResponse>() {
                    @Override
                    public void onFailed(final Exception info, final int errorCode) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        ToastShort("网络连接失败");
                    }

                    @Override
                    public void onSuccess(final ContactQQResponse response) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (response.isSuccess()) {
                            qqNum = response.getQq();
                        }
                    }
                });
    }


    /**
     * Requires groupBuyingProduct to be non-null; both callers check this first. It always orders
     * a count of one for the stored product and style, charged to the stored user id.
     */
    private void BuyNow() {
        Map<String, String> param = new HashMap<>();
        param.put("productId", groupBuyingProduct.getProductid());
        param.put("fashionId", groupBuyingProduct.getFashionid());
        param.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        param.put("count", "1");
        showLoading();
        HttpManager.getInstance().getBeanFromNet_New("appBuyNow.jspx", GroupBuyingProductDetailsActivity.this, param, BuyQuickResponse.class,
                new OnCallBack<BuyQuickResponse>() {
                    @Override
                    public void onFailed(final Exception info, final int errorCode) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        // Only I/O, JSON and service error codes show a toast; any other code just
                        // dismisses the loading indicator.
                        if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (errorCode == ErrorCode.SERVICEERROR) {
                            Toast("网络连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(final BuyQuickResponse response) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (response.isSuccess()) {
                            // The pay screen gets the sale price as the total and a one-element
                            // ArrayList cast to Serializable. It also gets the group id from this
                            // screen's own intent and buyType "quickbuy"; the picture, count and
                            // name come from the buy-now response, while price and style id come
                            // from the stored product.
                            Intent intent = new Intent(context, GroupBuyOrderToPayActivity.class);
                            intent.putExtra("totalProductPrice", groupBuyingProduct.getSaleprice());
                            OrderProductItemBean orderProductItemBean = new OrderProductItemBean();
                            orderProductItemBean.setPrice(groupBuyingProduct.getSaleprice());
                            orderProductItemBean.setPicUrl(response.getPicUrl());
                            orderProductItemBean.setCount(response.getCount());
                            orderProductItemBean.setTotalProductPrice(response.getTotalProductPrice());
                            orderProductItemBean.setScource(response.getScource());
                            orderProductItemBean.setProductName(response.getProductName());
                            orderProductItemBean.setProductId(response.getProductId());
                            orderProductItemBean.setIntegralPrice(response.getIntegralPrice());
                            orderProductItemBean.setFashionId(groupBuyingProduct.getFashionid());
                            orderProductItemBean.setIntegral(response.getIntegral());
                            List<OrderProductItemBean> list = new ArrayList<>();
                            list.add(orderProductItemBean);
                            intent.putExtra("list", (Serializable) list);
                            intent.putExtra("groupId", getIntent().getStringExtra("id"));
                            intent.putExtra("buyType", "quickbuy");
                            intent.putExtra("productType", "0");
                            startActivity(intent);
                        } else {
                            Toast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * All listed views share this one handler, which branches on the view id.
     */
    @OnClick({R.id.rl_product, R.id.rl_details, R.id.rl_comment, R.id.rl_joingroup,
            R.id.back, R.id.iv_home, R.id.morfunc, R.id.rl_joinnow, R.id.fab_up_slide, R.id.ll_pull_up,
            R.id.rl_contact, R.id.rl_moregroup})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_home:
                finish();
                break;
            case R.id.fab_up_slide:
                // Returns the product page to its top and closes the details layer, the same as
                // the product tab but without changing tab selection.
                sv_goods_info.smoothScrollTo(0, 0);
                sv_switch.smoothClose(true);
                break;
            case R.id.morfunc:
                // Login is required before sharing; with no user id the login screen opens instead
                // of the popup.
                if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0) {
                    Toast("您还未登录，请先登录");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                if (shareBean == null) {
                    Toast("未获取到商品信息");
                    return;
                }
                // Dims the window to 70 percent before showing the popup; the popup's dismiss
                // listener restores full opacity.
                backgroundAlpha(0.7f);
                popupWindow_share.showAtLocation(findViewById(R.id.rl_bottom),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_joingroup:
                if (groupBuyingProduct == null) {
                    Toast("未获取到商品信息");
                    return;
                }
                // Buying is only allowed while state is "1"; "0" shows a not-started toast and any
                // other state a group-over toast.
                if ("1".equals(groupBuyingProduct.getState())) {
                    BuyNow();
                } else if ("0".equals(groupBuyingProduct.getState())) {
                    Toast("拼团未开始");
                } else {
                    Toast("拼团已结束");
                }
                break;
            case R.id.rl_joinnow:
                if (groupBuyingProduct == null) {
                    Toast("未获取到商品信息");
                    return;
                }
                // The bottom join button buys while state is "1", does nothing for "0" and closes
                // the screen for any other state.
                if ("1".equals(groupBuyingProduct.getState())) {
                    BuyNow();
                } else if ("0".equals(groupBuyingProduct.getState())) {
                } else {
                    finish();
                }
                break;
            case R.id.ll_pull_up:
                sv_switch.smoothOpen(true);
                break;
            case R.id.rl_contact:
                // Needs a stored QQ number and the QQ app installed; it then opens a QQ chat with
                // that number through an ACTION_VIEW intent.
                if (TextUtils.isEmpty(qqNum)) {
                    Toast("暂未获取到客服联系方式");
                    return;
                }
                if (PubFunction.checkApkExist(GroupBuyingProductDetailsActivity.this, "com.tencent.mobileqq")) {//判断是否安装QQ
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum));
                    startActivity(intent);
                } else {
                    Toast.makeText(GroupBuyingProductDetailsActivity.this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_product:
                sv_goods_info.smoothScrollTo(0, 0);
                sv_switch.smoothClose(true);
                rl_product.setSelected(true);
                rl_details.setSelected(false);
                rl_comment.setSelected(false);
                break;
            case R.id.rl_details:
                // Scroll target: 380 dp of top content plus the measured heights of the
                // description and quantity rows. If dip2px gives 1140 px and the rows are 150 and
                // 120 px, the scroll goes to 1410 px.
                int height = PubFunction.dip2px(context, 380f) + rl_product_description.getHeight() + rl_product_num.getHeight();
                sv_goods_info.smoothScrollTo(0, height);
                sv_switch.smoothClose(true);
                rl_product.setSelected(false);
                rl_details.setSelected(true);
                rl_comment.setSelected(false);
                break;
            case R.id.rl_comment:
                // Opens the slide-up layer instead of scrolling, and moves the selection to the
                // comment tab.
                sv_switch.smoothOpen(true);
                rl_product.setSelected(false);
                rl_details.setSelected(false);
                rl_comment.setSelected(true);
                break;
            case R.id.rl_moregroup:
                finish();
                break;
        }
    }

    /**
     * Inflates the share popup only once, sized to full width and 200 dp high. Each button reads
     * shareBean when it is tapped, so it sees the bean built by the details callback, and then
     * dismisses the popup.
     */
    private void initBottomShareDialog() {
        if (popupWindow_share == null) {
            contentView_share = LayoutInflater.from(this).inflate(R.layout.dialog_share_choose, null);
            popupWindow_share = new PopupWindow(contentView_share, ViewGroup.LayoutParams.MATCH_PARENT,
                    PubFunction.dip2px(context, 200), true);
        }
        RelativeLayout rl_weixin = (RelativeLayout) contentView_share.findViewById(R.id.rl_weixin);
        RelativeLayout rl_qq = (RelativeLayout) contentView_share.findViewById(R.id.rl_qq);
        RelativeLayout rl_weixinfriend = (RelativeLayout) contentView_share.findViewById(R.id.rl_friendscircle);
        rl_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.shareToWxFriend(context, api, target_wxfriend, shareBean);

                popupWindow_share.dismiss();
            }
        });
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToQQ(shareBean, qqShareListener);
                popupWindow_share.dismiss();
            }
        });
        rl_weixinfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.shareToWxFriend(context, api, target_wxcircle, shareBean);
                popupWindow_share.dismiss();
            }
        });
        popupWindow_share.setContentView(contentView_share);
        popupWindow_share.setFocusable(true);
        // With outside touch on, tapping outside dismisses the popup, which runs the dismiss
        // listener and restores the window's opacity.
        popupWindow_share.setOutsideTouchable(true);
        popupWindow_share.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Setting alpha on the window attributes dims the whole activity window, not a single
        // view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The same listener is passed to shareToQQ and to Tencent.onActivityResultData, so a result
     * returned through onActivityResult reaches these toasts.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(context, "已取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds the QQ share bundle from shareBean and posts the call to the main thread handler. It
     * uses the static MainActivity.mTencent, and when that is null nothing is shared and no toast
     * appears.
     */
    private void shareToQQ(final ShareBean shareBean, final IUiListener qqShareListener) {
        final Bundle params = new Bundle();
        params.putString("title", shareBean.getTittle());// 标题
        params.putString("targetUrl", shareBean.getUrl());//这条分享消息被好友点击后的跳转URL。
        params.putString("summary", shareBean.getSubstract());// 摘要
        params.putString("imageUrl", shareBean.getImgurl());//网络图片地址
        params.putString("appName", shareBean.getAppName());// 应用名称
        params.putInt("req_type", 1);
        ThreadManager.getMainHandler().post(new Runnable() {
            public void run() {
                if (MainActivity.mTencent != null) {
                    MainActivity.mTencent.shareToQQ(GroupBuyingProductDetailsActivity.this, params, qqShareListener);
                }


            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ 分享的请求码
        if (requestCode == 10103) {
            // Hands the returned result to the QQ SDK so it can call qqShareListener; results for
            // other request codes are ignored here.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }
}
