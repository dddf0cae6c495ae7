/*
 * Shows the logged-in member's shopping cart in a pull-to-refresh list and drives edits, deletion
 * and checkout through server calls. getShopCartData loads the cart for the stored user id,
 * replaces the adapter and resets the total and both select-all toggles. It runs from initData,
 * from a pull-down refresh, from an EventBus ToShoppingcartFragmentBean, and again after a
 * successful checkout. The isedit flag switches the bottom bar between the checkout row and the
 * delete row, and OnClick reads the adapter's selection to build comma-joined item ids for delete
 * or pay. Each network callback returns early when context is null and otherwise dismisses the
 * loading indicator before touching views.
 */
package com.evsavex.yuelai.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.OrderToPayActivity;
import com.evsavex.yuelai.activity.ProductDetailsActivity;
import com.evsavex.yuelai.adapter.ShopCart_SecondAdapter;
import com.evsavex.yuelai.bean.ShopCartItemBean;
import com.evsavex.yuelai.bean.ShopCartProductCollectBean;
import com.evsavex.yuelai.eventbusbean.ToShoppingcartFragmentBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ShoppingCartListResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ToPayTheProductResponse;
import com.evsavex.yuelai.interactiveinterface.ShopCartOperateInterface;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.view.itemremove.ItemRemoveRecyclerView;
import com.evsavex.yuelai.view.itemremove.OnItemClickListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车页面
 */

