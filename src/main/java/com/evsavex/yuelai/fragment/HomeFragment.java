/*
 * Builds the home screen as one RecyclerView fed by eight placeholder rows, then fires five
 * independent requests. Each request's callback builds a fresh row bean and hands it to the
 * adapter's changeBean, so sections fill in whatever order the answers arrive. Pull-down resets
 * pageNo to 1 and repeats all five requests; load-more only advances pageNo and fetches the next
 * product page, which the adapter appends. pageNo, pageSize and totalPage are shared between the
 * refresh listener and getProducts, and together decide whether load-more stays enabled. The
 * unread badge is refreshed on each onResume, and the adapter's timers are cancelled in onDestroy.
 */
package com.evsavex.yuelai.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.AllShopActivity;
import com.evsavex.yuelai.activity.MessageActivity;
import com.evsavex.yuelai.activity.NewProductRecommendActivity;
import com.evsavex.yuelai.activity.ProductSearchActivity;
import com.evsavex.yuelai.activity.ScoreShopActivity;
import com.evsavex.yuelai.activity.TryCenterActivity;
import com.evsavex.yuelai.adapter.HomeFragmentAdapter;
import com.evsavex.yuelai.bean.Advertise1Bean;
import com.evsavex.yuelai.bean.Advertise2Bean;
import com.evsavex.yuelai.bean.AssembleBean;
import com.evsavex.yuelai.bean.BannerBean;
import com.evsavex.yuelai.bean.BannerItemBean;
import com.evsavex.yuelai.bean.ClickListenerTransportBean;
import com.evsavex.yuelai.bean.GroupBuyingProduct;
import com.evsavex.yuelai.bean.HotSellRankBean;
import com.evsavex.yuelai.bean.NoticeBean;
import com.evsavex.yuelai.bean.ProductBean;
import com.evsavex.yuelai.bean.ProductDivideItemBean;
import com.evsavex.yuelai.bean.ProductsBean;
import com.evsavex.yuelai.bean.RecommendBean;
import com.evsavex.yuelai.eventbusbean.ToMainActivityBean;
import com.evsavex.yuelai.eventbusbean.ToProductsFragmentBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BannersResponse;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.GroupBuyProductListResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ProductDivideResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ProductSearchResponse;
import com.evsavex.yuelai.interactiveinterface.ClickListener;
import com.evsavex.yuelai.pub.ClickConstant;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页。列表行的顺序由 HomeFragmentAdapter.changeBean 固定：
 * 0 轮播 1 公告 2 推荐 3 广告1 4 拼团 5 热销 6 广告2 7 推荐商品，先放空行，数据回来后逐行替换。
 * 顶部是搜索、消息（带未读数）和分享。
 */
public class HomeFragment extends BaseFragment {

