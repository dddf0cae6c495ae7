/*
 * Runs the score shop screen: a banner carousel, a two-column paged product list, a right-hand
 * drawer of category groups, and sort controls. Every product query goes through searchProduct,
 * which reads the shared fields condition, ctgId, orderBy, pageNo and pageSize. Each control that
 * changes a filter sets those fields, sets pageNo back to 1 and calls searchProduct. Each request
 * captures a sequence number so that only the newest response updates the list. initView wires the
 * listeners, and initData starts the banner, category and first product requests.
 */
package com.evsavex.yuelai.activity;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.ChoiceAdapter;
import com.evsavex.yuelai.adapter.ProductDivideAdapter;
import com.evsavex.yuelai.adapter.ProductDivide_SecondAdapter;
import com.evsavex.yuelai.adapter.ScoreShopAdapter;
import com.evsavex.yuelai.bean.BannerItemBean;
import com.evsavex.yuelai.bean.ProductBean;
import com.evsavex.yuelai.bean.ProductDivideItemBean;
import com.evsavex.yuelai.bean.SortItemBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BannersResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ProductDivideResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ProductSearchResponse;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.banner.ADInfo;
import com.evsavex.yuelai.view.banner.ImageCycleView;
import com.evsavex.yuelai.view.decoration.SpaceItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//积分商城
public class ScoreShopActivity extends BaseActivity {

    /**
     * Shown when a product search fails. The search callbacks keep it and rl_nodata from being
     * visible together.
     */
    @BindView(R.id.rl_nonetwork) RelativeLayout rl_nonetwork;
    /**
     * Shown when page one of a successful search comes back null or empty.
     */
    @BindView(R.id.rl_nodata) RelativeLayout rl_nodata;
    @BindView(R.id.banner)
    ImageCycleView banner;

    //点击菜单时的内容布局
    @BindView(R.id.main_drawer_layout) DrawerLayout drawerLayout;
    /**
     * Label of the sort popup tab. It shows the chosen popup option, or "请选择" after the comment or
     * sales sort is picked instead.
     */
    @BindView(R.id.tv_first_name) TextView tv_first_name;
    @BindView(R.id.main_right_drawer_layout) RelativeLayout main_right_drawer_layout;
    private ActionBarDrawerToggle drawerbar;

    /**
     * Null until the category request succeeds, which is why reset and confirm check it before
     * use.
     */
    private ProductDivideAdapter divideAdapter;
    @BindView(R.id.recycler_divide) RecyclerView recycler_divide;

    @BindView(R.id.input) EditText input;
    @BindView(R.id.recycler_list) RecyclerView recyclerView;
    @BindView(R.id.xrefreshview) XRefreshView xRefreshView;

    @BindView(R.id.rl_sortbycomment) RelativeLayout rl_sortbycomment;
    @BindView(R.id.rl_sortbysell) RelativeLayout rl_sortbysell;
    @BindView(R.id.rl_sortbyscore) RelativeLayout rl_sortbyscore;
    private PopupWindow pop_sort_score;
    private View view_sort_score;
    @BindView(R.id.rl_divide) RelativeLayout rl_divide;

    /**
     * pageNo is the 1-based page being requested. totalPage is recomputed from the server's total
     * count on every successful search.
     */
    private int pageNo = 1, pageSize = 10, totalPage = 0;
    /**
     * Each searchProduct call increments this value and its callbacks drop any response whose
     * captured value no longer matches. For example, typing "ab" fires searches 1 and 2; if search
     * 1 answers last, 1 != 2 and its result is ignored.
     */
    private int searchSeq = 0;
    private ScoreShopAdapter adapter;

