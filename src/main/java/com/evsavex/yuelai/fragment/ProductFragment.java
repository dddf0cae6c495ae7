/*
 * Shows one product's details: initUI reads the "id" argument, sets up the two WebViews, ties the
 * up button to the slide-to-details layout and puts a comment fragment for the same id into
 * fl_content. initData then requests the product, and the success callback fills the banner, name,
 * price line and both WebViews, whose HTML is first rewritten by getNewContent so images fit the
 * width. productId is set in initUI and read by getProductDetails, so the request needs initUI to
 * have run first. Clicks from the bound views all arrive at OnClick, which opens or closes the
 * slide layout or finishes the host activity.
 */
package com.evsavex.yuelai.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.ProductDetailsActivity;
import com.evsavex.yuelai.bean.BannerItemBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ProductDetailsResponse;
import com.evsavex.yuelai.view.ScrollWebView;
import com.evsavex.yuelai.view.SlideDetailsLayout;
import com.evsavex.yuelai.view.banner.ADInfo;
import com.evsavex.yuelai.view.banner.ImageCycleView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ProductFragment extends BaseFragment {
    @BindView(R.id.wv_productpic)
    ScrollWebView wv_productpic;
    @BindView(R.id.wv_product_des)
    ScrollWebView wv_product_des;
    @BindView(R.id.banner)
    ImageCycleView banner;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout sv_switch;
    @BindView(R.id.sv_goods_info)
    ScrollView sv_goods_info;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.fab_up_slide)
    FloatingActionButton fab_up_slide;
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.tv_productname)
    TextView tv_productname;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_store)
    TextView tv_store;
    private FragmentManager fragmentManager;
    private WebSettings webSetting2;
    private WebSettings webSettings1;
    private String productId;
    /**
     * Host activity, set in onAttach; OnClick uses it to close the screen.
     */
    public ProductDetailsActivity activity;

    @Override
    public View inflateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_product, null);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (ProductDetailsActivity) context;
    }

    @Override
    public void initUI() {
        // The fragment must be created with an arguments Bundle holding "id"; without a Bundle,
        // getArguments() returns null and this line throws.
        productId = getArguments().getString("id");
        tittle.setText("商品详情");

        webSettings1 = wv_productpic.getSettings();
        //设置自适应屏幕，两者合用
        webSettings1.setLoadWithOverviewMode(true);
        webSettings1.setBuiltInZoomControls(true);
        webSettings1.setLoadsImagesAutomatically(true); //加载图片
        webSettings1.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images stay blocked until GoodsDetailWebViewClient.onPageFinished lifts the
        // block, so the text lays out before pictures start loading.
        webSettings1.setBlockNetworkImage(true);
        webSettings1.setUseWideViewPort(true); //将图片调整到适合webview的大小
        //缓存
        webSettings1.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings1.setDisplayZoomControls(false); //不显示webview缩放按钮
        // Text is drawn at 230% of its normal size.
        webSettings1.setTextZoom(230);
        wv_productpic.setFocusable(false);

        // This client stops taps on links from navigating away and unblocks images once the page
        // has loaded.
        wv_productpic.setWebViewClient(new GoodsDetailWebViewClient());
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings settings = wv_productpic.getSettings();
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Same settings as the picture WebView, since both show HTML from the same response.
        webSetting2 = wv_product_des.getSettings();
        //设置自适应屏幕，两者合用
        webSetting2.setLoadWithOverviewMode(true);
        webSetting2.setBuiltInZoomControls(true);
        webSetting2.setLoadsImagesAutomatically(true); //加载图片
        webSetting2.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting2.setBlockNetworkImage(true);
        webSetting2.setUseWideViewPort(true); //将图片调整到适合webview的大小
        //缓存
        webSetting2.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting2.setDisplayZoomControls(false); //不显示webview缩放按钮
        webSetting2.setTextZoom(230);
        wv_product_des.setFocusable(false);

        wv_product_des.setWebViewClient(new GoodsDetailWebViewClient());
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings settings = wv_product_des.getSettings();
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        fab_up_slide.hide();
        // The up button is visible only while the details panel is open; it is hidden just above
        // so it matches the closed state.
        sv_switch.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                if (status == SlideDetailsLayout.Status.OPEN) {
                    fab_up_slide.show();
                } else {
                    fab_up_slide.hide();
                }
            }
        });

        fragmentManager = getChildFragmentManager();
        ProductCommentFragment productCommentFragment=new ProductCommentFragment();
        Bundle b=new Bundle();
        b.putString("id", productId);
        productCommentFragment.setArguments(b);
        // The comment fragment gets the same product id; commitAllowingStateLoss lets the
        // transaction run even after state is saved, at the cost of it not being restored.
        fragmentManager.beginTransaction().replace(R.id.fl_content,productCommentFragment).commitAllowingStateLoss();
    }

    @Override
    public void initData() {
        getProductDetails();
    }

    /**
     * Supplies image loading for the banner; taps on banner images do nothing.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {

        }

        @Override
        public void displayImage(ADInfo info, ImageView imageView) {
            // URLs made only of digits are not loaded at all.
            if (TextUtils.isDigitsOnly(info.getUrl())){
                return;
            }
            // A URL containing "http" is fetched over the network by Picasso; anything else falls
            // back to the info's resource id.
            if (info.getUrl().contains("http")) {
                Picasso.with(context).load(info.getUrl()).into(imageView);
            } else {
                Picasso.with(context).load(info.getResourceId()).into(imageView);
            }
        }

    };

    private class GoodsDetailWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the app handled the URL, so tapped links never load
            // a new page.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Re-enables network images once the HTML is in place, undoing the block set in
            // initUI.
            view.getSettings().setBlockNetworkImage(false);
        }
    }

    /**
     * Sends the id to productInfo.jspx, then applies the reply to the views on success or shows a
     * toast on failure.
     */
    private void getProductDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("id", productId);
        HttpManager.getInstance().getBeanFromNet_New("productInfo.jspx", context, map
                , ProductDetailsResponse.class, new OnCallBack<ProductDetailsResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        // Both callbacks do nothing when context is null, so a reply arriving then
                        // touches no views and shows no toast.
                        if (context == null)
                            return;
                        dismissLoading();
                        ToastShort("网络连接失败");
                    }

                    @Override
                    public void onSuccess(ProductDetailsResponse response) {
                        if (context == null)
                            return;
                        dismissLoading();
                        if (response.isSuccess()) {
                            List<BannerItemBean> list = response.getData().getPictures();
                            // The banner is left untouched when the reply has no pictures.
                            if (list != null && list.size() > 0) {
                                ArrayList<ADInfo> infos=new ArrayList<>();
                                for(int i=0;i<list.size();i++){
                                    infos.add(new ADInfo("",list.get(i).getPicUrl(),"",""));
                                }
                                banner.setImageResources(infos, mAdCycleViewListener);
                            }
                            tv_productname.setText(response.getData().getProductName());
                            // Product type "0" shows a money price, e.g. 12.5 shows "¥ 12.5"; any
                            // other type shows points, with intValue dropping the fraction so 99.9
                            // shows "积分：99".
                            if("0".equals(response.getData().getProductType())){
                                tv_money.setText("¥ "+response.getData().getPrice());//普通商品显示价格
                            }else {
                                tv_money.setText("积分："+response.getData().getPrice().intValue());//积分商品显示积分
                            }
                            // With a null base URL, relative links in the HTML have nothing to
                            // resolve against, so images need absolute URLs.
                            wv_productpic.loadDataWithBaseURL(null, getNewContent(response.getData().getTxt()), "text/html", "UTF-8", null);
                            wv_product_des.loadDataWithBaseURL(null, getNewContent(response.getData().getTxt1()), "text/html", "UTF-8", null);
                        } else {
                            ToastShort(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Parses the HTML with jsoup, forces every img to full width with automatic height, and
     * returns the whole document as a string; null is treated as no content.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext == null ? "" : htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Setting style replaces any inline style the img already had, and the width and
            // height attributes are overwritten too.
            element.attr("width", "100%").attr("height", "auto").attr("style", "width: 100%; height: auto;");
        }
        return doc.toString();
    }


    /**
     * One handler for all six clickable views, chosen by view id.
     */
    @OnClick({R.id.ll_pull_up,R.id.back,R.id.rl_add,R.id.rl_buynow,R.id.rl_point,R.id.fab_up_slide})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_pull_up:
                // Opens the lower details panel, which in turn shows the up button through the
                // slide listener.
                sv_switch.smoothOpen(true);
                break;
            case R.id.back:
                activity.finish();
                break;
            case R.id.rl_add:
                break;
            case R.id.rl_buynow:
                break;
            case R.id.rl_point:
                break;
            case R.id.fab_up_slide:
                // Scrolls the summary back to its top before closing the panel so it reappears
                // from the start.
                sv_goods_info.smoothScrollTo(0,0);//让内容回到初始位置
                sv_switch.smoothClose(true);
                break;
        }
    }

}