public class ShoppingcartFragment extends BaseFragment {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    ItemRemoveRecyclerView recyclerView;
    @BindView(R.id.cart_num)
    TextView cart_num;
    @BindView(R.id.tv_totalmoney)
    TextView tv_totalmoney;
    @BindView(R.id.rl_account)
    RelativeLayout rl_account;
    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.rl_selectall_buy)
    RelativeLayout rl_selectall_buy;
    @BindView(R.id.rl_selectall_delete)
    RelativeLayout rl_selectall_delete;

    /**
     * Rebuilt on every successful load, so it is null until the first one, and OnClick ignores
     * every click while it is null.
     */
    private ShopCart_SecondAdapter cartAdapter;
    private BigDecimal totalmoney = new BigDecimal(0);

    /**
     * Toggled by the rl_edit click and cleared after a multi-item delete; while true the delete
     * row is visible and the checkout row is hidden.
     */
    boolean isedit;//true表示在编辑状态，false表示不在编辑状态

    private int pageNo = 1;
    private int pageSize = 10;
    private int    totalPage = 0;

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_shopcart, null);
    }

    @Override
    public void initUI() {
        // The check keeps a repeated initUI from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        xRefreshView.setPullLoadEnable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        // 设置静默加载时提前加载的item个数
        xRefreshView.setPreLoadCount(4);

        // Pull-down refresh reloads the cart only for a non-negative user id; a negative id just
        // ends the refresh and load-more animations so the header stops spinning. An id of 0
        // passes here, while initData loads only for ids above 0.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0) {
                    xRefreshView.stopLoadMore();
                    xRefreshView.stopRefresh();
                } else {
                    getShopCartData();
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                pageNo++;

            }
        });

        // Positions index the adapter's items. An item click opens that product's details with its
        // product id as a string and productType "0", and the swipe delete button removes that
        // single cart item through the "slide" path.
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("id", cartAdapter.getItem(position).getProductId() + "");
                intent.putExtra("productType", "0");
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(int position) {
                deleteProduct(cartAdapter.getItem(position).getId(), "slide");
            }
        });

    }

    @Override
    public void initData() {
        // Only a positive stored user id triggers the first load; otherwise the list stays empty
        // and cartAdapter stays null.
        if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) > 0) {
            getShopCartData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initUI, so the bus stops delivering refresh events to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any ToShoppingcartFragmentBean posted on the default bus reloads the cart; the event's
     * contents are not read.
     */
    @Subscribe
    public void refreshData(ToShoppingcartFragmentBean bean) {
        pageNo = 1;
        getShopCartData();
    }

    /**
     * Requests shoppingCart.jspx with only memberId; on success data1 becomes the adapter's item
     * list and the screen is reset to nothing selected.
     */
    private void getShopCartData() {
        Map<String, String> map = new HashMap();
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        HttpManager.getInstance().getBeanFromNet_New("shoppingCart.jspx", getActivity(), map, ShoppingCartListResponse.class, new OnCallBack<ShoppingCartListResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Callbacks can arrive after the fragment has lost its context, so views are left
                // alone in that case.
                if (context == null) {
                    return;
                }
                dismissLoading();
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // Only these three error codes show a toast; any other code just stops the loading
                // and refresh indicators.
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(ShoppingCartListResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();

                if (response.isSuccess()) {

                    List<ShopCartProductCollectBean> list = new ArrayList();

                    ShopCartProductCollectBean productCollectBean = new ShopCartProductCollectBean();

                    List<ShopCartItemBean> data1 = response.getData1();
                    productCollectBean.setType("normal");
                    productCollectBean.setList(data1);
                    list.add(productCollectBean);

                    // A new adapter replaces the old one on each load, discarding any selection
                    // the user had made.
                    cartAdapter = new ShopCart_SecondAdapter(context, data1, new ShopCartOperateInterface() {
                        @Override
                        public void productNumOperation(ShopCartItemBean bean) {
                            changeProductNum(bean.getId(), bean.getCount());
                        }

                        @Override
                        public void onItemSelected(ShopCartItemBean bean, String type) {

                            // Recomputes the selected total from scratch over every item rather
                            // than adjusting by the changed one. Example: selected items with
                            // count "2" at price 9.90 and count "1" at 5.00 give 19.80 + 5.00 =
                            // 24.80, shown as ¥ 24.80.
                            List<ShopCartItemBean> allData = cartAdapter.getAllData();

                            BigDecimal totalmoneychoose = new BigDecimal(0);

                            for (int i = 0; i < allData.size(); i++) {
                                if (allData.get(i).isSelected()) {
                                    // getCount is a String here, so new BigDecimal parses it and a
                                    // non-numeric count throws NumberFormatException; the product
                                    // keeps the price's scale, as in 2 × 9.90 = 19.80.
                                    BigDecimal currentproductmoney = new BigDecimal(allData.get(i).getCount()).multiply(allData.get(i).getPrice());
                                    totalmoneychoose = totalmoneychoose.add(currentproductmoney);
                                }
                            }
                            tv_totalmoney.setText("¥ "+totalmoneychoose);
                        }
                    });

                    recyclerView.setAdapter(cartAdapter);

                    int num = response.getData1().size() ;
                    // The total starts at ¥ 0 because the fresh adapter has nothing selected; the
                    // count label shows the number of cart lines, not the sum of their quantities.
                    tv_totalmoney.setText("¥ 0");
                    cart_num.setText("购物车（" + num + "）");

                    rl_selectall_buy.setSelected(false);
                    rl_selectall_delete.setSelected(false);

                }

            }
        });
    }

    /**
     * Sends the new quantity for one cart line to ajaxUpdateCartItem.jspx; the success branch
     * leaves the screen unchanged.
     */
    private void changeProductNum(String cartItemId, String count) {
        Map<String, String> map = new HashMap();
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        map.put("cartItemId", cartItemId);
        map.put("count", count);
        HttpManager.getInstance().getBeanFromNet_New("ajaxUpdateCartItem.jspx", getActivity(), map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()) {

                }

            }
        });
    }

    /**
     * id is either one cart item id (type "slide") or a comma-joined list from the delete button
     * (type "select"); the local list changes only after the server reports success.
     */
    private void deleteProduct(String id, final String type) {
        Map<String, String> map = new HashMap();
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        map.put("cartItemId", id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet_New("deletCartItem.jspx", getActivity(), map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()) {

                    // Swipe delete removes just that item locally, then recounts the lines and
                    // re-sums the remaining selected items the same way onItemSelected does, so
                    // the rest of the selection survives.
                    if ("slide".equals(type)) {
                        cartAdapter.deleteItem(id);

                        List<ShopCartItemBean> allData = cartAdapter.getAllData();
                        cart_num.setText("购物车（" + allData.size() + "）");

                        BigDecimal totalmoneychoose = new BigDecimal(0);

                        for (int i = 0; i < allData.size(); i++) {
                            if (allData.get(i).isSelected()) {
                                BigDecimal currentproductmoney = new BigDecimal(allData.get(i).getCount()).multiply(allData.get(i).getPrice());
                                totalmoneychoose = totalmoneychoose.add(currentproductmoney);
                            }
                        }

                        tv_totalmoney.setText("¥ "+totalmoneychoose);

                    } else {
                        // Any other type is the multi-select delete: the adapter drops items
                        // through the no-argument deleteItem, the total resets to ¥ 0 and the
                        // screen leaves edit mode, mirroring the rl_edit toggle.
                        cartAdapter.deleteItem();
                        tv_totalmoney.setText("¥ 0");
                        int num = cartAdapter.getAllData().size();
                        cart_num.setText("购物车（" + num + "）");

                        isedit = false;
                        edit.setText("编辑");
                        rl_delete.setVisibility(View.GONE);
                        rl_account.setVisibility(View.VISIBLE);
                        rl_selectall_delete.setSelected(false);
                    }
                }
            }
        });
    }

    /**
     * cartCheckbox is the comma-joined list of selected ids from tv_submit, and type is fixed at
     * "0".
     */
    private void toPayTheProduct(String cartCheckbox) {
        Map<String, String> map = new HashMap();
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        map.put("cartCheckbox", cartCheckbox);
        map.put("type", "0");
        showLoading();
        HttpManager.getInstance().getBeanFromNet_New("cartpay.jspx", getActivity(), map, ToPayTheProductResponse.class, new OnCallBack<ToPayTheProductResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(ToPayTheProductResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()) {
                    // The order page receives the server's prices and product list rather than the
                    // local total; the list is cast to Serializable so it fits into the Intent.
                    Intent intent = new Intent(context, OrderToPayActivity.class);
                    intent.putExtra("totalProductPrice", response.getTotalProductPrice());
                    intent.putExtra("postPrice", response.getPostPrice());
                    intent.putExtra("list", (Serializable) response.getProductlist());
                    intent.putExtra("buyType", "shopcart");
                    intent.putExtra("productType", "0");
                    startActivity(intent);

                    // Reloading afterwards gives a fresh adapter with nothing selected.
                    getShopCartData();
                } else {
                    Toast("订单生成失败");
                }

            }
        });
    }

    @OnClick({R.id.rl_edit, R.id.tv_delete, R.id.tv_submit, R.id.rl_selectall_buy, R.id.rl_selectall_delete})
    public void OnClick(View view) {
        // Before the first successful load there is no adapter, so every button does nothing.
        if (cartAdapter == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_edit:
                // Entering or leaving edit mode always clears both select-all toggles and every
                // item's selection, so a selection made for checkout never carries into delete
                // mode or back.
                rl_selectall_buy.setSelected(false);
                rl_selectall_delete.setSelected(false);
                cartAdapter.unselectAll();
                tv_totalmoney.setText("¥ 0");
                if (isedit) {
                    isedit = false;
                    edit.setText("编辑");
                    rl_delete.setVisibility(View.GONE);
                    rl_account.setVisibility(View.VISIBLE);
                } else {
                    isedit = true;
                    edit.setText("完成");
                    rl_delete.setVisibility(View.VISIBLE);
                    rl_account.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_selectall_buy:
                // The toggle state lives in the view's selected flag; unselecting also resets the
                // total text, while selecting all changes only the adapter and the toggle here.
                if (rl_selectall_buy.isSelected()) {
                    rl_selectall_buy.setSelected(false);
                    cartAdapter.unselectAll();
                    tv_totalmoney.setText("¥ 0");
                } else {
                    rl_selectall_buy.setSelected(true);
                    cartAdapter.selectAll();
                }
                break;
            case R.id.rl_selectall_delete:
                if (rl_selectall_delete.isSelected()) {
                    rl_selectall_delete.setSelected(false);
                    cartAdapter.unselectAll();
                } else {
                    rl_selectall_delete.setSelected(true);
                    cartAdapter.selectAll();
                }
                break;
            case R.id.tv_delete:

                List<ShopCartItemBean> alldata = cartAdapter.getAllData();
                StringBuilder deletesb = new StringBuilder();

                // Builds the ids with a trailing comma that is stripped below: selected ids 3 and
                // 7 give "3,7," and then "3,7".
                for (int i = 0; i < alldata.size(); i++) {
                    if (alldata.get(i).isSelected()) {
                        deletesb.append(alldata.get(i).getId()).append(",");
                    }
                }

                // An empty builder means nothing is selected, so no request is sent.
                if (deletesb.length() == 0) {
                    Toast("请选择要删除的商品");
                    return;
                }

                deleteProduct(deletesb.substring(0, deletesb.length() - 1), "select");

                break;
            case R.id.tv_submit:

                List<ShopCartItemBean> alldataofsubmit = cartAdapter.getAllData();
                StringBuilder submitsb = new StringBuilder();

                // Same id-joining as the delete branch; with nothing selected a toast is shown
                // instead of requesting checkout.
                for (int i = 0; i < alldataofsubmit.size(); i++) {
                    if (alldataofsubmit.get(i).isSelected()) {
                        submitsb.append(alldataofsubmit.get(i).getId()).append(",");
                    }
                }

                if (submitsb.length() == 0) {
                    Toast("请选择要结算的商品");
                    return;
                }

                toPayTheProduct(submitsb.substring(0, submitsb.length() - 1));

                break;
        }
    }

}
