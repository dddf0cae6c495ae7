/*
 * Shows a two-column, paged product grid whose query combines a free-text filter, a category
 * (picked in a right-side drawer or sent over EventBus) and a sort order (picked from a popup or
 * two toggle tabs). Every change to one of these inputs resets pageNo to 1 and calls
 * searchProduct, which posts queryProduct.jspx with condition, page, page size, ctgId and orderBy.
 * Pull-down refresh restarts at page 1 and pull-up load increments pageNo first. The success
 * callback replaces the grid adapter on page 1 and appends to it on later pages. searchSeq is
 * bumped per request so only the newest reply updates the views, and divideAdapter stays null
 * until the category request answers.
 */
package com.evsavex.yuelai.fragment;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.ProductDetailsActivity;
import com.evsavex.yuelai.adapter.ChoiceAdapter;
import com.evsavex.yuelai.adapter.ProductDivideAdapter;
import com.evsavex.yuelai.adapter.ProductDivide_SecondAdapter;
import com.evsavex.yuelai.adapter.ProductsAdapter;
import com.evsavex.yuelai.bean.ProductBean;
import com.evsavex.yuelai.bean.ProductDivideItemBean;
import com.evsavex.yuelai.bean.SortItemBean;
import com.evsavex.yuelai.eventbusbean.ToProductsFragmentBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ProductDivideResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ProductSearchResponse;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.view.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Product list screen; its views and click targets are filled in by ProductsFragment_ViewBinding,
 * which routes seven clickable views to OnClick.
 */
public class ProductsFragment extends BaseFragment {
    //刷新
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    //产品列表
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    //分类
    @BindView(R.id.rl_divide)
    RelativeLayout rl_divide;
    //分类列表
    @BindView(R.id.recycler_divide)
    RecyclerView recycler_divide;
    //布局view
    @BindView(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;
    //右侧布局
    @BindView(R.id.main_right_drawer_layout)
    RelativeLayout main_right_drawer_layout;
    //按名称搜索
    @BindView(R.id.input)
    EditText input;
    //----------------------------------------------排序功能-----------------------------------
    //按综合得分排序
    @BindView(R.id.rl_sortbyscore)
    RelativeLayout rl_sortbyscore;
    //按销量排序
    @BindView(R.id.rl_sortbysell)
    RelativeLayout rl_sortbysell;
    //按点评数排序
    @BindView(R.id.rl_sortbycomment)
    RelativeLayout rl_sortbycomment;
    //第一位小筛选
    @BindView(R.id.tv_first_name)
    TextView tv_first_name;
    //----------------------------------------------排序弹出框-----------------------------------
    private PopupWindow pop_sort_score;           //检索框
    /**
     * Root view of the sort popup, inflated once together with pop_sort_score; its ListView shows
     * the sort choices.
     */
    private View view_sort_score;
    /**
     * Holds the three popup sort choices; the sales and comment tabs clear its selection when they
     * take over the sort.
     */
    private ChoiceAdapter choiceAdapter;
    //----------------------------------------------内容数据-----------------------------------
    //adapter
    private ProductsAdapter adapter;
    // 分类adapter
    private ProductDivideAdapter divideAdapter;
    /**
     * 1-based page sent with the next request; every new query resets it to 1, load-more
     * increments it before sending, and a rejected reply on a later page steps it back.
     */
    private int pageNo = 1;           //当前页
    /**
     * Sent to the server as pageSize and used to derive totalPage from the reported total.
     */
    private int pageSize = 10;        //每页多少条
    /**
     * Page count from the last successful reply; load-more is turned off once pageNo reaches it.
     */
    private int totalPage = 0;
    // 最近一次搜索请求的序号，只处理最新请求的结果
    private int searchSeq = 0;
    //无网络
    @BindView(R.id.rl_nonetwork)
    RelativeLayout rl_nonetwork;
    //无数据
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    //----------------------------------------------条件数据-----------------------------------
    // 条件和分类id
    private String condition = "";
    /**
     * Category filter; when null or empty, ctgId is left out of the request, so the search covers
     * all categories.
     */
    private String ctgId;
    // 排序 0:不限 2:点评数 3:价格倒序 4:价格升序 5:销售数
    private String orderBy = "0";
    //----------------------------------------------筛选------------------------------------------
    private ActionBarDrawerToggle drawerbar;

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_products, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so it checks first: EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only in onDestroy, so category events are still received while the fragment
        // is paused.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void changeCondition(ToProductsFragmentBean bean) {
        // The category id comes from the event's message, replaces any drawer choice, and the
        // drawer's marks are cleared so they do not contradict the new ctgId.
        ctgId = bean.getMsg();
        pageNo = 1;
        //清除原有条件
        if (divideAdapter != null) {
            divideAdapter.resetData();
        }
        searchProduct();
    }

