/*
 * Shows one message. initView configures the title and a WebView, and initData fetches the message
 * using the "id" intent extra and the stored user id. On a successful response the title and time
 * go into text views, and the HTML body is loaded into the WebView after getNewContent rewrites
 * its images. A failed or unsuccessful response only shows a toast. Each callback returns early
 * when context is null, so no view is touched once the activity is gone.
 */
package com.evsavex.yuelai.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.MessageDetailsResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息详情：标题、时间和 HTML 正文。memberId 让服务器把这条消息记为已读。
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.webview)
    WebView wv_detail;
    @BindView(R.id.article_tittle)
    TextView article_tittle;
    @BindView(R.id.publishedtime)
    TextView publishedtime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messagedetail;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("消息详情");
        // Not focusable, so the WebView cannot take focus away from the rest of the screen.
        wv_detail.setFocusable(false);
        WebSettings webSettings = wv_detail.getSettings();
        // A wide viewport together with overview mode fits the page width to the screen. Text zoom
        // 230 draws text at 230 percent of normal size.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setTextZoom(230);
        // Returning true tells the WebView not to load a link's URL, and nothing here opens it
        // elsewhere, so tapping a link in the body does nothing.
        wv_detail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        getMessageDetails();
    }

    private void getMessageDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        // The stored user id is an int, and appending "" turns it into the string the parameter
        // map needs.
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        // Both callbacks call dismissLoading, so the indicator is hidden after success and after
        // failure.
        showLoading();
        HttpManager.getInstance().getBeanFromNet("newsDetails.jspx", this, map, MessageDetailsResponse.class, new OnCallBack<MessageDetailsResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                Toast("网络连接失败");
            }

            @Override
            public void onSuccess(MessageDetailsResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()) {
                    article_tittle.setText(response.getTitle());
                    publishedtime.setText(response.getTime());
                    // TextUtils.isEmpty covers both null and "", so a missing body leaves the
                    // WebView blank instead of loading an empty document.
                    if (!TextUtils.isEmpty(response.getContent())) {
                        // With a null base URL, relative image and link paths in the body have
                        // nothing to resolve against. The text is read as UTF-8 HTML.
                        wv_detail.loadDataWithBaseURL(null, getNewContent(response.getContent()), "text/html", "UTF-8", null);
                    }
                } else {
                    Toast(response.getMsg());
                }
            }
        });
    }

    /**
     * 图片宽度铺满，高度按比例
     */
    private String getNewContent(String htmltext) {
        // Jsoup wraps a fragment in html, head and body elements, so the returned string is a
        // whole document.
        Document doc = Jsoup.parse(htmltext);
        // Every img gets width 100% and height auto, both as attributes and as an inline style.
        // The style value replaces any inline style the server sent for that image.
        for (Element element : doc.getElementsByTag("img")) {
            element.attr("width", "100%").attr("height", "auto").attr("style", "width: 100%; height: auto;");
        }
        return doc.toString();
    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        // Only back is bound to this method, so the switch has a single case.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
