/*
 * Product search screen that shows a stored search history as tags and paged search results in a
 * two-column grid. A search starts from the search button or from a tapped tag. searchProduct then
 * records the term in the history, which is stored as a JSON list in SystemParams, redraws the
 * tags and posts a paged query. Replies fill or extend the grid and switch the screen from the
 * history panel to the results. Pull-to-refresh reloads page 1, and load-more requests the next
 * page. A sequence counter drops replies to superseded requests. Back returns from the results to
 * the history before it closes the screen.
 */
package com.evsavex.yuelai.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.ProductsAdapter;
import com.evsavex.yuelai.bean.HistoryBean;
import com.evsavex.yuelai.bean.ProductBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ProductSearchResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.decoration.SpaceItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSearchActivity extends BaseActivity {


    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.editext)
    EditText editext;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.escBtn)
    TextView escBtn;
    @BindView(R.id.myFlow2)
    TagFlowLayout myFlow2;
    @BindView(R.id.hintTv)
    TextView hintTv;
    @BindView(R.id.deleteIcon)
    ImageView deleteIcon;
    @BindView(R.id.fgx)
    ImageView fgx;
    @BindView(R.id.ll_searchhistory)
    LinearLayout ll_searchhistory;

    /**
     * Read from the launching intent's "type" extra. It is sent with every query and passed to the
     * results adapter.
     */
    private String type;

    /**
     * The page to request, starting at 1. Load-more raises it before the request, and failed or
     * rejected replies lower it again so a retry asks for the same page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    /**
     * Raised once per request and captured by that request's callbacks. Only the reply whose
     * captured value still equals the current one is applied. For example, with requests 3 and 4
     * in flight, a late reply to 3 is ignored.
     */
    private int searchSeq = 0;
    private ProductsAdapter adapter;
    /**
     * Set from the trimmed edit text or from a tapped tag. While it is empty, refresh, load-more
     * and searchProduct all refuse to send a request.
     */
    private String search_condition;
    /**
     * True once a successful reply has shown the results panel. Back then restores the history
     * panel instead of finishing.
     */
    private boolean issearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_productsearch;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        xRefreshView.setPullLoadEnable(true);
        recycle.setHasFixedSize(true);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setSilenceLoadMore(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Both spinners are stopped so the pull gesture does not stay stuck when no
                // request is sent.
                if (TextUtils.isEmpty(search_condition)) {
                    xRefreshView.stopRefresh();
                    xRefreshView.stopLoadMore();
                    Toast("请输入搜索条件");
                }else {
                    pageNo = 1;
                    searchProduct();
                }


            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                if (TextUtils.isEmpty(search_condition)) {
                    xRefreshView.stopRefresh();
                    xRefreshView.stopLoadMore();
                    Toast("请输入搜索条件");
                }else {
                    // Raised before the request. onFailed and an unsuccessful reply undo this
                    // step.
                    pageNo++;
                    searchProduct();
                }

            }
        });
        recycle.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns with 5dp of spacing, converted to pixels for this device.
        recycle.addItemDecoration(new SpaceItemDecoration(2, PubFunction.dip2px(context, 5), false));
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        // Shows the stored history as soon as the screen opens, before any search.
        setDataToFlow();
    }

    private void searchProduct() {
        Map<String, String> param = new HashMap<>();
        if (TextUtils.isEmpty(search_condition)) {
            xRefreshView.stopRefresh();
            xRefreshView.stopLoadMore();
            Toast("请输入搜索条件");
            return;
        }
        // The term is saved and the tags redrawn before the request is sent, so the term stays in
        // the history even if the request fails.
        addHistory(search_condition);
        setDataToFlow();
        param.put("queryString", search_condition);
        param.put("pageNo", "" + pageNo);
        param.put("pageSize", "" + pageSize);
        param.put("type", type);
        param.put("orderBy", "0");
        // Captures this request's number for the stale-reply checks in both callbacks.
        final int seq = ++searchSeq;
        HttpManager.getInstance().getBeanFromNet_New("queryProduct.jspx", this, param, ProductSearchResponse.class, new OnCallBack<ProductSearchResponse>() {
            @Override
            public void onFailed(Exception e, int msgid) {
                // When context is null, nothing is touched, so no view is updated after that
                // point. A reply to an older search is dropped the same way.
                if (context == null || seq != searchSeq) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Only these error codes show a message. Any other code just stops the spinners.
                if (msgid == ErrorCode.IOEXCEPTION || msgid == ErrorCode.JSONERROR) {
                    Toast("数据错误");

                } else if (msgid == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(final ProductSearchResponse response) {
                if (context == null || seq != searchSeq) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (response.isSuccess()) {
                    issearch=true;
                    ll_searchhistory.setVisibility(View.GONE);
                    xRefreshView.setVisibility(View.VISIBLE);
                    // Rounds the page count up. For example, with pageSize 10, a total of 25 gives
                    // 25 / 10 + 1 = 3 pages, 20 gives exactly 2, and 7 or 0 gives 1 page with
                    // load-more turned off.
                    int total = response.getTotalCount();
                    if (total < pageSize) {
                        totalPage = 1;
                        xRefreshView.setPullLoadEnable(false);
                    } else if (total % pageSize == 0) {
                        totalPage = total / pageSize;
                    } else {
                        totalPage = total / pageSize + 1;
                    }
                    // Load-more is enabled again only while pages remain. Reaching the last page
                    // turns it off.
                    if (pageNo == totalPage) {
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        xRefreshView.setPullLoadEnable(true);
                    }
                    // Page 1 replaces the grid with a new adapter. Later pages append to the
                    // adapter created for page 1.
                    if (pageNo == 1) {
                        List<ProductBean> branchDtos = response.getData();
                        // An empty first page clears the grid and returns without creating an
                        // adapter.
                        if (branchDtos == null || branchDtos.size() == 0) {
                            recycle.setAdapter(null);
                            return;
                        }
                        // Tapping a product opens the details screen with its id and a productType
                        // of "0".
                        adapter = new ProductsAdapter(context, branchDtos, type, new ProductsAdapter.ClickListener() {
                            @Override
                            public void onClick(ProductBean productBean) {
                                Intent intent = new Intent(context, ProductDetailsActivity.class);
                                intent.putExtra("id", productBean.getId());
                                intent.putExtra("productType", "0");
                                startActivity(intent);
                            }
                        });
                        recycle.setAdapter(adapter);
                    } else {
                        adapter.addMore(response.getData());
                    }
                } else {
                    // The server answered but reported failure. The page is rolled back as in
                    // onFailed, and the server's message is shown.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    Toast(response.getMsg());
                }
            }
        });
    }

    /**
     * Moves name to the front of the stored history, or inserts it there if it is new, then keeps
     * at most 10 entries. For example, searching "b" with [a, b, c] stored gives [b, a, c]. An
     * unreadable-empty or missing store starts a new one-entry list.
     */
    private void addHistory(String name) {
        String searchHistory = SystemParams.getInstance().getString(ConstantKey.SEARCH_HISTORY_HOME);
        if (!TextUtils.isEmpty(searchHistory)) {
            Type type = new TypeToken<List<HistoryBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<HistoryBean> guijiBeanList = gson.fromJson(searchHistory, type);
            if (guijiBeanList != null && guijiBeanList.size() > 0) {
                boolean sameName = false;
                for (int i = 0; i < guijiBeanList.size(); i++) {
                    if (guijiBeanList.get(i).getName().equals(name)) {
                        // The entry is re-created with only its name, so any other data the old
                        // entry held is not carried over.
                        HistoryBean bean = new HistoryBean();
                        bean.setName(guijiBeanList.get(i).getName());
                        guijiBeanList.remove(i);
                        guijiBeanList.add(0, bean);
                        sameName = true;
                    }
                }
                if (!sameName) {
                    HistoryBean bean = new HistoryBean();
                    bean.setName(name);
                    guijiBeanList.add(0, bean);
                }
                // keep at most 10 entries
                if (guijiBeanList.size() > 10) {
                    for (int i = guijiBeanList.size() - 1; i >= 10; i--) {
                        guijiBeanList.remove(i);
                    }
                }
                String json = new Gson().toJson(guijiBeanList);
                SystemParams.getInstance().setString(ConstantKey.SEARCH_HISTORY_HOME, json);
            } else {
                // The stored JSON parsed to null or to an empty list, so the history is rebuilt
                // with just this term.
                List<HistoryBean> guijiBeanLists = new ArrayList<>();
                HistoryBean bean = new HistoryBean();
                bean.setName(name);
                guijiBeanLists.add(bean);
                String json = new Gson().toJson(guijiBeanLists);
                SystemParams.getInstance().setString(ConstantKey.SEARCH_HISTORY_HOME, json);
            }
        } else {
            List<HistoryBean> guijiBeanLists = new ArrayList<>();
            HistoryBean bean = new HistoryBean();
            bean.setName(name);
            guijiBeanLists.add(bean);
            String json = new Gson().toJson(guijiBeanLists);
            SystemParams.getInstance().setString(ConstantKey.SEARCH_HISTORY_HOME, json);

            // The tags are set here only in this branch, and searchProduct calls setDataToFlow
            // right afterwards, which redraws them again from storage.
            myFlow2.setAdapter(new TagAdapter<HistoryBean>(guijiBeanLists) {

                @Override
                public View getView(FlowLayout parent, int position, HistoryBean historyBean) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.search_page_flowlayout_tv,
                            myFlow2, false);
                    tv.setText(historyBean.getName());
                    return tv;
                }
            });
        }
    }

    /**
     * Rebuilds the tag list from the stored JSON on every call and re-attaches the tag click
     * listener. A missing or empty stored value shows no tags.
     */
    private void setDataToFlow() {
        String searchHistory = SystemParams.getInstance().getString(ConstantKey.SEARCH_HISTORY_HOME);
        List<HistoryBean> guijiBeanLists;
        if (!TextUtils.isEmpty(searchHistory)) {
            Type type = new TypeToken<List<HistoryBean>>() {
            }.getType();
            Gson gson = new Gson();
            guijiBeanLists = gson.fromJson(searchHistory, type);
            myFlow2.setAdapter(new TagAdapter<HistoryBean>(guijiBeanLists) {

                @Override
                public View getView(FlowLayout parent, int position, HistoryBean historyBean) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.search_page_flowlayout_tv,
                            myFlow2, false);
                    tv.setText(historyBean.getName());
                    return tv;
                }
            });

        } else {
            guijiBeanLists = new ArrayList<>();
            myFlow2.setAdapter(new TagAdapter<HistoryBean>(guijiBeanLists) {

                @Override
                public View getView(FlowLayout parent, int position, HistoryBean historyBean) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.search_page_flowlayout_tv,
                            myFlow2, false);
                    tv.setText(historyBean.getName());
                    return tv;
                }
            });
        }
        myFlow2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the item from the adapter currently set, so the position matches the tags
                // on screen even after a redraw.
                TagAdapter adapter = myFlow2.getAdapter();
                // A tapped tag becomes the search term, is copied into the edit text and starts a
                // fresh search from page 1. That search also moves the tag to the front of the
                // history.
                search_condition = ((HistoryBean) adapter.getItem(position)).getName();
                editext.setText(search_condition);
                pageNo = 1;
                searchProduct();
                return false;
            }
        });
    }

    /**
     * Same behaviour as the back button in OnClick: the first back press leaves the results, and
     * the next one closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (issearch) {
            ll_searchhistory.setVisibility(View.VISIBLE);
            xRefreshView.setVisibility(View.GONE);
            issearch=false;
        }else {
            finish();
        }

    }

    @OnClick({ R.id.escBtn, R.id.back, R.id.deleteIcon})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.escBtn:
                // Hides the keyboard before the search so the results are not covered.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Trimming makes input of only spaces count as empty, so searchProduct rejects it
                // with a prompt.
                search_condition = editext.getText().toString().trim();
                pageNo = 1;
                searchProduct();
                break;
            case R.id.back:
                if (issearch) {
                    ll_searchhistory.setVisibility(View.VISIBLE);
                    xRefreshView.setVisibility(View.GONE);
                    issearch=false;
                }else {
                    finish();
                }
                break;
            case R.id.deleteIcon:
                // Clears the stored history, and the redraw that follows then shows an empty tag
                // list.
                SystemParams.getInstance().setString(ConstantKey.SEARCH_HISTORY_HOME, null);
                setDataToFlow();
                break;
        }
    }
}