    /**
     * orderBy is sent as-is: "0", "3" and "4" come from the popup, "2" from the comment tab, "5"
     * from the sales tab, and "" when a tab is toggled off. An empty ctgId means no category
     * filter and is left out of the request.
     */
    private String orderBy = "0", condition = "", ctgId = "";
    /**
     * Created in initSortChoosePop_Score. The comment and sales tab handlers call it without a
     * null check, so they depend on initView having run first.
     */
    private ChoiceAdapter choiceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scoreshop;
    }

    @Override
    protected void initData() {
        // The three requests are independent; each callback updates only its own views.
        searchProduct();
        getProductDivide();
        getBanners();
    }

    //添加banner数据源
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            // Type "2" opens product details with productType "0", unlike list items, which pass
            // "1". Type "3" opens banner details, and any other type does nothing on click.
            if ("2".equals(info.getType())){
                Intent intent = new Intent(context,ProductDetailsActivity.class);
                intent.putExtra("id",info.getId());
                intent.putExtra("productType","0");
                startActivity(intent);
            }else if("3".equals(info.getType())){
                Intent intent = new Intent(context, BannerDetailsActivity.class);
                intent.putExtra("id",info.getId());
                startActivity(intent);
            }
        }
        @Override
        public void displayImage(ADInfo info, ImageView imageView) {
            // A digits-only url loads nothing, a url containing "http" is loaded through Picasso,
            // and anything else falls back to the info's resource id.
            if (TextUtils.isDigitsOnly(info.getUrl())){
                return;
            }else if (info.getUrl().contains("http")){
                Picasso.with(context).load(info.getUrl()).into(imageView);
            }else {
                Picasso.with(context).load(info.getResourceId()).into(imageView);
            }
        }
    };

    /**
     * Sends no parameters. On failure it only dismisses loading and shows no message. A null or
     * empty result leaves the banner as it was.
     */
    private void getBanners(){
        Map<String, String> map = new HashMap<String, String>();
        HttpManager.getInstance().getBeanFromNet("InfoList.jspx", context, map, BannersResponse.class, new OnCallBack<BannersResponse>() {
            @Override
            public void onFailed(Exception e, int resultCode) {
                // The network callbacks in this class return early when context is null, so no
                // views are touched.
                if (context == null)
                    return;
                dismissLoading();
            }

            @Override
            public void onSuccess(BannersResponse response) {
                if (context == null)
                    return;
                dismissLoading();
                if (response.isSuccess()) {
                    List<BannerItemBean> list = response.getResult();
                    if (list != null && list.size()>0){
                        ArrayList<ADInfo> infoLists = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // Each banner becomes an ADInfo built from its typeId, picUrl, an
                            // empty string and its type. The click handler later reads the type to
                            // choose a screen.
                            infoLists.add(new ADInfo(list.get(i).getTypeId(),list.get(i).getPicUrl(),"",list.get(i).getType()));
                        }
                        banner.setImageResources(infoLists,mAdCycleViewListener);
                    }
                }
            }
        });
    }

    /**
     * Passed into the drawer adapter. It forwards a child click back to
     * divideAdapter.itemSelected, which keeps the selection flags that the confirm button later
     * reads.
     */
    private ProductDivide_SecondAdapter.ClickListener clickListener = new ProductDivide_SecondAdapter.ClickListener() {
        @Override
        public void onClick(ProductDivideItemBean.DivideChildBean bean) {
            divideAdapter.itemSelected(bean);
        }
    };
    /**
     * On success the drawer list gets a new adapter, so any earlier category selection is dropped.
     * Both failure and an unsuccessful response show a toast.
     */
    private void getProductDivide(){
        Map<String, String> map = new HashMap<String, String>();
        HttpManager.getInstance().getBeanFromNet_New("getCategory.jspx", context, map, ProductDivideResponse.class, new OnCallBack<ProductDivideResponse>() {
            @Override
            public void onFailed(Exception e, int resultCode) {
                if (context == null)
                    return;
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(ProductDivideResponse response) {
                if (context == null)
                    return;
                dismissLoading();
                if (response.isSuccess()) {
                    List<ProductDivideItemBean> list = response.getData();
                    recycler_divide.setAdapter(divideAdapter = new ProductDivideAdapter(context,list,clickListener));
                }else {
                    ToastShort(response.getMsg());
                }
            }
        });
    }

    /**
     * Builds the query from the shared fields. type is always "1", and ctgId is added only when
     * non-empty.
     */
    private void searchProduct(){
        Map<String, String> map = new HashMap<String, String>();
        map.put("queryString",condition);
        map.put("pageNo",pageNo+"");
        map.put("pageSize",pageSize+"");
        if (!TextUtils.isEmpty(ctgId)){
            map.put("ctgId",ctgId);
        }
        map.put("type","1");
        map.put("orderBy", orderBy);
        // Captured before the request so the callbacks can tell whether a newer search has started
        // since.
        final int seq = ++searchSeq;
        HttpManager.getInstance().getBeanFromNet_New("queryProduct.jspx", context, map, ProductSearchResponse.class, new OnCallBack<ProductSearchResponse>() {
            @Override
            public void onFailed(Exception e, int resultCode) {
                // A stale or detached callback returns before touching the refresh view. Otherwise
                // both the refresh and load-more indicators are stopped, because either gesture
                // may have started this request.
                if (context == null || seq != searchSeq)
                    return;
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                Toast("网络连接失败");
                rl_nonetwork.setVisibility(View.VISIBLE);
                rl_nodata.setVisibility(View.GONE);
                // Clearing the adapter hides the old products behind the no-network view.
                recyclerView.setAdapter(null);
            }

            @Override
            public void onSuccess(ProductSearchResponse response) {
                if (context == null || seq != searchSeq)
                    return;
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (response.isSuccess()) {
                    xRefreshView.setVisibility(View.VISIBLE);
                    // Worked example with pageSize 10: a total of 7 gives 1 page and disables
                    // load-more; 20 gives 2; 25 gives 25/10 + 1 = 3.
                    int temTotalCount = response.getTotalCount();
                    if (temTotalCount<pageSize) {
                        totalPage = 1;
                        xRefreshView.setPullLoadEnable(false);
                    }else if (temTotalCount % pageSize == 0) {
                        totalPage = temTotalCount / pageSize;
                    } else {
                        totalPage = temTotalCount / pageSize + 1;
                    }
                    // Load-more stays enabled only while the current page is not the last. A total
                    // of 0 yields totalPage 1 with pageNo 1, so load-more is turned off.
                    if (pageNo == totalPage) {
                        xRefreshView.setPullLoadEnable(false);
                    }else {
                        xRefreshView.setPullLoadEnable(true);
                    }
                    // Page one replaces the adapter, so a refresh or a filter change discards the
                    // old items. Later pages append to the existing adapter through addMore.
                    if (pageNo == 1) {
                        List<ProductBean> list = response.getData();
                        if (list == null || list.size() == 0) {
                            rl_nodata.setVisibility(View.VISIBLE);
                            rl_nonetwork.setVisibility(View.GONE);
                            recyclerView.setAdapter(null);
                        }else {
                            rl_nodata.setVisibility(View.GONE);
                            rl_nonetwork.setVisibility(View.GONE);
                            adapter = new ScoreShopAdapter(context,list, new ScoreShopAdapter.ClickListener() {
                                @Override
                                public void onClick(ProductBean bean) {
                                    Intent intent = new Intent(context,ProductDetailsActivity.class);
                                    intent.putExtra("id",bean.getId());
                                    intent.putExtra("productType","1");
                                    startActivity(intent);
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        }
                    } else {
                        adapter.addMore(response.getData());
                    }
                }else {
                    // On an unsuccessful response, a page number above 1 is stepped back so the
                    // next load-more asks for the same page again.
                    if (pageNo > 1) pageNo--;
                    Toast(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        // Two-column grid with 5dp spacing between items.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2, PubFunction.dip2px(ScoreShopActivity.this,5), false));//间隔
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        // Pull-down resets to page one, while load-more advances pageNo before searching. The
        // response handler then chooses between replacing and appending based on pageNo.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageNo = 1;
                searchProduct();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                pageNo ++;
                searchProduct();
            }
        });

        // 加载右侧抽屉，第三个参数为抽屉图标
        drawerLayout.setScrimColor(ContextCompat.getColor(context, R.color.half_transparent));
        // Both overrides only call super. The toggle is registered as the drawer listener.
        drawerbar = new ActionBarDrawerToggle(this, drawerLayout, R.mipmap.ic_launcher,
                R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.setDrawerListener(drawerbar);
        recycler_divide.setLayoutManager(new LinearLayoutManager(context));

        // Every edit restarts the search at page one with the new text. Fast typing sends several
        // requests, and the sequence check keeps only the last.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                condition = input;
                pageNo = 1;
                searchProduct();
            }
        });
        initSortChoosePop_Score();
    }

    //打开或关闭抽屉
    public void openRightLayout(View view) {
        // Toggles the drawer. The reset and confirm handlers call it to close the drawer they were
        // tapped in.
        if (drawerLayout.isDrawerOpen(main_right_drawer_layout)) {
            drawerLayout.closeDrawer(main_right_drawer_layout);
        } else {
            drawerLayout.openDrawer(main_right_drawer_layout);
        }
    }

    private void initSortChoosePop_Score() {
        // The popup and its view are built only once, even if this method runs again.
        if (pop_sort_score == null) {//价格排序
            view_sort_score = LayoutInflater.from(this).inflate(R.layout.view_scoreshop_sort_score, null);
            pop_sort_score = new PopupWindow(view_sort_score, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        ListView listView = view_sort_score.findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // A focusable, outside-touchable popup with a background drawable is dismissed by a touch
        // outside it.
        pop_sort_score.setFocusable(true);
        pop_sort_score.setOutsideTouchable(true);
        pop_sort_score.setBackgroundDrawable(new PaintDrawable());
        // The ids of these three options become orderBy values: "0" for no limit and "3"/"4" for
        // price descending and ascending.
        List<SortItemBean> list = new ArrayList<>();
        SortItemBean bean_quanbu = new SortItemBean();
        bean_quanbu.setName("不限");
        bean_quanbu.setId("0");
        list.add(bean_quanbu);
        SortItemBean bean_jiageDao = new SortItemBean();
        bean_jiageDao.setName("价格倒序");
        bean_jiageDao.setId("3");
        list.add(bean_jiageDao);
        SortItemBean bean_jiageSheng = new SortItemBean();
        bean_jiageSheng.setName("价格升序");
        bean_jiageSheng.setId("4");
        list.add(bean_jiageSheng);
        listView.setAdapter(choiceAdapter = new ChoiceAdapter(context, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an option sets orderBy and the tab label and marks the option in the
                // adapter. It then restarts the search at page one, closes the popup and leaves
                // only the score tab selected.
                SortItemBean bean = (SortItemBean) choiceAdapter.getItem(position);
                orderBy = bean.getId();
                tv_first_name.setText(bean.getName());
                choiceAdapter.changeSelected(bean);
                pageNo = 1;
                searchProduct();
                pop_sort_score.dismiss();
                rl_sortbycomment.setSelected(false);
                rl_sortbysell.setSelected(false);
                rl_sortbyscore.setSelected(true);
            }
        });
    }

    /**
     * ButterKnife routes clicks from all the listed views here.
     */
    @OnClick({R.id.back,R.id.rl_sortbycomment,R.id.rl_sortbysell,R.id.rl_sortbyscore,R.id.rl_divide,R.id.rl_reset,R.id.rl_confirm,R.id.tv_func_nonetwork})
    public void OnClick(View view){
        switch (view.getId()){
            // Clears drawer selections and the category filter, closes the drawer, and searches
            // again from page one.
            case R.id.rl_reset://重置 底部
                if (divideAdapter != null) {
                    divideAdapter.resetData();
                }
                openRightLayout(rl_divide);
                pageNo = 1;
                ctgId = "";
                searchProduct();
                break;
            case R.id.rl_confirm://确认 底部
                // Scans every group for a selected child. The inner loop stops at the first
                // selected child in a group, but the outer loop keeps going, so the last group
                // with a selection wins. For example, with child 5 selected in group A and child 9
                // in group B, ctgId becomes "9".
                List<ProductDivideItemBean> groupList = divideAdapter == null ? new ArrayList<ProductDivideItemBean>() : divideAdapter.getAllData();//取到分组
                String temChildId = "";
                for (int i = 0;i<groupList.size();i++){
                    List<ProductDivideItemBean.DivideChildBean> childList = groupList.get(i).getChilds();
                    for (int j = 0,length = childList.size();j < length;j ++){
                        if (childList.get(j).isSelected()){
                            temChildId = "" + childList.get(j).getId();
                            break;
                        }
                    }
                }
                // When nothing is selected, ctgId is set to empty, so the search runs without a
                // category.
                if (!TextUtils.isEmpty(temChildId)){
                    ctgId = temChildId;
                }else {
                    ctgId = "";
                }
                pageNo = 1;
                searchProduct();
                openRightLayout(rl_divide);
                break;
            case R.id.rl_divide:
                openRightLayout(rl_divide);
                break;
            case R.id.rl_sortbyscore:
                // Only shows the popup below the tab. The tab's selected state changes when an
                // option is picked.
                pop_sort_score.showAsDropDown(rl_sortbyscore);
                break;
            case R.id.rl_sortbycomment:
                //按评论排序
                orderBy = "";
                // A second tap deselects the tab and searches with an empty orderBy. A first tap
                // sets "2", resets the popup label and selection, and deselects the other two
                // tabs.
                if (rl_sortbycomment.isSelected()){//取消选中
                    rl_sortbycomment.setSelected(false);
                }else {//设置选中
                    orderBy = "2";
                    tv_first_name.setText("请选择");
                    choiceAdapter.clearSelectedData();
                    rl_sortbycomment.setSelected(true);
                    rl_sortbysell.setSelected(false);
                    rl_sortbyscore.setSelected(false);
                }
                pageNo = 1;
                searchProduct();
                break;
            case R.id.rl_sortbysell:
                //按销量
                orderBy = "";
                // Same toggle as the comment tab, but a first tap sets orderBy to "5".
                if (rl_sortbysell.isSelected()){//取消选中
                    rl_sortbysell.setSelected(false);
                }else {//设置选中
                    orderBy = "5";
                    tv_first_name.setText("请选择");
                    choiceAdapter.clearSelectedData();
                    rl_sortbysell.setSelected(true);
                    rl_sortbyscore.setSelected(false);
                    rl_sortbycomment.setSelected(false);
                }
                pageNo = 1;
                searchProduct();
                break;
            case R.id.tv_func_nonetwork://无网络时重新加载
                // Retries from page one with the current filters.
                pageNo = 1;
                searchProduct();
                break;
            case R.id.back://返回
                finish();
                break;
            default:
                break;
        }
    }
}