    /**
     * Set by HomeFragment_ViewBinding from the inflated layout, and cleared to null by its unbind,
     * like the other two bound views.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_messagenum)
    TextView tv_messagenum;

    /**
     * Created once in initUI; every section update after that goes through changeBean or addMore
     * on this object.
     */
    private HomeFragmentAdapter adapter;
    /**
     * Only used to seed the adapter in initUI; the fragment never touches it again, and all later
     * updates go through the adapter.
     */
    private List<Object> mlist;
    /**
     * Page of recommended products last asked for, starting at 1. It is raised before a load-more
     * request and lowered again if that request fails.
     */
    private int pageNo = 1;
    /**
     * Used as the page size for the product list and for the single group-buy request, and as the
     * divisor when totalPage is computed.
     */
    private int pageSize = 10;
    /**
     * Derived from the server's totalCount on each successful product answer, and read only to
     * decide whether load-more stays on.
     */
    private int totalPage = 0;

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void initUI() {
        // Load-more starts off; getProducts turns it on only after it learns that a further page
        // exists.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setSilenceLoadMore(true);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh restarts paging and reloads every section, not just the products.
                pageNo = 1;
                loadAll();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page number is advanced before the request. The failure path in getProducts
                // steps it back, so a retry asks for the same page again.
                pageNo++;
                getProducts();
            }
        });

        // One placeholder per section, in the order the adapter expects. The products row starts
        // with an empty, non-null list.
        mlist = new ArrayList<>();
        mlist.add(new BannerBean());
        mlist.add(new NoticeBean());
        mlist.add(new RecommendBean());
        mlist.add(new Advertise1Bean());
        mlist.add(new AssembleBean());
        mlist.add(new HotSellRankBean());
        mlist.add(new Advertise2Bean());
        ProductsBean productsBean = new ProductsBean();
        productsBean.setList(new ArrayList<ProductBean>());
        mlist.add(productsBean);
        // Routes the adapter's generic clicks by the transport bean's type to one of four screens;
        // any other type does nothing.
        adapter = new HomeFragmentAdapter(context, mlist, new ClickListener() {
            @Override
            public void onClick(ClickListenerTransportBean transportBean) {
                String type = transportBean.getType();
                if (ClickConstant.ALLSHOP.equals(type)) {
                    startActivity(new Intent(context, AllShopActivity.class));
                } else if (ClickConstant.NEWPRODUCT.equals(type)) {
                    startActivity(new Intent(context, NewProductRecommendActivity.class));
                } else if (ClickConstant.TRYCENTER.equals(type)) {
                    startActivity(new Intent(context, TryCenterActivity.class));
                } else if (ClickConstant.SCORESHOP.equals(type)) {
                    startActivity(new Intent(context, ScoreShopActivity.class));
                }
            }
        });
        // 热销：按分类筛选商品页并切到商品页
        adapter.setClickListener(new HomeFragmentAdapter.itemClick() {
            @Override
            public void onClick(ProductDivideItemBean.DivideChildBean bean) {
                // The chosen category id travels in msg. The tab-switch message to the main screen
                // is posted after it, on the same default bus.
                ToProductsFragmentBean bean1 = new ToProductsFragmentBean();
                bean1.setMsg(bean.getId());
                EventBus.getDefault().post(bean1);
                ToMainActivityBean bean2 = new ToMainActivityBean();
                bean2.setMsg("tonewrecommend");
                EventBus.getDefault().post(bean2);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is fetched on every return to this screen, so a count that changed while
        // another screen was open shows up.
        getMessageNum();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initUI has created the adapter.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }

    /**
     * Starts five requests at once with no order between them. Each callback updates only its own
     * row, so a slow or failed request leaves its placeholder in place.
     */
    private void loadAll() {
        getBanners();
        getHomePics();
        getAssemble();
        getHotSell();
        getProducts();
    }

    /**
     * 首页轮播
     */
    private void getBanners() {
        // No parameters, so the request body is empty.
        Map<String, String> map = new HashMap<>();
        HttpManager.getInstance().getBeanFromNet("InfoList.jspx", context, map, BannersResponse.class, new OnCallBack<BannersResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                // The null check skips UI work once the fragment has lost its context; HttpManager
                // offers no way to cancel the request itself.
                if (context == null) {
                    return;
                }
                // Only the banner callback ends the pull-down refresh, so the spinner stops when
                // this one request returns, whatever the other sections are doing.
                xRefreshView.stopRefresh();
                Toast("网络连接失败");
            }

            @Override
            public void onSuccess(BannersResponse response) {
                if (context == null) {
                    return;
                }
                xRefreshView.stopRefresh();
                // On a server-side failure the previous banner row stays as it was.
                if (response.isSuccess()) {
                    BannerBean bean = new BannerBean();
                    bean.setBanners(response.getResult());
                    adapter.changeBean(bean);
                }
            }
        });
    }

    /**
     * 首页两张广告图，依次放到广告1和广告2
     */
    private void getHomePics() {
        Map<String, String> map = new HashMap<>();
        HttpManager.getInstance().getBeanFromNet("indexpagepicList.jspx", context, map, BannersResponse.class, new OnCallBack<BannersResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
            }

            @Override
            public void onSuccess(BannersResponse response) {
                if (context == null) {
                    return;
                }
                // The first picture goes to advert 1 and the second to advert 2. With one picture
                // only advert 1 changes, with none nothing changes, and any extra pictures are
                // ignored.
                List<BannerItemBean> list = response.getResult();
                if (response.isSuccess() && list != null) {
                    if (list.size() > 0) {
                        Advertise1Bean bean1 = new Advertise1Bean();
                        bean1.setPic(list.get(0).getPicUrl());
                        adapter.changeBean(bean1);
                    }
                    if (list.size() > 1) {
                        Advertise2Bean bean2 = new Advertise2Bean();
                        bean2.setPic(list.get(1).getPicUrl());
                        adapter.changeBean(bean2);
                    }
                }
            }
        });
    }

    /**
     * 拼团倒计时：进行中的拼团里最早截止的剩余毫秒数
     */
    private void getAssemble() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        // Only the first page of pageSize entries is scanned, so a group-buy that ends sooner but
        // sits on a later page is not seen.
        params.put("pageSize", "" + pageSize);
        HttpManager.getInstance().getBeanFromNet("groupbuylist.jspx", context, params, GroupBuyProductListResponse.class, new OnCallBack<GroupBuyProductListResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
            }

            @Override
            public void onSuccess(GroupBuyProductListResponse response) {
                if (context == null) {
                    return;
                }
                if (response.isSuccess() && response.getData() != null) {
                    // left = 0 is both the start marker and the result when nothing qualifies.
                    // Example: with now = 1000 and two state "1" items ending at 6000 and 4000,
                    // time is 5000 and then 3000, so left ends as 3000. Items with another state,
                    // or already past their end, are skipped.
                    long now = System.currentTimeMillis();
                    long left = 0;
                    for (GroupBuyingProduct product : response.getData()) {
                        long time = product.getOvertime() - now;
                        if ("1".equals(product.getState()) && time > 0 && (left == 0 || time < left)) {
                            left = time;
                        }
                    }
                    AssembleBean bean = new AssembleBean();
                    bean.setTime(left);
                    adapter.changeBean(bean);
                }
            }
        });
    }

    /**
     * 热销榜：取商品分类下的前六个子分类
     */
    private void getHotSell() {
        HashMap<String, String> param = new HashMap<>();
        // This one goes through getBeanFromNet_New, so it hits the product host rather than the
        // main one.
        HttpManager.getInstance().getBeanFromNet_New("getCategory.jspx", context, param, ProductDivideResponse.class, new OnCallBack<ProductDivideResponse>() {
            @Override
            public void onFailed(Exception e, int resultCode) {
            }

            @Override
            public void onSuccess(ProductDivideResponse response) {
                if (context == null) {
                    return;
                }
                if (response.isSuccess() && response.getData() != null) {
                    // Children of every top category are flattened in server order, then cut to
                    // the first six. For example, categories with 4, 3 and 2 children keep all 4
                    // of the first and 2 of the second.
                    List<ProductDivideItemBean.DivideChildBean> childs = new ArrayList<>();
                    for (ProductDivideItemBean item : response.getData()) {
                        if (item.getChilds() != null) {
                            childs.addAll(item.getChilds());
                        }
                    }
                    HotSellRankBean bean = new HotSellRankBean();
                    // The sublist is copied into a new ArrayList, so the row does not hold a view
                    // backed by childs.
                    bean.setList(childs.size() > 6 ? new ArrayList<>(childs.subList(0, 6)) : childs);
                    adapter.changeBean(bean);
                }
            }
        });
    }

    /**
     * 推荐商品，分页；第一页替换整行，之后追加到同一行的列表
     */
    private void getProducts() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        HttpManager.getInstance().getBeanFromNet("tjProduct.jspx", context, map, ProductSearchResponse.class, new OnCallBack<ProductSearchResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                // Called on both the failure and the success path, so the load-more footer stops
                // either way.
                xRefreshView.stopLoadMore();
                // Undoes the load-more increment so the next attempt asks for the same page; page
                // 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onSuccess(ProductSearchResponse response) {
                if (context == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                if (response.isSuccess()) {
                    // Ceiling division with a floor of 1. totalCount 25 gives 2 + 1 = 3 pages, 20
                    // gives 2, and 0 or 7 gives 1.
                    int totalCount = response.getTotalCount();
                    if (totalCount < pageSize) {
                        totalPage = 1;
                    } else if (totalCount % pageSize == 0) {
                        totalPage = totalCount / pageSize;
                    } else {
                        totalPage = totalCount / pageSize + 1;
                    }
                    // Load-more stays on only while a later page exists; on page 3 of 3 it is
                    // turned off.
                    xRefreshView.setPullLoadEnable(pageNo < totalPage);
                    // A missing data list becomes an empty one. That way page 1 still resets the
                    // row, and addMore always gets a non-null list.
                    List<ProductBean> list = response.getData() == null ? new ArrayList<ProductBean>() : response.getData();
                    // Page 1 replaces the whole product row, which also drops pages loaded before
                    // a refresh; later pages are appended to it.
                    if (pageNo == 1) {
                        ProductsBean bean = new ProductsBean();
                        bean.setList(list);
                        adapter.changeBean(bean);
                    } else {
                        adapter.addMore(list);
                    }
                } else {
                    Toast(response.getMsg());
                }
            }
        });
    }

    /**
     * 未读消息数（在 totalCount 里），大于 0 时显示角标
     */
    private void getMessageNum() {
        // A negative stored user id hides the badge and skips the request entirely.
        if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0) {
            tv_messagenum.setVisibility(View.GONE);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        HttpManager.getInstance().getBeanFromNet("newsCount.jspx", context, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null) {
                    return;
                }
                // Counts above 99 show as "99+". A failed answer or a zero count hides the badge,
                // while a network failure leaves it as it was.
                if (response.isSuccess() && response.getTotalCount() > 0) {
                    tv_messagenum.setVisibility(View.VISIBLE);
                    tv_messagenum.setText(response.getTotalCount() > 99 ? "99+" : "" + response.getTotalCount());
                } else {
                    tv_messagenum.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.rl_search, R.id.rl_message, R.id.iv_share})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                Intent intent = new Intent(context, ProductSearchActivity.class);
                // Passes type "0" to the search screen, which decides what it means.
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.rl_message:
                startActivity(new Intent(context, MessageActivity.class));
                break;
            case R.id.iv_share:
                // Sharing is not handled here; a "share" message is posted for the main screen to
                // act on.
                ToMainActivityBean bean = new ToMainActivityBean();
                bean.setMsg("share");
                EventBus.getDefault().post(bean);
                break;
        }
    }
}
