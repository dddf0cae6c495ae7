/*
 * Hosts the app's five main screens in a non-swipeable pager driven by five bottom buttons, and
 * receives event-bus commands from other screens that switch the page or open a bottom share
 * sheet. initView registers with the bus, creates the share popup and builds the share link;
 * onGetCommand shows that popup without checking it, so initView must run before any "share"
 * command arrives. initData builds the pages, keeps the button highlight in step with the pager,
 * downloads area data once and checks for a newer app version. The cart and mine tabs send a user
 * who is not logged in to LoginActivity instead of switching pages, and two back presses within
 * two seconds end the process.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.ViewPagerAdapter;
import com.evsavex.yuelai.bean.ProvinceBean;
import com.evsavex.yuelai.bean.ShareBean;
import com.evsavex.yuelai.eventbusbean.ToMainActivityBean;
import com.evsavex.yuelai.eventbusbean.ToShoppingcartFragmentBean;
import com.evsavex.yuelai.fragment.CommunityFragment;
import com.evsavex.yuelai.fragment.HomeFragment;
import com.evsavex.yuelai.fragment.MineFragment;
import com.evsavex.yuelai.fragment.ProductsFragment;
import com.evsavex.yuelai.fragment.ShoppingcartFragment;
import com.evsavex.yuelai.httpmanager.ConstantUrl;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.DistrictAreaResponse;
import com.evsavex.yuelai.httpmanager.httpbean.VersionResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.ShareUtils;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.NoScrollViewPager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    /**
     * The bound views are filled in by MainActivity_ViewBinding; each button stands for the pager
     * position in the same order, one for 0 through five for 4.
     */
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.one)
    RadioButton one;
    @BindView(R.id.two)
    RadioButton two;
    @BindView(R.id.three)
    RadioButton three;
    @BindView(R.id.four)
    RadioButton four;
    @BindView(R.id.five)
    RadioButton five;
    /**
     * Page fragments in tab order; the index here is the pager position used by OnClick,
     * onGetCommand and onPageSelected.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; it starts at 0, so
     * the first press always prompts.
     */
    private long mExitTime;

    private PopupWindow popupWindow_share;
    private View contentView_share;
    /**
     * Static so one QQ instance is shared by later MainActivity instances; initView creates it
     * only while it is still null.
     */
    public static Tencent mTencent;
    private IWXAPI api;
    private ShareBean shareBean;
    /**
     * The two values passed as the target argument of ShareUtils.shareToWxFriend: the rl_weixin
     * row uses target_wxfriend and the rl_friendscircle row uses target_wxcircle.
     */
    private int target_wxfriend = 0;
    private int target_wxcircle = 1;

    @Override
    protected void initView() {
        StatusBarUtils.with(MainActivity.this).init();
        EventBus.getDefault().register(this);
        // The WeChat handle is kept in api for the share rows' click listeners, which pass it to
        // ShareUtils.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",this);
        }
        initBottomShareDialog();
        shareBean = new ShareBean();
        shareBean.setTittle("哦给你");
        // The link defaults to the bare register page; a logged-in user (USER_ID above 0) with a
        // non-empty EXTENDCODE gets ?code= plus that code appended, e.g. code ab12 gives
        // register.html?code=ab12.
        String myUrl = "www.shopapp.example/extension/register.html";
        if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) > 0) {
            String code = SystemParams.getInstance().getString(ConstantKey.EXTENDCODE);
            if (!TextUtils.isEmpty(code)) {
                myUrl = "www.shopapp.example/extension/register.html?code=" + code;
            }
        }
        shareBean.setUrl(myUrl);
    }

    /**
     * Handles commands posted by other screens: tofirstpage selects page 0, tonewrecommend 1 and
     * toshopcart 3, and share opens the share sheet. Any other string is ignored, and unlike the
     * cart button, toshopcart does not check login.
     */
    @Subscribe
    public void onGetCommand(ToMainActivityBean msg) {
        if ("tofirstpage".equals(msg.getMsg())) {
            viewpager.setCurrentItem(0);
        } else if ("toshopcart".equals(msg.getMsg())) {
            viewpager.setCurrentItem(3);
        } else if ("tonewrecommend".equals(msg.getMsg())) {
            viewpager.setCurrentItem(1);
        } else if ("share".equals(msg.getMsg())) {
            // Dims the window to 0.7 before showing the sheet; the popup's dismiss listener
            // restores full opacity.
            backgroundAlpha(0.7f);
            popupWindow_share.showAtLocation(findViewById(R.id.yg_tab_bar), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Creates the popup only once, full width and 200 dp tall, then wires the three share rows;
     * every row dismisses the popup, and the dismiss listener undims the window.
     */
    private void initBottomShareDialog() {
        if (popupWindow_share == null) {
            contentView_share = LayoutInflater.from(this).inflate(R.layout.dialog_share_choose, null);
            popupWindow_share = new PopupWindow(contentView_share, ViewGroup.LayoutParams.MATCH_PARENT, PubFunction.dip2px(context, 200.0f), true);
        }
        RelativeLayout rl_wx = contentView_share.findViewById(R.id.rl_weixin);
        RelativeLayout rl_qq = contentView_share.findViewById(R.id.rl_qq);
        RelativeLayout rl_pyq = contentView_share.findViewById(R.id.rl_friendscircle);
        rl_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToWxFriend(context, api, target_wxfriend, shareBean);
                popupWindow_share.dismiss();
            }
        });
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_share.dismiss();
            }
        });
        rl_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToWxFriend(context, api, target_wxcircle, shareBean);
                popupWindow_share.dismiss();
            }
        });
        popupWindow_share.setContentView(contentView_share);
        popupWindow_share.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the sheet or the back key dismiss
        // it, which also runs onDismiss and restores the window alpha.
        popupWindow_share.setOutsideTouchable(true);
        popupWindow_share.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Changes the alpha of this activity's whole window, where 1.0 is fully opaque; used to darken
     * the screen behind the share popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView, so the bus no longer delivers commands to
        // a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initData() {
        // This order fixes every position used elsewhere: 0 home, 1 products, 2 community, 3
        // shopping cart, 4 mine.
        fragments = new ArrayList<Fragment>();
        fragments.add(new HomeFragment());
        fragments.add(new ProductsFragment());
        fragments.add(new CommunityFragment());
        fragments.add(new ShoppingcartFragment());
        fragments.add(new MineFragment());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // A limit of 4 keeps the other four pages alive beside the current one, so no fragment is
        // torn down when switching tabs.
        viewpager.setOffscreenPageLimit(4);
        // Swiping is disabled, so pages change only through setCurrentItem from the buttons or bus
        // commands.
        viewpager.setNoScroll(true);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        ClearCheckStatus();
                        one.setSelected(true);
                        break;
                    case 1:
                        ClearCheckStatus();
                        two.setSelected(true);
                        break;
                    case 2:
                        ClearCheckStatus();
                        three.setSelected(true);
                        break;
                    case 3:
                        ClearCheckStatus();
                        four.setSelected(true);
                        break;
                    case 4:
                        ClearCheckStatus();
                        five.setSelected(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Position 0 is already current, so this call reports no page change and onPageSelected
        // does not run; the first button is therefore selected directly.
        viewpager.setCurrentItem(0);
        one.setSelected(true);
        // Area data is downloaded only while nothing is stored under AREADATA; after one
        // successful download, later starts reuse the stored copy.
        if (TextUtils.isEmpty(SystemParams.getInstance().getString(ConstantKey.AREADATA))) {
            getAreaData();
        }
        checkVersion();
    }

    /**
     * Deselects all five tab buttons; every caller then selects exactly one.
     */
    private void ClearCheckStatus() {
        one.setSelected(false);
        two.setSelected(false);
        three.setSelected(false);
        four.setSelected(false);
        five.setSelected(false);
    }


    /**
     * Requests the area list without parameters under a loading indicator. On success it stores
     * the list as JSON and post-processes it on a background thread; on failure it shows a message
     * chosen by the error code.
     */
    private void getAreaData() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        showLoading();
        HttpManager.getInstance().getBeanFromNet_New("getArea.jspx", context, paramsMap, DistrictAreaResponse.class, new OnCallBack<DistrictAreaResponse>() {
            @Override
            public void onFailed(Exception e, int errCode) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                // IO and JSON errors show one message and a service error another; any other code
                // only hides the loading indicator.
                if (errCode == ErrorCode.IOEXCEPTION || errCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errCode == ErrorCode.SERVICEERROR) {
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(DistrictAreaResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()) {
                    List<ProvinceBean> provinceBeans = response.getData();
                    Gson gson = new Gson();
                    // The stored JSON string is what makes the AREADATA check in initData skip
                    // this download on later starts.
                    String list = gson.toJson(provinceBeans);
                    SystemParams.getInstance().setString(ConstantKey.AREADATA, list);
                    // dealAreaData runs on a new thread that is started only after the string has
                    // been saved.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PubFunction.dealAreaData();
                        }
                    }).start();
                } else {
                    Toast(response.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.one, R.id.two, R.id.three, R.id.four, R.id.five})
    public void OnClick(View V) {
        // Pages 0 to 2 open directly. Cart and mine need a USER_ID of 0 or more; otherwise a login
        // prompt is shown and LoginActivity is started without changing the page.
        switch (V.getId()) {
            case R.id.one:
                viewpager.setCurrentItem(0);
                break;
            case R.id.two:
                viewpager.setCurrentItem(1);
                break;
            case R.id.three:
                viewpager.setCurrentItem(2);
                break;
            case R.id.four:
                if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0) {
                    Toast("您还未登录，请先登录");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // The cart fragment is notified through the bus before its page is shown.
                EventBus.getDefault().post(new ToShoppingcartFragmentBean());
                viewpager.setCurrentItem(3);
                break;
            case R.id.five:
                if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0) {
                    Toast("您还未登录，请先登录");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                viewpager.setCurrentItem(4);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Posts id=1 to appVersion.jspx on ConstantUrl.HOST. The library shows an update dialog only
     * when the listener returns UIData; a null return means no update is offered.
     */
    private void checkVersion() {
        HttpParams params = new HttpParams();
        params.put("id", "1");
        AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestMethod(HttpRequestMethod.POST)
                .setRequestParams(params)
                .setRequestUrl(ConstantUrl.HOST + "appVersion.jspx")
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        //在这里解析json ， 拼装UI数据 ， 给库
                        Type beanType = new TypeToken<VersionResponse>() {
                        }.getType();
                        VersionResponse response = new Gson().fromJson(result, beanType);
                        // An update is offered only when the server's number, parsed as an
                        // integer, exceeds the installed version code: server 12 against installed
                        // 11 returns dialog data with the server's download URL, while 11 or lower
                        // returns null.
                        if (response.isSuccess()) {
                            int v = PubFunction.getVersionCode(MainActivity.this);
                            if (Integer.valueOf(response.getNumber()) > v) {
                                UIData uiData = UIData.create().setDownloadUrl(response.getUrl()).setTitle
                                        ("更新").setContent("有新的内容需要更新");
                                uiData.getVersionBundle().putString("key", "your value");
                                return uiData;
                            }
                            return null;
                        }
                        return null;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        Log.i("sss", "aaaa");
                    }
                })
                .setShowNotification(false)
                .setForceRedownload(true)
                .excuteMission(MainActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first event of a press (repeat count 0), so holding the key does not
        // count as a second press; returning true keeps the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A press more than 2000 ms after the last prompt shows the prompt again and records its time;
     * a press within 2000 ms finishes the activity and ends the process. Presses at 10000 and
     * 11500 ms exit, while presses at 10000 and 12500 ms prompt again.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出跃莱商城", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

}
