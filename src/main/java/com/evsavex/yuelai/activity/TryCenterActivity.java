/*
 * Shows a trial-product screen: a banner that rotates images on top and a paged, two-column
 * product grid inside a pull-to-refresh container. initData starts both network requests. Refresh
 * resets pageNo to 1 and load-more increments it, and both then call searchProduct. The search
 * callback works out totalPage from the reported total count, turns load-more off on the last
 * page, and either builds a new adapter for page 1 or appends to it for later pages. Failures and
 * empty results switch between the no-network and no-data overlays, and the retry button starts
 * again from page 1.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.TryCenterAdapter;
import com.evsavex.yuelai.bean.BannerItemBean;
import com.evsavex.yuelai.bean.ProductBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BannersResponse;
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

public class TryCenterActivity extends BaseActivity {

    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.banner)
    ImageCycleView banner;
    @BindView(R.id.rl_nonetwork)
    RelativeLayout rl_nonetwork;   //网络不好
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;  //暂无数据

    /**
     * A new adapter is made on each successful first page, and later pages append to it. It must
     * therefore exist before pageNo goes above 1.
     */
    private TryCenterAdapter adapter;

    /**
     * pageNo is 1-based and is the page the next searchProduct call asks for. The listeners change
     * it before the request is sent, not after.
     */
    private int pageNo=1;
    private int pageSize=10;
    /**
     * Worked out from the server's total count after each successful response; it stays 0 until
     * the first response arrives.
     */
    private int totalPage=0;


    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("试用中心");
        // Load-more starts enabled; the search callback turns it off once it knows the last page
        // has loaded.
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);  //2列grid布局
        recyclerView.setLayoutManager(gridLayoutManager);  // 设置布局管理器
        recyclerView.addItemDecoration(new SpaceItemDecoration(2, PubFunction.dip2px(this, 5f), false));
        xRefreshView.setPinnedTime(400);  //设置刷新完成后的停留时间
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {  //向下滚动刷新
                // A refresh always starts again from the first page, so the callback replaces the
                // adapter instead of appending to it.
                pageNo = 1;
                searchProduct();
            }
            @Override
            public void onLoadMore(boolean isPullDown) {  //向上滚动加载
                // pageNo is raised before the request is sent. The callback steps it back only
                // when the server answers with an unsuccessful response.
                pageNo++;
                searchProduct();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trycenter;
    }

    @Override
    protected void initData() {
        searchProduct();
        getBanners();
    }

    //Banner图片展示
    private void getBanners() {
        // The request carries no parameters, so the banner list depends on the endpoint alone.
        Map map = new HashMap();
        HttpManager.getInstance().getBeanFromNet("InfoList.jspx", context, map, BannersResponse.class, new OnCallBack<BannersResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                // When context is null the callback returns at once and changes no views.
                if (context == null) {
                    return ;
                }
                dismissLoading();
            }
            @Override
            public void onSuccess(BannersResponse bannersResponse) {
                if (context == null) {
                    return ;
                }
                dismissLoading();
                // The banner images are replaced only when the response succeeds with a non-empty
                // list; otherwise the banner keeps what it showed before.
                if (bannersResponse.isSuccess()){
                    List<BannerItemBean> bannerlist=bannersResponse.getResult();
                    if (bannerlist != null && bannerlist.size() > 0) {  //设置 Banner图片展示
                        ArrayList<ADInfo> arrayList = new ArrayList<ADInfo>();
                        for (int i=0;i<bannerlist.size();i++){
                            arrayList.add(new ADInfo(bannerlist.get(i).getTypeId(), bannerlist.get(i).getPicUrl(), "", bannerlist.get(i).getType()));
                        }
                        banner.setImageResources(arrayList, mAdCycleViewListener);
                    }
                }
            }
        });
    }



    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {   //Banner的图片事件
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {   //点击事件
            // Type "2" opens the product detail screen with productType "0", and type "3" opens
            // the banner detail screen. Any other type does nothing.
            if ("2".equals(info.getType())){    //商品
                Intent intent = new Intent(context, ProductDetailsActivity.class); //进入商品详情界面
                intent.putExtra("id", info.getId());
                intent.putExtra("productType", "0");
                startActivity(intent);
            }else if ("3".equals(info.getType())){
                Intent intent = new Intent(context, BannerDetailsActivity.class);     //进入Banner详情界面
                intent.putExtra("id", info.getId());
                startActivity(intent);
            }
        }
        @Override
        public void displayImage(ADInfo info, ImageView imageView) {  //图片显示
            // A URL made only of digits loads nothing. A URL that contains "http" is loaded from
            // the network, and anything else is loaded from the resource id.
            if (TextUtils.isDigitsOnly(info.getUrl())){
                return;
            }
            if (info.getUrl().contains("http")){
                Picasso.with(context).load(info.getUrl()).into(imageView);
            }else {
                Picasso.with(context).load(info.getResourceId()).into(imageView);
            }
        }
    };


    //查询试用中心商品列表
    private void searchProduct() {
        Map map = new HashMap();
        // The fixed filters type "2" and orderBy "0" are sent with every page, and the paging
        // numbers are sent as strings.
        map.put("queryString", "");
        map.put("pageNo", pageNo+"");
        map.put("pageSize", pageSize+"");
        map.put("type", "2");
        map.put("orderBy", "0");
        HttpManager.getInstance().getBeanFromNet_New("queryProduct.jspx", context, map, ProductSearchResponse.class, new OnCallBack<ProductSearchResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return ;
                }
                // Both stop calls run whichever gesture started the request, so the refresh header
                // and the load-more footer are always reset.
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                Toast("网络连接失败");
                // A network failure on any page shows the no-network overlay and removes the
                // adapter, which clears items that were already loaded.
                rl_nonetwork.setVisibility(View.VISIBLE);
                rl_nodata.setVisibility(View.GONE);
                recyclerView.setAdapter(null);
            }
            @Override
            public void onSuccess(ProductSearchResponse response) {
                if (context == null) {
                    return ;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (response.isSuccess()){
                    xRefreshView.setVisibility(View.VISIBLE);
                    int Countdata=response.getTotalCount();  //总条数
                    // Worked example with pageSize 10: a total of 25 gives 25/10+1 = 3 pages, a
                    // total of 30 gives exactly 3, and a total of 7 gives 1 page with load-more
                    // turned off at once.
                    if (Countdata <pageSize){
                        totalPage=1;
                        xRefreshView.setPullLoadEnable(false);
                    }else {
                        if (Countdata%pageSize==0){
                            totalPage=Countdata/pageSize;
                        }else {
                            totalPage=Countdata/pageSize+1;
                        }
                    }
                    // Load-more stays enabled only while the current page is not the last. For
                    // example, with 3 pages it turns off once page 3 has loaded.
                    if (pageNo==totalPage){
                        xRefreshView.setPullLoadEnable(false);
                    }else {
                        xRefreshView.setPullLoadEnable(true);
                    }
                    // Page 1 builds a new adapter, so a refresh throws away the old items; later
                    // pages append through addMore.
                    if (pageNo == 1) {
                        List<ProductBean> data =response.getData();
                        if (data==null||data.size()==0){
                            rl_nodata.setVisibility(View.VISIBLE);
                            rl_nonetwork.setVisibility(View.GONE);
                            recyclerView.setAdapter(null);
                        }else {
                            rl_nodata.setVisibility(View.GONE);
                            rl_nonetwork.setVisibility(View.GONE);
                            adapter = new TryCenterAdapter(context,data, new TryCenterAdapter.ClickListener() {
                                @Override
                                public void onClick(ProductBean bean) {
                                    Intent intent = new Intent(context, ProductDetailsActivity.class); //进入商品详情界面
                                    intent.putExtra("id", bean.getId());
                                    // Taps on grid items open the product detail screen with
                                    // productType "2", while taps on a product banner pass "0".
                                    intent.putExtra("productType", "2");
                                    startActivity(intent);
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        }
                    } else {
                        // Appends to the adapter that the page 1 response created.
                        adapter.addMore(response.getData());
                    }
                }else {
                    // An unsuccessful response shows the no-data overlay but keeps the adapter. It
                    // also steps pageNo back, so the next load-more asks for the same page again.
                    rl_nodata.setVisibility(View.VISIBLE);
                    rl_nonetwork.setVisibility(View.GONE);
                    Toast(response.getMsg());
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            }
        });
    }

    /**
     * Retry restarts at page 1, just as a refresh does. The no-network overlay is hidden again
     * only once the server sends a response.
     */
    @OnClick({R.id.back, R.id.tv_func_nonetwork})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:   //返回
                finish();
                break;
            case R.id.tv_func_nonetwork:  //重新加载
                pageNo=1;
                searchProduct();
                break;
        }
    }

}
