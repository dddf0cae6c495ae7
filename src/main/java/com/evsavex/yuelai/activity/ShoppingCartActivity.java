/*
 * Shows the signed-in member's shopping cart and lets the user select rows, change quantities,
 * delete rows and go to checkout. initView configures the refresh view and the list, then initData
 * fetches the cart. Each successful fetch builds a new adapter, and that adapter's callback
 * recomputes the total of the selected rows. A toolbar toggle switches between buy mode, which
 * shows the total and checkout bar, and edit mode, which shows the delete bar. Checkout and bulk
 * delete both join the selected row ids with commas before sending them. Every request carries
 * memberId, and every network callback does nothing when context is null.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.ShopCart_SecondAdapter;
import com.evsavex.yuelai.bean.ShopCartItemBean;
import com.evsavex.yuelai.bean.ShopCartProductCollectBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ShoppingCartListResponse;
import com.evsavex.yuelai.httpmanager.httpbean.ToPayTheProductResponse;
import com.evsavex.yuelai.interactiveinterface.ShopCartOperateInterface;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.itemremove.ItemRemoveRecyclerView;
import com.evsavex.yuelai.view.itemremove.OnItemClickListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:购物车
 */

public class ShoppingCartActivity extends BaseActivity {
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    ItemRemoveRecyclerView recyclerView;//设置recyclerView左滑删除

    @BindView(R.id.cart_num)
    TextView cart_num;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.rl_selectall_buy)
    RelativeLayout rl_selectall_buy;//全选按钮

    @BindView(R.id.rl_selectall_delete)
    RelativeLayout rl_selectall_delete;//全选按钮

    @BindView(R.id.tv_totalmoney)
    TextView tv_totalmoney;//总金额

    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;

    @BindView(R.id.rl_account)
    RelativeLayout rl_account;

    /**
     * True while the delete bar is shown. The rl_edit click flips it, and a successful bulk delete
     * sets it back to false.
     */
    boolean isedit = false;//是否是编辑状态
    /**
     * Stays null until the first successful cart fetch and is replaced on every later one. OnClick
     * ignores all buttons except back while it is null.
     */
    private ShopCart_SecondAdapter cartAdapter;
    private BigDecimal totalmoney = new BigDecimal(0);//所有商品总金额

    private int pageNo = 1;// 当前的页码
    private int pageSize = 10;// 当前页面加载的数量
    private int totalPage = 0;// 总页数


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoppingcart;
    }

    @Override
    protected void initView() {
        //使用沉浸状态栏
        StatusBarUtils.with(this).init();


        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        // This later call overrides the true set above, leaving pull-to-load off so only pull-down
        // refresh reloads the cart.
        xRefreshView.setPullLoadEnable(false);


        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);


        //设置刷新完成以后,headerview固定的时间
        xRefreshView.setPinnedTime(400);

        //是否禁止左右滑动,true为禁止,false不禁止
        xRefreshView.setMoveForHorizontal(true);