    @Override
    public void initUI() {
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        // Two-column grid; the 5dp gap is converted to pixels for the spacing decoration.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2, PubFunction.dip2px(context, 5), false));
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        // Pull-down restarts at page 1; pull-up asks for the next page, and the success callback
        // decides whether further loads stay enabled.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageNo = 1;
                searchProduct();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                pageNo++;
                searchProduct();
            }
        });
        //筛选
        drawerLayout.setScrimColor(ContextCompat.getColor(context, R.color.half_transparent));
        drawerbar = new ActionBarDrawerToggle(getActivity(), drawerLayout, R.mipmap.ic_launcher, R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        // The toggle is registered as the drawer listener; its open and close overrides add
        // nothing beyond the superclass behaviour.
        drawerLayout.setDrawerListener(drawerbar);
        recycler_divide.setLayoutManager(new LinearLayoutManager(context));
        //筛选条件
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, each typed character included, starts a new page-1 search; for
                // example typing "ab" sends seq 1 for "a" and seq 2 for "ab", and a late reply to
                // seq 1 is dropped by the searchSeq check.
                String condition_tmp = s.toString();
                condition = condition_tmp;
                pageNo = 1;
                searchProduct();
            }
        });
        initSortChoosePop_Score();
    }

    /**
     * Toggles the right drawer by its current state, so the same call both opens and closes it;
     * the view argument is not read.
     */
    public void openRightLayout(View view) {
        if (drawerLayout.isDrawerOpen(main_right_drawer_layout)) {
            drawerLayout.closeDrawer(main_right_drawer_layout);
        } else {
            drawerLayout.openDrawer(main_right_drawer_layout);
        }
    }

    @Override
    public void initData() {
        // Loads the category tree for the drawer and the first product page; the two requests run
        // independently and can answer in either order.
        getProductDivide();
        searchProduct();
    }

    /**
     * 初始化筛选框
     */
    private void initSortChoosePop_Score() {
        // The popup and its view are created only once; later calls reuse them but still rebuild
        // the choice list and adapter.
        if (pop_sort_score == null) {
            view_sort_score = LayoutInflater.from(context).inflate(R.layout.view_scoreshop_sort_score, null);
            pop_sort_score = new PopupWindow(view_sort_score, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ListView listView = view_sort_score.findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // 设置好参数之后再show
        pop_sort_score.setFocusable(true);
        // Focusable, outside-touchable and given a background, so a touch outside the popup or the
        // back key closes it.
        pop_sort_score.setOutsideTouchable(true);
        pop_sort_score.setBackgroundDrawable(new PaintDrawable());
        // The popup offers only ids 0, 3 and 4; sales (5) and comment count (2) are set by the
        // separate tabs.
        List<SortItemBean> list = new ArrayList<>();
        SortItemBean bean = new SortItemBean();
        bean.setName("不限");
        bean.setId("0");
        list.add(bean);
        SortItemBean bean2 = new SortItemBean();
        bean2.setName("价格倒序");
        bean2.setId("3");
        list.add(bean2);
        SortItemBean bean3 = new SortItemBean();
        bean3.setName("价格升序");
        bean3.setId("4");
        list.add(bean3);
        choiceAdapter = new ChoiceAdapter(context, list);
        listView.setAdapter(choiceAdapter);
        // This listener replaces the empty one set above. A pick stores its id as orderBy, shows
        // its name on the score tab, reloads from page 1 and leaves the score tab as the only
        // selected tab.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortItemBean bean = (SortItemBean) choiceAdapter.getItem(position);
                orderBy = bean.getId();
                tv_first_name.setText(bean.getName());
                choiceAdapter.changeSelected(bean);
                pageNo = 1;
                searchProduct();
                pop_sort_score.dismiss();
                rl_sortbyscore.setSelected(true);
                rl_sortbysell.setSelected(false);
                rl_sortbycomment.setSelected(false);
            }
        });
    }

    //----------------------------------------------------获取数据-----------------------------------
    //搜索产品
    private void searchProduct() {
        // Each call takes a new sequence number; both callbacks compare it with searchSeq, so a
        // reply to an older request is dropped without touching the views.
        final int seq = ++searchSeq;
        Map<String, String> params = new HashMap<>();
        // condition is sent even when empty; type is fixed at "0", the same product type passed to
        // the details screen.
        params.put("queryString", condition);
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        if (!TextUtils.isEmpty(ctgId)) {
            params.put("ctgId", ctgId);
        }
        params.put("type", "0");
        params.put("orderBy", orderBy);
        HttpManager.getInstance().getBeanFromNet_New("queryProduct.jspx", context, params, ProductSearchResponse.class, new OnCallBack<ProductSearchResponse>() {
            @Override
            public void onFailed(Exception e, int resultCode) {
                // Returns without touching any views when context is null or a newer search was sent.
                if (context == null || seq != searchSeq) {
                    return;
                }
                // Both indicators are stopped because the request may have come from either a
                // refresh or a load-more.
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                Toast("网络连接失败");
                // Shows the no-network panel and removes the grid adapter, so pages loaded earlier
                // are cleared too.
                rl_nonetwork.setVisibility(View.VISIBLE);
                rl_nodata.setVisibility(View.GONE);
                recyclerView.setAdapter(null);
            }

            @Override
            public void onSuccess(ProductSearchResponse productSearchResponse) {
                if (context == null || seq != searchSeq) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (productSearchResponse.isSuccess()) {
                    int total = productSearchResponse.getTotalCount();
                    // totalPage rounds up: total 25 gives 25 / 10 + 1 = 3, total 20 gives 2, and
                    // any total under 10, including 0, gives 1 with load-more turned off.
                    if (total < pageSize) {
                        totalPage = 1;
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        if (total % pageSize == 0) {
                            totalPage = total / pageSize;
                        } else {
                            totalPage = total / pageSize + 1;
                        }
                    }
                    // Load-more stays on only while pages remain: with totalPage 3 it is on after
                    // pages 1 and 2 and off after page 3.
                    if (pageNo == totalPage) {
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        xRefreshView.setPullLoadEnable(true);
                    }
                    //刷新
                    if (pageNo == 1) {
                        List<ProductBean> datas = productSearchResponse.getData();
                        // A null or empty first page shows the no-data panel and returns with the
                        // grid emptied.
                        if (datas == null || datas.size() == 0) {
                            rl_nodata.setVisibility(View.VISIBLE);
                            rl_nonetwork.setVisibility(View.GONE);
                            recyclerView.setAdapter(null);
                            return;
                        }
                        rl_nodata.setVisibility(View.GONE);
                        rl_nonetwork.setVisibility(View.GONE);
                        // A fresh adapter replaces earlier results; tapping a product opens its
                        // details with its id and productType "0".
                        adapter = new ProductsAdapter(context, datas, "0", new ProductsAdapter.ClickListener() {
                            @Override
                            public void onClick(ProductBean bean) {
                                Intent intent = new Intent(context, ProductDetailsActivity.class);
                                intent.putExtra("id", bean.getId());
                                intent.putExtra("productType", "0");
                                startActivity(intent);
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    } else {
                        // Later pages are appended to the adapter built by the page-1 reply.
                        adapter.addMore(productSearchResponse.getData());
                    }
                } else {
                    // A rejected reply on a later page steps pageNo back, so the next load-more
                    // asks for the same page again; the server message is shown as a toast.
                    if (pageNo > 1) pageNo--;
                    rl_nodata.setVisibility(View.VISIBLE);
                    rl_nonetwork.setVisibility(View.GONE);
                    Toast(productSearchResponse.getMsg());
                }
            }
        });
    }

    //获取产品分类
    private void getProductDivide() {
        HashMap<String, String> param = new HashMap<>();
        // The category request sends no parameters; both callbacks end the loading state before
        // anything else.
        HttpManager.getInstance().getBeanFromNet_New("getCategory.jspx", context, param, ProductDivideResponse.class, new OnCallBack<ProductDivideResponse>() {
            @Override
            public void onFailed(Exception e, int resultCode) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(ProductDivideResponse productDivideResponse) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (productDivideResponse.isSuccess()) {
                    List<ProductDivideItemBean> data = productDivideResponse.getData();
                    // Tapping a second-level item only marks it in the adapter; the filter changes
                    // when rl_confirm is pressed.
                    divideAdapter = new ProductDivideAdapter(context, data, new ProductDivide_SecondAdapter.ClickListener() {
                        @Override
                        public void onClick(ProductDivideItemBean.DivideChildBean classBean) {
                            divideAdapter.itemSelected(classBean);
                        }
                    });
                    recycler_divide.setAdapter(divideAdapter);
                } else {
                    ToastShort(productDivideResponse.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.rl_divide, R.id.rl_sortbyscore, R.id.rl_sortbysell, R.id.rl_sortbycomment, R.id.rl_reset, R.id.rl_confirm, R.id.tv_func_nonetwork})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_divide:
                // rl_divide toggles the category drawer.
                openRightLayout(rl_divide);
                break;
            case R.id.rl_reset:
                // Reset clears the drawer marks, toggles the drawer, drops the category filter and
                // reloads page 1.
                if (divideAdapter != null) {
                    divideAdapter.resetData();
                }
                openRightLayout(rl_divide);
                ctgId = "";
                pageNo = 1;
                searchProduct();
                break;
            case R.id.rl_confirm:
                String id = "";
                // Before the categories arrive divideAdapter is null, so an empty list is scanned
                // and the category filter ends up cleared.
                List<ProductDivideItemBean> datas = divideAdapter != null ? divideAdapter.getAllData() : new ArrayList<ProductDivideItemBean>();
                // The break ends only the inner loop, so each group stops at its first marked
                // child and a marked child in a later group overrides an earlier one; no mark at
                // all clears ctgId.
                for (int i = 0, len = datas.size(); i < len; i++) {
                    List<ProductDivideItemBean.DivideChildBean> childs = datas.get(i).getChilds();
                    for (int j = 0, lenA = childs.size(); j < lenA; j++) {
                        if (childs.get(j).isSelected()) {
                            id = childs.get(j).getId() + "";
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(id)) {
                    ctgId = id;
                } else {
                    ctgId = "";
                }
                pageNo = 1;
                searchProduct();
                openRightLayout(rl_divide);
                break;
            case R.id.rl_sortbyscore:
                // Opens the sort popup below the score tab; the search waits for a choice in the
                // popup.
                pop_sort_score.showAsDropDown(rl_sortbyscore);
                break;
            case R.id.rl_sortbysell:
                // Tapping the sales tab while it is selected deselects it and sends an empty
                // orderBy; otherwise it sorts by sales ("5"), resets the popup label and choice,
                // and makes sales the only selected tab.
                orderBy = "";
                if (rl_sortbysell.isSelected()) {
                    rl_sortbysell.setSelected(false);
                } else {
                    orderBy = "5";
                    //重置第一位选择
                    tv_first_name.setText("请选择");
                    choiceAdapter.clearSelectedData();
                    rl_sortbyscore.setSelected(false);
                    rl_sortbysell.setSelected(true);
                    rl_sortbycomment.setSelected(false);
                }
                pageNo = 1;
                searchProduct();
                break;
            case R.id.rl_sortbycomment:
                // Deselecting this tab sends an empty orderBy. Selecting it sorts by comment
                // count ("2") and clears the popup choice.
                orderBy = "";
                if (rl_sortbycomment.isSelected()) {
                    rl_sortbycomment.setSelected(false);
                } else {
                    orderBy = "2";
                    //重置第一位选择
                    tv_first_name.setText("请选择");
                    choiceAdapter.clearSelectedData();
                    rl_sortbyscore.setSelected(false);
                    rl_sortbysell.setSelected(false);
                    rl_sortbycomment.setSelected(true);
                }
                pageNo = 1;
                searchProduct();
                break;
            case R.id.tv_func_nonetwork:
                // Retry from the no-network panel reloads page 1 with the current filters.
                pageNo = 1;
                searchProduct();
                break;
        }
    }
}
