/*
 * Shows one product fetched from the server and lets the user pick a specification, then add it to
 * the cart or buy it with cash, with points or as a free trial; it also handles favourites,
 * sharing to WeChat or QQ, and opening a QQ chat with the merchant. initView reads the "id" and
 * "productType" extras, sets up two WebViews, the share popup and the comment fragment, and
 * initData then requests the details and the merchant QQ number. A successful detail load builds
 * shareBean and the specification popup (initBottomDialog); until that happens popupWindow is
 * null, and most click handlers refuse to act. Tapping a specification calls getProductMoney,
 * which sets fashionsId and productPrice; BuyNow and addProductToCart both stop with a toast while
 * fashionsId is empty. The confirm button in the popup reads ordertype, which the bottom bar
 * buttons set, to choose between the cart path and the buy path.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.ProductPropertiesAdapter;
import com.evsavex.yuelai.bean.BannerItemBean;
import com.evsavex.yuelai.bean.OrderProductItemBean;
import com.evsavex.yuelai.bean.ProductDetailsBean;
import com.evsavex.yuelai.bean.ProductPropertiesBean;
import com.evsavex.yuelai.bean.ShareBean;
import com.evsavex.yuelai.eventbusbean.ToShoppingcartFragmentBean;
import com.evsavex.yuelai.fragment.ProductCommentFragment;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.BuyQuickResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ContactQQResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ProductDetailsResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ProductMoneyResponse;
import com.evsavex.yuelai.httpmanager.httpbean.getUserScoreResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.ScreenUtils;
import com.evsavex.yuelai.utils.ShareUtils;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.utils.ThreadManager;
import com.evsavex.yuelai.view.CenterAlignImageSpan;
import com.evsavex.yuelai.view.ScrollWebView;
import com.evsavex.yuelai.view.SlideDetailsLayout;
import com.evsavex.yuelai.view.banner.ADInfo;
import com.evsavex.yuelai.view.banner.ImageCycleView;
import com.squareup.picasso.Picasso;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 商品详情
 */
public class ProductDetailsActivity extends BaseActivity {

    /**
     * Two-panel layout: its open state is reached from the comment tab or the pull-up area, and
     * closing it returns to sv_goods_info; the listener in initView shows or hides fab_up_slide on
     * each status change.
     */
    @BindView(R.id.sv_switch)
    SlideDetailsLayout sv_switch;
    /**
     * Shows the product's first HTML body (getTxt) after getNewContent has rewritten its images.
     */
    @BindView(R.id.wv_productpic)
    ScrollWebView wv_productpic;
    /**
     * Shows the product's second HTML body (getTxt1), prepared the same way as wv_productpic.
     */
    @BindView(R.id.wv_product_des)
    ScrollWebView wv_product_des;

    @BindView(R.id.sv_goods_info)
    ScrollView sv_goods_info;

    @BindView(R.id.fab_up_slide)
    FloatingActionButton fab_up_slide;