// 设置静默加载时提前加载的item个数
        xRefreshView.setPreLoadCount(4);
        // A refresh stops both header and footer animations at once and then refetches the entire
        // cart. The fetch callbacks stop them again when the response arrives.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {

                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                getShopCartData();


            }

            @Override
            public void onLoadMore(boolean isSilence) {
                pageNo++;


            }

        });

        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转到商品详情
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // Both extras are sent as strings: the row's product id and a fixed product type
                // of "0". The position indexes the adapter's own item list.
                intent.putExtra("id", cartAdapter.getItem(position).getProductId() + "");
                intent.putExtra("productType", 0 + "");
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(int position) {
                // Swipe deletion sends one cart item id tagged "slide", so on success only that
                // row is removed and the total is recomputed.
                deleteProduct(cartAdapter.getItem(position).getId(), "slide");
            }
        });
    }

    @Override
    protected void initData() {
        //请求获取购物车列表数据
        getShopCartData();
    }


    /**
     * 请求获取购物车列表数据
     **/
    private void getShopCartData() {
        Map<String, String> mapData = new HashMap<>();
        // The user id is read as an int and turned into a string by concatenation. The request
        // carries no page parameters, so the whole cart comes back in one response.
        mapData.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        HttpManager.getInstance().getBeanFromNet_New("shoppingCart.jspx", context, mapData, ShoppingCartListResponse.class,
                new OnCallBack<ShoppingCartListResponse>() {
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();

                        // Any error code other than these three produces no message, although the
                        // loading dialog and the refresh animations are still stopped.
                        if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (errorCode == ErrorCode.SERVICEERROR) {
                            Toast("网络连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(ShoppingCartListResponse shoppingCartListResponse) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();

                        // When isSuccess is false, the old adapter, count label and total stay as
                        // they were.
                        if (shoppingCartListResponse.isSuccess()) {

                            List<ShopCartProductCollectBean> listAll = new ArrayList<>();//集合的集合

                            //普通显示
                            ShopCartProductCollectBean shopCartProductCollectBean = new ShopCartProductCollectBean();
                            List<ShopCartItemBean> data1 = shoppingCartListResponse.getData1();
                            shopCartProductCollectBean.setType("normal");
                            shopCartProductCollectBean.setList(data1);
                            listAll.add(shopCartProductCollectBean);

                            // A new adapter over data1 is built on every successful fetch, so
                            // earlier selections are discarded. For that reason the total and both
                            // select-all buttons are reset below.
                            cartAdapter = new ShopCart_SecondAdapter(context, data1, new ShopCartOperateInterface() {
                                @Override
                                public void productNumOperation(ShopCartItemBean bean) {
                                    // Each quantity change is sent to the server immediately with
                                    // the row's id and its current count.
                                    changeProductNum(bean.getId(), bean.getCount());
                                }

                                @Override
                                public void onItemSelected(ShopCartItemBean bean, String value) {
                                    // Sums count times price over every selected row, using the
                                    // count string parsed as a BigDecimal. For example, selected
                                    // rows with count "2" at 9.90 and count "1" at 5.00 give 19.80
                                    // + 5.00 = 24.80, shown as "¥ 24.80".
                                    List<ShopCartItemBean> listItem = cartAdapter.getAllData();
                                    BigDecimal price = new BigDecimal(0);
                                    for (int i=0; i<listItem.size(); i++){
                                        if (listItem.get(i).isSelected()){
                                            price = price.add((new BigDecimal(listItem.get(i).getCount()).multiply(listItem.get(i).getPrice())));
                                        }
                                    }
                                    tv_totalmoney.setText("¥ " + price);
                                }
                            });
                            recyclerView.setAdapter(cartAdapter);

                            //初始化数据
                            int initCunt = shoppingCartListResponse.getData1().size() + 0;
                            //设置总金额
                            tv_totalmoney.setText("¥ " + 0);
                            // The count label shows the number of rows in data1, for example
                            // "购物车（3）" for three rows.
                            cart_num.setText("购物车（" + initCunt + "）");
                            rl_selectall_buy.setSelected(false);
                            rl_selectall_delete.setSelected(false);

                        }
                    }
                });
    }


    /**改变商品数量**/
    private void changeProductNum(String cartItemId, String count) {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        // The cart item id and the new count are passed through as the strings received from the
        // adapter bean.
        mapData.put("cartItemId", cartItemId);
        mapData.put("count", count);
        HttpManager.getInstance().getBeanFromNet_New("ajaxUpdateCartItem.jspx", context, mapData, BaseResponse.class,
                new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (errorCode == ErrorCode.SERVICEERROR) {
                            Toast("网络连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        baseResponse.isSuccess();
                    }
                });
    }


    /**删除购物车中的商品**/
    private void deleteProduct(String cartItemId, final String type){
        Map<String, String> mapData = new HashMap<>();
        mapData.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        mapData.put("cartItemId", cartItemId);
        // The loading dialog opened here is closed in both the failure and the success callback.
        showLoading();


        HttpManager.getInstance().getBeanFromNet_New("deletCartItem.jspx", context, mapData, BaseResponse.class,
                new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (errorCode == ErrorCode.SERVICEERROR) {
                            Toast("网络连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        if (baseResponse.isSuccess()){
                            //成功
                            if (("slide").equals(type)){
                                //滑动删除
                                cartAdapter.deleteItem(cartItemId);

                                //更新购物车的商品个数
                                List<ShopCartItemBean> countList = cartAdapter.getAllData();
                                cart_num.setText("购物车（" + countList.size() + "）");

                                //重新计算已选商品的总金额
                                BigDecimal price = new BigDecimal(0);
                                for (int i=0; i<countList.size(); i++){
                                    if (countList.get(i).isSelected()){
                                        price = price.add((new BigDecimal(countList.get(i).getCount()).multiply(countList.get(i).getPrice())));
                                    }
                                }
                                tv_totalmoney.setText("¥ " + price);

                            }else {
                                //勾选中删除
                                cartAdapter.deleteItem();

                                //让所有的商品的价格都为0
                                tv_totalmoney.setText("¥ " + 0);
                                //更新购物车的商品个数
                                List<ShopCartItemBean> listAll = cartAdapter.getAllData();
                                int deletNum = listAll.size();
                                cart_num.setText("购物车（" + deletNum + "）");
                                //还原初始状态
                                isedit = false;
                                edit.setText("编辑");
                                rl_delete.setVisibility(View.GONE);//底部删除按钮框
                                rl_account.setVisibility(View.VISIBLE);//底部结算按钮框
                                rl_selectall_delete.setSelected(false);
                            }
                        }
                    }
                });
    }

    /**请求获取到的购物车列表数据后再跳转到确认支付界面**/
    private void toPayTheProduct(String cartCheckbox) {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        // cartCheckbox holds the selected ids as one comma-separated string, for example "12,15",
        // with type sent as "0".
        mapData.put("cartCheckbox", cartCheckbox);
        mapData.put("type", "0");

        showLoading();

        HttpManager.getInstance().getBeanFromNet_New("cartpay.jspx", context, mapData, ToPayTheProductResponse.class,
                new OnCallBack<ToPayTheProductResponse>() {
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (errorCode == ErrorCode.SERVICEERROR) {
                            Toast("网络连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(ToPayTheProductResponse toPayTheProductResponse) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        if (toPayTheProductResponse.isSuccess()) {
                            //跳转到确认支付界面
                        Intent intent = new Intent(context, OrderToPayActivity.class);
                        // The order screen receives its prices and product list from this server
                        // response, not from the locally computed total.
                        intent.putExtra("totalProductPrice", toPayTheProductResponse.getTotalProductPrice());
                        intent.putExtra("postPrice", toPayTheProductResponse.getPostPrice());
                        // The cast selects the Serializable overload of putExtra. If the returned
                        // list object does not implement Serializable, the cast throws
                        // ClassCastException at runtime.
                        intent.putExtra("list", (Serializable) toPayTheProductResponse.getProductlist());
                        intent.putExtra("buyType", "shopcart");
                            intent.putExtra("productType", "0");
                        startActivity(intent);

                            //请求数据
                            getShopCartData();

                        } else {
                            Toast("订单生成失败");
                        }
                    }
                });
    }

    /**
     * One handler serves six ids; back closes the screen.
     */
    @OnClick({R.id.rl_edit, R.id.tv_submit, R.id.rl_selectall_buy, R.id.rl_selectall_delete, R.id.tv_delete, R.id.back})
    public void OnClick(View view) {
        // Until the first successful fetch creates the adapter, every id except back returns here,
        // which keeps the branches below from dereferencing a null adapter.
        if (cartAdapter == null && view.getId() != R.id.back) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_edit://编辑按钮
                // Both select-all buttons are reset because unselectAll clears the selection on
                // every row, whichever mode is being left.
                rl_selectall_buy.setSelected(false);//恢复全选的点击状态
                rl_selectall_delete.setSelected(false);//恢复全选的点击状态

                //点击编辑或者完成，要把所有商品都设为未选中状态
                cartAdapter.unselectAll();
                tv_totalmoney.setText("¥ " + 0);
                // Going into edit mode shows the delete bar and labels the toggle "完成". Leaving it
                // shows the checkout bar again and labels the toggle "编辑".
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
            case R.id.rl_selectall_buy://结算区域的全选按钮
                if (rl_selectall_buy.isSelected()) {
                    rl_selectall_buy.setSelected(false);
                    cartAdapter.unselectAll();
                    // Only the deselect branch writes the total directly. The select branch does
                    // not touch tv_totalmoney here.
                    tv_totalmoney.setText("¥ " + 0);
                } else {
                    rl_selectall_buy.setSelected(true);
                    cartAdapter.selectAll();
                }
                break;
            case R.id.rl_selectall_delete://删除区域的全选按钮
                // Works like the buy-area toggle but never writes the total label.
                if (rl_selectall_delete.isSelected()) {
                    rl_selectall_delete.setSelected(false);
                    cartAdapter.unselectAll();
                } else {
                    rl_selectall_delete.setSelected(true);
                    cartAdapter.selectAll();
                }
                break;
            case R.id.tv_submit://点击结算按钮
                //取到勾选商品的id,生成订单
                List<ShopCartItemBean> listAll = cartAdapter.getAllData();

                // Appends "id," for each selected row. For example, selected ids 12 and 15 give
                // "12,15,", and the substring below drops the final comma to send "12,15".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < listAll.size(); i++) {
                    if (listAll.get(i).isSelected()) {
                        builder.append(listAll.get(i).getId());
                        builder.append(",");
                    }
                }

                //未选中的时候
                if (builder.length() == 0){
                    Toast("请选择要结算的商品");
                    return;
                }

                //请求获取到的购物车列表数据后再跳转到确认支付界面
                toPayTheProduct(builder.substring(0, builder.length() - 1));

                break;
            case R.id.tv_delete://点击删除按钮

                //取到勾选商品的id,删除商品
                List<ShopCartItemBean> listAll2 = cartAdapter.getAllData();

                // Uses the same comma joining as checkout. The joined ids go to deleteProduct
                // tagged "select", so the success path takes the bulk-delete branch.
                StringBuilder builder2 = new StringBuilder();
                for (int i = 0; i < listAll2.size(); i++) {
                    if (listAll2.get(i).isSelected()) {
                        builder2.append(listAll2.get(i).getId());
                        builder2.append(",");
                    }
                }

                //未选中的时候
                if (builder2.length() == 0){
                    Toast("请选择要删除的商品");
                    return;
                }

                deleteProduct(builder2.substring(0, builder2.length() - 1), "select");

                break;
        }
    }

}
