/*
 * Loads one article by the id passed in the intent and shows its title, time and HTML body in a
 * WebView. getMessageDetails fetches the article, and getNewContent rewrites every image to span
 * the full width before the HTML is loaded inline. Network images stay blocked until the page
 * finishes, when the WebView client unblocks them. Link taps inside the page do not navigate.
 */
package com.evsavex.yuelai.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.MessageDetailsResponse;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BannerDetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.webview)
    WebView wv_detail;
    @BindView(R.id.article_tittle)
    TextView article_tittle;
    @BindView(R.id.publishedtime)
    TextView publishedtime;

    private WebSettings webSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messagedetail;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("详情");
        wv_detail.setFocusable(false);
        webSettings = wv_detail.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true); /*支持缩放*/
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // This is paired with onPageFinished, which lifts the block so the text appears before
        // remote images load.
        webSettings.setBlockNetworkImage(true);/*先设为不加载图片，页面加载完再加载网络图片*/
        webSettings.setUseWideViewPort(true);
        // A cached copy is used whenever one exists, even a stale one, and the network only when
        // it does not.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        // Text is drawn at 230% of its default size.
        webSettings.setTextZoom(230);
        wv_detail.setWebViewClient(new GoodsDetailWebViewClient());

        // Mixed content mode exists only from API 21. This setting lets the page load insecure
        // resources alongside secure ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv_detail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    protected void initData() {
        getMessageDetails();
    }


    private void getMessageDetails() {
        Map<Object, Object> map = new HashMap<>();
        // The id comes directly from the intent extra "id"; a missing extra puts null in the map.
        map.put("id", getIntent().getStringExtra("id"));
        HttpManager.getInstance().getBeanFromNet("JournalismDetails.jspx", this, map, MessageDetailsResponse.class, new OnCallBack<MessageDetailsResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (BannerDetailsActivity.this.context == null) {
                    return;
                }
                dismissLoading();
                Toast("网络连接失败");
            }

            @Override
            public void onSuccess(MessageDetailsResponse response) {
                if (BannerDetailsActivity.this.context == null) {
                    return;
                }
                dismissLoading();
                // A reply marked unsuccessful changes nothing on screen.
                if (response.isSuccess()) {
                    // With a null base URL, relative links and image paths in the content have no
                    // page to resolve against.
                    wv_detail.loadDataWithBaseURL(null,
                            getNewContent(response.getContent()), "text/html", "UTF-8", null);
                    article_tittle.setText(response.getTitle());
                    publishedtime.setText(response.getTime());
                }
            }
        });
    }

    private String getNewContent(String htmltext) {
        // Example: <img src="a.png" style="float:left"> gains width="100%" and height="auto", and
        // its style is replaced by the full-width rule, so every image scales to the WebView
        // width.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto").attr("style", "width: 100%; height: auto;");
        }
        // Jsoup returns the whole document, with html, head and body wrappers added around the
        // fragment.
        return doc.toString();
    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private class GoodsDetailWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webSettings.setBlockNetworkImage(false);
        }
    }
}