    @BindView(R.id.tv_productname)
    TextView tv_productname;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.rl_product)
    RelativeLayout rl_product;

    @BindView(R.id.rl_details)
    RelativeLayout rl_details;

    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;

    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.des_tv_store)
    TextView des_tv_store;
    /**
     * Resized on each successful detail load to a square as wide as the screen.
     */
    @BindView(R.id.banner)
    ImageCycleView banner;

    /**
     * Cash products ("0") show this row of cart and buy buttons; every other product type hides it
     * and shows rl_point.
     */
    @BindView(R.id.ll_normal_operation)
    LinearLayout ll_normal_operation;
    @BindView(R.id.rl_point)
    RelativeLayout rl_point;

    /**
     * Its selected state mirrors whether the product is a favourite; it is set from collectType on
     * load, and rl_collect reads it to choose between adding and removing.
     */
    @BindView(R.id.iv_collect)
    ImageView iv_collect;

    /**
     * Its height, together with rl_product_description's height, is added to a fixed 380dp offset
     * when the details tab scrolls the page.
     */
    @BindView(R.id.rl_product_num)
    RelativeLayout rl_product_num;
    @BindView(R.id.rl_product_description)
    RelativeLayout rl_product_description;

    /**
     * Created lazily by the first successful detail load and reused afterwards; OnClick treats
     * null as "details not loaded yet".
     */
    private PopupWindow popupWindow;
    private RecyclerView productproperty_recycler;
    private ProductPropertiesAdapter productPropertiesAdapter;

    private View contentView;
    private ImageView iv_product;
    private TextView currentPrice;
    private Button btnAdd;
    /**
     * Its text is sent unchanged as "count" by BuyNow and as "productAmount" by addProductToCart.
     */
    private EditText numValue;//数量
    private RelativeLayout rl_jian;//减
    private RelativeLayout rl_jia;//加

    private View contentView_share;//分享底部弹出框
    private PopupWindow popupWindow_share;

    private String productId;
    /**
     * Holds "addcart" or "buyquick", set by the bottom bar buttons before the popup opens and read
     * by btnAdd.
     */
    private String ordertype;//点击了 "加入购物车"、"立即购买" 哪一个按钮

    /**
     * Compared only with "0" and "1" here; any other value follows the free-trial branches
     * everywhere.
     */
    private String productType;//当前商品类型

    public ProductDetailsActivity activity;

    private FragmentManager fragmentManager;//用来展示fragment的管理类

    private IWXAPI api;//微信

    /**
     * Passed to ShareUtils.shareToWxFriend to choose a chat share; target_wxcircle picks the
     * moments feed instead.
     */
    private int target_wxfriend = 0;//微信好友
    private int target_wxcircle = 1;//微信朋友圈

    /**
     * Stays null until getProductMoney returns a non-empty id for the current selection, and it
     * keeps the old value when a later selection is out of stock.
     */
    private String fashionsId;//根据属性选择获得的商品Id（商品多种规格）

    /**
     * Null until the first successful detail load; the share buttons pass it on as it is.
     */
    private ShareBean shareBean;//分享包含的字段
    /**
     * Empty until customerInfo.jspx succeeds; rl_contact refuses to open a chat while it is empty.
     */
    private String qqNum = "";//商家qq

    /**
     * Kept so that GoodsDetailWebViewClient can lift the image block on this WebView once its page
     * has finished loading.
     */
    private WebSettings webSettings1;
    private WebSettings webSetting2;

    @Override
    protected int getLayoutId() {
        // The layout resource inflated for this screen.
        return R.layout.fragment_product;
    }


    /**
     * Runs before initData. Nothing in it waits for server data: product id and type come from the
     * intent, and the share popup and comment fragment are built up front.
     */
    @Override
    protected void initView() {

        // Applies the StatusBarUtils styling to this activity's status bar.
        StatusBarUtils.with(this).init();

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Key for both extras here must match what the launching screen puts in; the same id is
        // later handed to the comment fragment and to every request.
        productId = getIntent().getStringExtra("id");
        productType = getIntent().getStringExtra("productType");//商品类型，0代表现金购买，1代表积分购买，2代表免费试用的商品

        // Cash ("0") shows the normal operation row; points ("1") and all other types show only
        // rl_point, so the last two branches do the same thing.
        if ("0".equals(productType)) {
            rl_point.setVisibility(View.GONE);
            ll_normal_operation.setVisibility(View.VISIBLE);
        } else if ("1".equals(productType)) {
            rl_point.setVisibility(View.VISIBLE);
            ll_normal_operation.setVisibility(View.GONE);
        } else {
            rl_point.setVisibility(View.VISIBLE);
            ll_normal_operation.setVisibility(View.GONE);
        }

        //wv_productpic
        webSettings1 = wv_productpic.getSettings();
        webSettings1.setLoadWithOverviewMode(true);
        webSettings1.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings1.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings1.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Network images stay blocked during the first render and are unblocked in
        // GoodsDetailWebViewClient.onPageFinished, so the text appears before the pictures load.
        webSettings1.setBlockNetworkImage(true);    //把图片加载放在最后来加载渲染

        // 将图片调整到适合webview的大小
        webSettings1.setUseWideViewPort(true);
        //优先使用缓存
        webSettings1.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //不显示webview缩放按钮
        webSettings1.setDisplayZoomControls(false);

        // 230 means 230 percent of the default text size, which offsets the shrinking caused by
        // wide viewport and overview mode.
        webSettings1.setTextZoom(230);//参数是百分数

        //不能进行焦点切换
        wv_productpic.setFocusable(false);
        // The client holds webSettings1 so it can lift the image block on this same WebView when
        // the page finishes.
        wv_productpic.setWebViewClient(new GoodsDetailWebViewClient(webSettings1));

        // setMixedContentMode exists only from API 21, so older devices skip this step; both local
        // variables point to the same settings object as webSettings1.
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings webSettings = wv_productpic.getSettings();
            webSettings = wv_productpic.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //wv_product_des
        webSetting2 = wv_product_des.getSettings();
        webSetting2.setLoadWithOverviewMode(true);
        webSetting2.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webSetting2.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSetting2.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Same delayed image loading as the first WebView; the matching client below lifts it.
        webSetting2.setBlockNetworkImage(true);    //把图片加载放在最后来加载渲染

        // 将图片调整到适合webview的大小
        webSetting2.setUseWideViewPort(true);
        //优先使用缓存
        webSetting2.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //不显示webview缩放按钮
        webSetting2.setDisplayZoomControls(false);

        webSetting2.setTextZoom(230);//参数是百分数
        //不能进行焦点切换
        wv_product_des.setFocusable(false);
        // Each WebView gets its own client instance tied to its own settings, so one page
        // finishing never unblocks images in the other.
        wv_product_des.setWebViewClient(new GoodsDetailWebViewClient(webSetting2));

        if (Build.VERSION.SDK_INT >= 21) {
            wv_product_des.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Hidden at start, because the slide layout starts on the goods panel and the button is
        // only useful once it has opened.
        fab_up_slide.hide();
        // Status changes come from the user dragging as well as from the smoothOpen and
        // smoothClose calls in OnClick; any state other than OPEN hides the button.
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

        /**
         * 初始化底部分享弹出框
         */
        initBottomShareDialog();

        /**
         * 初始化Fragment
         */
        fragmentManager = getSupportFragmentManager();
        // The comment fragment receives the product id under "id" and loads its own data.
        ProductCommentFragment productCommentFragment = new ProductCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", productId);
        productCommentFragment.setArguments(bundle);

        // commitAllowingStateLoss does not throw if the activity state has already been saved; in
        // that case the transaction may be lost on restore.
        fragmentManager.beginTransaction().replace(R.id.fl_content, productCommentFragment).commitAllowingStateLoss();

        // Marks the product tab as the active one to match the initial scroll position.
        rl_product.setSelected(true);
    }

    @Override
    protected void initData() {
        // The two requests are independent and may finish in any order; neither callback reads the
        // other's result.
        getProductDetails();
        getContactQQ();
    }

    /**
     * 请求商品详情
     */
    private void getProductDetails() {

        // Only the product id is required; the member id is added when a user is logged in.
        Map<String, String> map = new HashMap<>();
        map.put("id", productId);

        // The rest of this class treats a USER_ID below 0 as logged out; sending memberId lets the
        // response's collectType reflect this user's favourites.
        if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) >= 0) {
            map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        }

        HttpManager.getInstance().getBeanFromNet_New("productInfo.jspx", context, map, ProductDetailsResponse.class, new OnCallBack<ProductDetailsResponse>() {

            @Override
            public void onFailed(Exception e, int code) {

                // Each callback in this class returns early when the inherited context is null,
                // before touching any views.
                if (context == null) {
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(ProductDetailsResponse productDetailsResponse) {

                if (context == null) {
                    return;
                }
                dismissLoading();

                if (productDetailsResponse.isSuccess()) {

                    tv_store.setVisibility(View.VISIBLE);
                    des_tv_store.setVisibility(View.VISIBLE);

                    // Width and height are both the screen width, so on a 1080px-wide screen the
                    // banner becomes 1080×1080.
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context),
                            ScreenUtils.getScreenWidth(context));
                    banner.setLayoutParams(linearParams);

                    // A fresh share bean is built on each successful load, so sharing always uses
                    // the latest title and URL.
                    shareBean = new ShareBean();

                    shareBean.setAppName("示例商城");//应用组件
                    shareBean.setImgurl("http://203.0.113.10/u/logo/lanch_logo2.png");//缩略图的链接
                    shareBean.setSubstract("");//副标题
                    String productName = productDetailsResponse.getData().getProductName();

                    // Names longer than 20 characters are cut for the share title: a 25-character
                    // name becomes its first 20 characters plus "...", 23 in total. Null, empty or
                    // shorter names pass through unchanged.
                    if (!TextUtils.isEmpty(productName)) {
                        if (productName.length() > 20) {
                            productName = productName.substring(0, 20);
                            productName += "...";
                        }
                    }

                    shareBean.setTittle(productName);//当前分享网页的标题
                    shareBean.setUrl(productDetailsResponse.getShaerUrl());//当前网页的url

                    List<BannerItemBean> list = productDetailsResponse.getData().getPictures();

                    // Has to run before the picture loop, because it looks up iv_product from the
                    // popup view that Picasso loads into next.
                    initBottomDialog(productDetailsResponse.getData());

                    // When the list is null or empty, neither the banner nor the popup thumbnail
                    // is set; otherwise the first picture also becomes the popup thumbnail.
                    if (list != null && list.size() > 0) {
                        int len = list.size();
                        Picasso.with(context).load(list.get(0).getImgurl()).error(R.mipmap.temp_product).into(iv_product);

                        ArrayList<ADInfo> adInfos = new ArrayList<ADInfo>();
                        for (int i = 0; i < len; i++) {
                            /*标题为空*/
                            adInfos.add(new ADInfo("", list.get(i).getImgurl(), "", ""));
                        }
                        banner.setImageResources(adInfos, mAdCycleViewListener);
                    }

                    /*设置商品标题前面带的小标志*/
                    SpannableString spannableString = new SpannableString("　" + productDetailsResponse.getData().getProductName());

                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.tip2);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    CenterAlignImageSpan centerAlignImageSpan = new CenterAlignImageSpan(drawable);

                    // The span covers only the placeholder at index 0 to 1, so the name text after
                    // it keeps its normal style.
                    spannableString.setSpan(centerAlignImageSpan, 0, 1, 1);

                    tv_productname.setText(spannableString);

                    // Cash shows the price as returned; every other type shows intValue(), which
                    // drops any fraction, so a price of 150.5 is shown as 150 points.
                    if ("0".equals(productType)) {
                        tv_money.setText("¥ " + productDetailsResponse.getData().getPrice());
                    } else {
                        tv_money.setText("积分：" + productDetailsResponse.getData().getPrice().intValue());
                    }

                    // A null base URL leaves relative links in the HTML unresolved; only absolute
                    // image URLs load.
                    wv_productpic.loadDataWithBaseURL(null, getNewContent(productDetailsResponse.getData().getTxt()), "text/html", "UTF-8", null);
                    wv_product_des.loadDataWithBaseURL(null, getNewContent(productDetailsResponse.getData().getTxt1()), "text/html", "UTF-8", null);

                    // "0" means not a favourite; any other value, including null, marks the heart
                    // as selected.
                    if ("0".equals(productDetailsResponse.getCollectType())) {
                        iv_collect.setSelected(false);
                    } else {
                        iv_collect.setSelected(true);
                    }
                } else {
                    // On a failed response only the server message is shown, and popupWindow stays
                    // null, so the purchase buttons keep refusing.
                    ToastShort(productDetailsResponse.getMsg());
                }
            }
        });
    }

    /**
     * 获取商家QQ
     */
    private void getContactQQ() {

        // This request sends no parameters.
        Map<String, String> map = new HashMap<>();

        HttpManager.getInstance().getBeanFromNet_New("customerInfo.jspx", context, map, ContactQQResponse.class, new OnCallBack<ContactQQResponse>() {

                    @Override
                    public void onFailed(Exception e, int code) {

                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        ToastShort("网络连接失败");
                    }

                    @Override
                    public void onSuccess(ContactQQResponse contactQQResponse) {

                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        if (contactQQResponse.isSuccess()) {
                            // Only a successful response updates qqNum; on failure it stays empty
                            // and the contact button keeps showing its toast.
                            qqNum = contactQQResponse.getQq();
                        }
                    }
                }
        );
    }

    /**
     * 设置商品详情图片的样式
     */
    private String getNewContent(String htmlTxt) {

        // A null body is treated as an empty document, so the WebView still gets a valid empty
        // page.
        Document doc = Jsoup.parse(htmlTxt == null ? "" : htmlTxt);

        Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {
            // The style attribute is overwritten, not merged, so any inline style an image had
            // before is lost.
            element.attr("width", "100%").attr("height", "auto").attr("style", "width: 100%; height: auto;");

        }
        return doc.toString();
    }

    /**
     * 底部弹出框
     */
    private void initBottomDialog(ProductDetailsBean detailBean) {

        List<ProductPropertiesBean> productPropertiesBeans = detailBean.getPoplist();

        // Inflation and popup creation happen only once; later detail loads reuse the same
        // contentView.
        if (popupWindow == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_product_properties, null);
            popupWindow = new PopupWindow(contentView,
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        }

        btnAdd = contentView.findViewById(R.id.btnAdd);

        numValue = contentView.findViewById(R.id.numValue);

        /*减*/
        rl_jian = contentView.findViewById(R.id.rl_jian);
        rl_jian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Minus never goes below 1: 3 becomes 2, and 1 stays 1.
                int num = Integer.valueOf(numValue.getText().toString());

                if (num > 1) {
                    num--;
                }
                numValue.setText(num + "");
            }
        });

        /*加*/
        rl_jia = contentView.findViewById(R.id.rl_jia);
        rl_jia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Plus has no upper limit here; the server decides whether the quantity can be
                // accepted.
                int num = Integer.valueOf(numValue.getText().toString());
                num++;
                numValue.setText(num + "");
            }
        });

        numValue.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An emptied field is reset to "1" right away, so the plus and minus parsing and
                // the count sent with orders always see a number.
                if (TextUtils.isEmpty(editable.toString())) {
                    numValue.setText("1");
                }
            }
        });

        /**
         * 底部弹出框的"加入购物车"、"立即购买"功能按钮
         */
        btnAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Any ordertype other than "addcart", including null, follows the buy path.
                if ("addcart".equals(ordertype)) {
                    addProductToCart();
                } else {
                    // Cash goes straight to BuyNow; points first check the user's score and trials
                    // first check eligibility, and both call BuyNow only when their check passes.
                    if ("0".equals(productType)) {
                        //表示立即购买
                        BuyNow();
                    } else if ("1".equals(productType)) {
                        //表示积分购买
                        getUserScore();
                    } else {
                        //免费试用
                        canTryProductBuy();
                    }
                }
            }
        });

        currentPrice = contentView.findViewById(R.id.currentPrice);
        //"0"表示现金，"1"表示积分
        if ("0".equals(productType)) {
            currentPrice.setText("¥ " + detailBean.getPrice());
        } else if ("1".equals(productType)) {
            currentPrice.setText(detailBean.getPrice() + "积分");
        } else {
            // For free trials the plus and minus controls are hidden and the field cannot be
            // edited, so the quantity stays at whatever the field already holds.
            currentPrice.setText(detailBean.getPrice() + "积分");

            rl_jia.setVisibility(View.GONE);
            rl_jian.setVisibility(View.GONE);
            //限制编辑框选中
            numValue.setEnabled(false);
            //限制编辑框得到焦点
            numValue.setFocusable(false);
            //限制可以对editText进行任何操作
            numValue.setKeyListener(null);
        }

        productproperty_recycler = contentView.findViewById(R.id.productproperty_recycler);

        productproperty_recycler.setLayoutManager(new LinearLayoutManager(context));
        // Any tap on a property value triggers getProductMoney, which rebuilds the whole selection
        // from the adapter's data rather than using the tapped bean.
        productproperty_recycler.setAdapter(productPropertiesAdapter = new ProductPropertiesAdapter(context, productPropertiesBeans,
                new ProductPropertiesAdapter.ClickListener() {

                    @Override
                    public void onClick(ProductPropertiesBean.PropertyBean bean) {

                        getProductMoney();
                    }
                }));

        // The popup thumbnail view, assigned here and then loaded by getProductDetails right after
        // this method returns.
        iv_product = contentView.findViewById(R.id.iv_product);

        popupWindow.setContentView(contentView);

        // A focusable popup that can be touched outside is dismissed by taps outside it or by the
        // back key, and each dismissal triggers the alpha restore below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // Undoes the 0.7 dimming that OnClick applies just before showing the popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                                             @Override
                                             public void onDismiss() {
                                                 backgroundAlpha(1.0f);
                                             }
                                         }
        );
    }

    /**
     * 初始化底部分享弹出框
     */
    private void initBottomShareDialog() {

        // Built once; the height is 200dp converted to pixels for the current screen density.
        if (popupWindow_share == null) {
            contentView_share = LayoutInflater.from(this).inflate(R.layout.dialog_share_choose, null);
            popupWindow_share = new PopupWindow(contentView_share,
                    RelativeLayout.LayoutParams.MATCH_PARENT, PubFunction.dip2px(context, 200), true);
        }

        RelativeLayout rl_weixin = contentView_share.findViewById(R.id.rl_weixin);//微信好友
        RelativeLayout rl_qq = contentView_share.findViewById(R.id.rl_qq);//QQ
        RelativeLayout rl_friendscircle = contentView_share.findViewById(R.id.rl_friendscircle);//微信朋友圈

        rl_weixin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Sends shareBean to WeChat with target_wxfriend; the moments button sends the
                // same bean with target_wxcircle.
                ShareUtils.shareToWxFriend(context, api, target_wxfriend, shareBean);

                popupWindow_share.dismiss();
            }
        });

        rl_qq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The QQ result comes back through qqShareListener, either directly or by way of
                // onActivityResult.
                shareToQQ(shareBean, qqShareListener);
                popupWindow_share.dismiss();
            }
        });

        rl_friendscircle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ShareUtils.shareToWxFriend(context, api, target_wxcircle, shareBean);

                popupWindow_share.dismiss();
            }
        });

        popupWindow_share.setContentView(contentView_share);

        popupWindow_share.setFocusable(true);
        popupWindow_share.setOutsideTouchable(true);

        popupWindow_share.setOnDismissListener(new PopupWindow.OnDismissListener() {

                                                   @Override
                                                   public void onDismiss() {
                                                       backgroundAlpha(1.0f);
                                                   }
                                               }

        );
    }

    /**
     * 弹框弹出时，控制背景透明度
     *
     * @param bgAlpha 0.0-1.0
     */
    public void backgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 点击"立即购买"常规商品的购买按钮
     */
    private void BuyNow() {

        Map<String, String> map = new HashMap<>();

        /*商品Id*/
        map.put("productId", productId);

        // Checked after the map is created but before showLoading, so a missing specification
        // returns without a loading dialog or a request.
        if (TextUtils.isEmpty(fashionsId)) {
            Toast("请先选择商品规格");
            return;
        }

        map.put("fashionId", fashionsId);

        /*会员id*/
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");

        /*商品的购买数量*/
        map.put("count", numValue.getText().toString());

        showLoading();

        // Sent with this activity as the context; the callbacks still check the inherited context
        // field.
        HttpManager.getInstance().getBeanFromNet_New("appBuyNow.jspx", this, map, BuyQuickResponse.class, new OnCallBack<BuyQuickResponse>() {

                    @Override
                    public void onFailed(Exception e, int code) {

                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        // Only these three error codes get a message; any other failure code just
                        // hides the loading dialog.
                        if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (code == ErrorCode.SERVICEERROR) {
                            //服务器出错
                            Toast("网络连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(BuyQuickResponse buyQuickResponse) {

                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        if (buyQuickResponse.isSuccess()) {
                            // totalProductPrice is passed both as its own extra and inside the
                            // item bean, as the server returned it.
                            Intent intent = new Intent(context, OrderToPayActivity.class);
                            intent.putExtra("totalProductPrice", buyQuickResponse.getTotalProductPrice());
                            OrderProductItemBean orderProductItemBean = new OrderProductItemBean();

                            orderProductItemBean.setPrice(buyQuickResponse.getPrice());
                            orderProductItemBean.setPicUrl(buyQuickResponse.getPicUrl());
                            orderProductItemBean.setCount(buyQuickResponse.getCount());
                            orderProductItemBean.setTotalProductPrice(buyQuickResponse.getTotalProductPrice());
                            orderProductItemBean.setScource(buyQuickResponse.getScource());
                            orderProductItemBean.setProductName(buyQuickResponse.getProductName());
                            orderProductItemBean.setProductId(buyQuickResponse.getProductId());
                            orderProductItemBean.setIntegralPrice(buyQuickResponse.getIntegralPrice());
                            // The specification id comes from the local selection, not from the
                            // response, so it matches what was sent as fashionId.
                            orderProductItemBean.setFashionId(fashionsId);//订单属性id

                            orderProductItemBean.setIntegral(buyQuickResponse.getIntegral());

                            List<OrderProductItemBean> buyQuickProductBeans = new ArrayList<>();
                            buyQuickProductBeans.add(orderProductItemBean);

                            // The list is passed as Serializable, so the items travel inside the
                            // intent; buyType "quickbuy" and productType go with it.
                            intent.putExtra("list", (Serializable) buyQuickProductBeans);            //订单信息
                            intent.putExtra("buyType", "quickbuy");           //快速购买
                            intent.putExtra("productType", productType);       //现金购买还是积分购买
                            startActivity(intent);

                            // Dismissing the popup also fires its listener, which restores the
                            // window alpha.
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        } else {
                            Toast(buyQuickResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 添加商品到购物车
     */
    private void addProductToCart() {

        Map<String, String> map = new HashMap<>();

        /*商品Id*/
        map.put("productId", productId);

        if (TextUtils.isEmpty(fashionsId)) {
            Toast("请先选择商品规格");
            return;
        }

        map.put("fashionId", fashionsId);

        /*会员id*/
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");

        /*商品的购买数量*/
        map.put("productAmount", numValue.getText().toString());

        showLoading();

        HttpManager.getInstance().getBeanFromNet_New("addOrderItem.jspx", this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {

                    @Override
                    public void onFailed(Exception e, int code) {

                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (code == ErrorCode.SERVICEERROR) {
                            //服务器出错
                            Toast("网络连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse addOrderToShoppingCartResponse) {

                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        if (addOrderToShoppingCartResponse.isSuccess()) {
                            Toast("商品已添加至购物车");

                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }

                            // Tells EventBus subscribers that the cart has changed; nothing in
                            // this class subscribes to the event.
                            EventBus.getDefault().post(new ToShoppingcartFragmentBean());
                        } else {
                            Toast(addOrderToShoppingCartResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Set during the scan in getProductMoney to the last selected value found, and handed back to
     * the adapter when that selection is out of stock.
     */
    private ProductPropertiesBean.PropertyBean tempbean = null;

    /**
     * 获取商品价格与商品型号ID
     */
    private void getProductMoney() {

        Map<String, String> map = new HashMap<>();
        map.put("id", productId);

        List<ProductPropertiesBean> list = productPropertiesAdapter.getAllData();
        StringBuilder stringBuilder = new StringBuilder();

        int len = list.size();

        for (int i = 0; i < len; i++) {
            ProductPropertiesBean item = list.get(i);
            List<ProductPropertiesBean.PropertyBean> poplist = item.getPoplist();

            int j = 0;
            int size = poplist.size();

            for (j = 0; j < size; j++) {
                ProductPropertiesBean.PropertyBean bean = poplist.get(j);

                if (bean.isSelected()) {
                    // Overwritten on each match, so after the scan it holds the selected value
                    // from the last group that has one, which is not necessarily the value just
                    // tapped.
                    tempbean = bean;
                    stringBuilder.append(bean.getAid() + "_");
                }
            }
        }

        // Removes the trailing "_" added after the last aid.
        map.put("popValue", stringBuilder.substring(0, stringBuilder.length() - 1));

        showLoading();

        HttpManager.getInstance().getBeanFromNet_New("productPop.jspx", this, map, ProductMoneyResponse.class, new OnCallBack<ProductMoneyResponse>() {

            @Override
            public void onFailed(Exception e, int code) {

                if (context == null) {
                    return;
                }
                dismissLoading();

                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    //服务器出错
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(ProductMoneyResponse productMoneyResponse) {

                if (context == null) {
                    return;
                }
                dismissLoading();

                if (productMoneyResponse.isSuccess()) {

                    // An empty fashionsId marks the combination as out of stock: the adapter
                    // reverts tempbean, and the previous fashionsId and productPrice stay in
                    // place.
                    if (TextUtils.isEmpty(productMoneyResponse.getData().getFashionsId())) {
                        Toast("该规格产品库存不足！");

                        productPropertiesAdapter.recoverSelect(tempbean);
                        return;
                    }

                    // Stored as text because getUserScore later parses it with BigDecimal.
                    productPrice = productMoneyResponse.getData().getPrice();

                    if ("0".equals(productType)) {
                        currentPrice.setText("¥ " + productMoneyResponse.getData().getPrice());
                    } else {
                        currentPrice.setText(productMoneyResponse.getData().getPrice() + "积分");
                    }

                    // Set only after the stock check passes, so fashionsId always refers to a
                    // combination the server reported as having an id.
                    fashionsId = productMoneyResponse.getData().getFashionsId();
                } else {
                    Toast(productMoneyResponse.getMsg());
                }
            }
        });
    }

    /**
     * 轮播图监听事件
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

        // Banner taps do nothing.
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
        }

        @Override
        public void displayImage(ADInfo info, ImageView imageView) {

            // URLs made of digits only are skipped; URLs containing "http" load over the network,
            // and anything else loads the info's resource id.
            if (TextUtils.isDigitsOnly(info.getUrl())) {
                return;
            }

            if (info.getUrl().contains("http")) {
                Picasso.with(context).load(info.getUrl()).into(imageView);
            } else {
                Picasso.with(context).load(info.getResourceId()).into(imageView);
            }
        }
    };

    /**
     * A single handler for the bottom bar, the tabs and the header buttons, told apart by view id.
     */
    @OnClick({R.id.back, R.id.rl_product, R.id.rl_details, R.id.rl_comment, R.id.fab_up_slide, R.id.ll_pull_up,
            R.id.rl_add, R.id.rl_buynow, R.id.rl_point, R.id.rl_collect, R.id.morfunc, R.id.rl_shopcart, R.id.rl_contact})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_product:

                // Scrolls the goods panel to the top and closes the slide layout so the product
                // section is visible.
                sv_goods_info.smoothScrollTo(0, 0);
                sv_switch.smoothClose(true);

                rl_product.setSelected(true);
                rl_details.setSelected(false);
                rl_comment.setSelected(false);

                break;
            case R.id.rl_details:

                // The offset is 380dp plus the two blocks' heights; at density 3 with blocks of
                // 150px and 120px that is 1140 + 150 + 120 = 1410px.
                int h = PubFunction.dip2px(context, 380);

                sv_goods_info.smoothScrollTo(0, h + rl_product_description.getHeight() + rl_product_num.getHeight());
                sv_switch.smoothClose(true);

                rl_product.setSelected(false);
                rl_details.setSelected(true);
                rl_comment.setSelected(false);

                break;
            case R.id.rl_comment:

                // Opening the slide layout shows the panel that holds the comment fragment; the
                // listener then shows the floating button.
                sv_switch.smoothOpen(true);

                rl_product.setSelected(false);
                rl_details.setSelected(false);
                rl_comment.setSelected(true);

                break;

            case R.id.ll_pull_up:

                /*下拉查看详情*/
                sv_switch.smoothOpen(true);
                break;

            case R.id.fab_up_slide:

                sv_goods_info.smoothScrollTo(0, 0);
                sv_switch.smoothClose(true);
                break;

            case R.id.rl_shopcart:

                // A USER_ID below 0 counts as logged out, here and in every login check below, and
                // sends the user to LoginActivity.
                if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0) {

                    Toast("您还未登录，请先登录");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                /*进入购物车*/
                startActivity(new Intent(context, ShoppingCartActivity.class));
                break;

            case R.id.rl_add:

                if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0) {

                    Toast("您还未登录，请先登录");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                //加入购物车
                if (popupWindow == null) {
                    Toast("暂未获取到商品信息");
                    return;
                }

                // ordertype is set before the isShowing check, so a tap while the popup is already
                // open still changes what its confirm button will do.
                ordertype = "addcart";

                if (popupWindow.isShowing()) {
                    return;
                }

                backgroundAlpha(0.7f);
                // rl_add only supplies a window token for showAtLocation; the popup is placed at
                // the bottom centre of the window.
                popupWindow.showAtLocation(findViewById(R.id.rl_add), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.rl_buynow:

                if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0) {

                    Toast("您还未登录，请先登录");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                //立即购买
                if (popupWindow == null) {
                    Toast("暂未获取到商品信息");
                    return;
                }

                ordertype = "buyquick";

                if (popupWindow.isShowing()) {
                    return;
                }

                backgroundAlpha(0.7f);

                // This also anchors on rl_add, which works because only its window is used to
                // place the popup.
                popupWindow.showAtLocation(findViewById(R.id.rl_add), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            // The points and trial button always uses the buy path, and btnAdd then picks the
            // points or trial check based on productType.
            case R.id.rl_point:

                if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0) {
                    Toast("您还未登录，请先登录");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                //立即购买
                if (popupWindow == null) {
                    Toast("暂未获取到商品信息");
                    return;
                }

                ordertype = "buyquick";

                backgroundAlpha(0.7f);

                popupWindow.showAtLocation(findViewById(R.id.rl_add), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.rl_collect:

                if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0) {

                    Toast("您还未登录，请先登录");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                if (popupWindow == null) {
                    Toast("暂未获取到商品信息");
                    return;
                }

                // The heart's selected state decides between removing the favourite and adding it;
                // each request updates the heart only when it succeeds.
                if (iv_collect.isSelected()) {
                    deleteCollect();
                } else {
                    collectProduct();
                }
                break;

            // Opens the share popup; the check on popupWindow means sharing waits until the
            // details, and so shareBean, have loaded.
            case R.id.morfunc:

                if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0) {

                    Toast("您还未登录，请先登录");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                if (popupWindow == null) {
                    Toast("暂未获取到商品信息");
                    return;
                }

                backgroundAlpha(0.7f);

                popupWindow_share.showAtLocation(findViewById(R.id.rl_add), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.rl_contact:

                // qqNum is filled by getContactQQ; until then a chat cannot be opened.
                if (TextUtils.isEmpty(qqNum)) {
                    Toast("暂未获取到客服联系方式");
                    return;
                }

                // Only when the QQ package is installed is the mqqwpa chat URI for the merchant
                // number launched.
                if (PubFunction.checkApkExist(ProductDetailsActivity.this, "com.tencent.mobileqq")) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum));
                    startActivity(intent);
                } else {

                    Toast.makeText(ProductDetailsActivity.this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void collectProduct() {

        Map<String, String> map = new HashMap<>();

        map.put("product.id", productId);

        /*会员id*/
        map.put("member.id", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");

        showLoading();

        HttpManager.getInstance().getBeanFromNet_New("addCollect.jspx", this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {

            @Override
            public void onFailed(Exception e, int code) {

                if (context == null) {
                    return;
                }
                dismissLoading();

                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    //服务器出错
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse addProductToCollectResponse) {

                if (context == null) {
                    return;
                }
                dismissLoading();

                if (addProductToCollectResponse.isSuccess()) {
                    iv_collect.setSelected(true);
                } else {
                    Toast(addProductToCollectResponse.getMsg());
                }
            }
        });
    }

    private void deleteCollect() {

        Map<String, String> map = new HashMap<>();

        map.put("ids", productId);
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");

        showLoading();

        HttpManager.getInstance().getBeanFromNet("deleteCollect.jspx", this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {

                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        ToastShort("网络连接失败");
                    }

                    @Override
                    public void onSuccess(BaseResponse myCollectResponse) {

                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        if (myCollectResponse.isSuccess()) {
                            iv_collect.setSelected(false);
                        } else {
                            ToastShort(myCollectResponse.getMsg());
                        }
                    }
                }
        );
    }

    /**
     * Stays "0" until getProductMoney succeeds; a points check made before that compares against
     * 0, and BuyNow then still stops on the missing fashionsId.
     */
    private String productPrice = "0";//商品当前的价格

    /**
     * Points path: fetches the user's score and calls BuyNow only when the score covers
     * productPrice.
     */
    private void getUserScore() {

        Map<String, String> map = new HashMap<>();

        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");

        showLoading();

        HttpManager.getInstance().getBeanFromNet("appMyScore.jspx", this, map, getUserScoreResponse.class, new OnCallBack<getUserScoreResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {

                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        ToastShort("网络连接失败");
                    }

                    @Override
                    public void onSuccess(getUserScoreResponse getUserScoreResponse) {

                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        if (getUserScoreResponse.isSuccess()) {

                            String score = getUserScoreResponse.getScore();

                            // Both values are parsed as BigDecimal; compareTo ignores scale, so
                            // "300" and "300.00" count as equal.
                            BigDecimal bigDecimalProductPrice = new BigDecimal(productPrice);
                            BigDecimal bigDecimalUserScore = new BigDecimal(score);

                            //>  1
                            //<  -1
                            //=  0

                            //说明用户所拥有的积分数 >= 商品兑换积分数
                            if (bigDecimalUserScore.compareTo(bigDecimalProductPrice) == 1 || bigDecimalUserScore.compareTo(bigDecimalProductPrice) == 0) {
                                BuyNow();
                            } else {
                                Toast("您的积分不足，暂时无法兑换");
                            }
                        } else {
                            ToastShort(getUserScoreResponse.getMsg());
                        }
                    }
                }
        );
    }

    /**
     * Free-trial path: asks getCanBuy.jspx for this member, and BuyNow runs only when the response
     * reports success; otherwise the server message is shown.
     */
    private void canTryProductBuy() {

        Map<String, String> map = new HashMap<>();

        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");

        showLoading();

        HttpManager.getInstance().getBeanFromNet("getCanBuy.jspx", this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {

                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        ToastShort("网络连接失败");
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {

                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        if (baseResponse.isSuccess()) {
                            BuyNow();
                        } else {
                            ToastShort(baseResponse.getMsg());
                        }
                    }
                }
        );
    }

    /**
     * Lifts the image block on its WebView once the page has finished, and keeps every link tap
     * from navigating.
     */
    private class GoodsDetailWebViewClient extends WebViewClient {

        private WebSettings mwebsetting;

        public GoodsDetailWebViewClient(WebSettings webSettings) {
            super();
            mwebsetting = webSettings;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            //页面加载完成后再加载图片
            mwebsetting.setBlockNetworkImage(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true claims every navigation request, so links inside the product HTML do
            // not load anything in this WebView.
            return true;
        }
    }


    /**
     * Builds a default QQ share bundle from shareBean and posts the call to the main thread using
     * the SDK instance held in MainActivity.mTencent; if that is null, nothing is shared and
     * nothing is shown.
     */
    private void shareToQQ(ShareBean shareBean, IUiListener qqShareListener) {

        final Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareBean.getTittle());//标题
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareBean.getUrl());//目标Url
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareBean.getSubstract());//内容摘要

        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareBean.getImgurl());//图片链接URL
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, shareBean.getAppName());//应用组件
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);//分享类型

        ThreadManager.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                if (MainActivity.mTencent != null) {
                    MainActivity.mTencent.shareToQQ(ProductDetailsActivity.this, params, qqShareListener);
                }
            }
        });
    }

    /**
     * Gives a short toast for cancel, success or error; onActivityResult passes it to the SDK as
     * well.
     */
    IUiListener qqShareListener = new IUiListener() {

        @Override
        public void onCancel() {
            Toast.makeText(context, "已取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete(Object response) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only results carrying the QQ SDK's request code are passed to
        // Tencent.onActivityResultData; all other results are ignored here.
        if (requestCode == Constants.REQUEST_API) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }
}
