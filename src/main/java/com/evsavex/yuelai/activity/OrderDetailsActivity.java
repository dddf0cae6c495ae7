/*
 * Shows one order's details and lets the user act on it. initData reads orderType and orderId from
 * the launching Intent. getOrderDetails then fetches myOrderView.jspx on every onResume and on
 * each ToOrderDetailsActivityBean event, filling the bound views, the product list adapter and the
 * fields totalMoney, invoiceNo and productBeanList. Click handlers read those fields to open the
 * payment, logistics and comment screens, or send cancel and confirm-receipt requests that post
 * ToMyOrderFragmentBean events and close the screen. An orderType of "0" shows money amounts with
 * freight and the shop row, and any other value shows points.
 */
package com.evsavex.yuelai.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.eventbusbean.ToMyOrderFragmentBean;
import com.evsavex.yuelai.eventbusbean.ToOrderDetailsActivityBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.OrderDetailsResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.ScrollListView;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.tv_logisticsinfo)
    TextView tv_logisticsinfo;

    /**
     * Copied from each successful details response. When it is empty the logistics row is hidden,
     * so the logistics click can only pass a value taken from a response.
     */
    private String invoiceNo;

    /**
     * The order total from the last successful response, handed unchanged to PayActivity as
     * "money". It stays null until the first response arrives.
     */
    private String totalMoney;
    @BindView(R.id.tv_transportfee)
    TextView tv_transportfee;

    /**
     * One handler covers all six bound ids. The comment screen receives productBeanList cast to
     * Serializable, so the list object the response returns must be a Serializable implementation
     * at runtime, or the cast throws ClassCastException.
     */
    @OnClick({R.id.back,R.id.rl_tocomment,R.id.bt_payorder,R.id.rl_cancleorder,R.id.rl_confirmreceive,R.id.tv_logisticsinfo})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.rl_cancleorder://取消订单
                cancleOrder();
                break;
            case R.id.bt_payorder:
                Intent intent = new Intent(context,PayActivity.class);
                intent.putExtra("money",totalMoney);
                intent.putExtra("productType",orderType);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                break;
            case R.id.rl_confirmreceive:
                confirmReceive();
                break;
            case R.id.rl_tocomment:
                Intent intent1 = new Intent(context,CommentProductsActivity.class);
                intent1.putExtra("list", (Serializable) productBeanList);
                startActivity(intent1);
                break;
            case R.id.tv_logisticsinfo:
                Intent intent2 = new Intent(context,LogisticsInfoActivity.class);
                intent2.putExtra("id",invoiceNo);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.listview)
    ScrollListView listView;
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;
    @BindView(R.id.rl_shop)
    RelativeLayout rl_shop;

    @BindView(R.id.tv_userphone)
    TextView tv_userphone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_date)
    TextView tv_order_date;
    @BindView(R.id.tv_product_num)
    TextView tv_product_num;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_discountfee)
    TextView tv_discountfee;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.rl_tocomment)
    RelativeLayout rl_tocomment;
    @BindView(R.id.rl_confirmreceive)
    RelativeLayout rl_confirmreceive;
    @BindView(R.id.rl_tobepaid)
    RelativeLayout rl_tobepaid;

    /**
     * Static handle to the live instance so other code can reach it. It is set in initView and
     * cleared in onDestroy.
     */
    public static OrderDetailsActivity activity;
    /**
     * The EventBus registration here is paired with the isRegistered-guarded unregister in
     * onDestroy. The item listener reads the bean back from the adapter at the tapped position and
     * opens its product page with the order's orderType.
     */
    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("订单详情");
        EventBus.getDefault().register(this);
        activity = this;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderDetailsResponse.OrderProductBean orderProductBean = (OrderDetailsResponse.OrderProductBean) listView.getAdapter().getItem(position);
                Intent intent = new Intent(context,ProductDetailsActivity.class);
                intent.putExtra("id",orderProductBean.getId());
                intent.putExtra("productType",orderType);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still points to this instance, so a newer instance
        // that has already replaced it keeps its reference.
        if (activity == this){
            activity = null;
        }
        // The guard skips unregistering when this instance is not registered, which EventBus would
        // otherwise complain about.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any posted ToOrderDetailsActivityBean triggers a full refetch, and the bean's contents are
     * ignored. Under EventBus's default thread mode this runs on the poster's thread.
     */
    @Subscribe
    public void onGetCommand(ToOrderDetailsActivityBean bean){
        getOrderDetails();
    }

    /**
     * Refetching on every resume updates the screen after returning from PayActivity or the
     * comment screen, with no result handling needed. It relies on orderId having already been
     * read by initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        getOrderDetails();
    }

    private String orderId;
    private String orderType;
    private List<OrderDetailsResponse.OrderProductBean> productBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetails;
    }

    @Override
    protected void initData() {
        // Missing extras give null. A null orderType fails every "0".equals check, so the screen
        // shows points instead of money.
        orderType = getIntent().getStringExtra("orderType");
        orderId = getIntent().getStringExtra("orderId");
    }

    /**
     * Sends orderId and the logged-in member id. A successful response rewrites every bound view,
     * so repeated calls from onResume and the event are idempotent apart from the network cost.
     */
    private void getOrderDetails(){
        Map<String,String> params = new HashMap<>();
        params.put("orderId",orderId);
        // Appending "" turns the stored int into its decimal text, e.g. 42 becomes "42".
        params.put("memberId",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");
        HttpManager.getInstance().getBeanFromNet("myOrderView.jspx", this, params, OrderDetailsResponse.class, new OnCallBack<OrderDetailsResponse>() {
            @Override
            public void onFailed(Exception e,int flag) {
                // Stops before any view work or toast when context is null.
                if (context == null){
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(OrderDetailsResponse response) {
                if (context == null){
                    return;
                }
                dismissLoading();
                // A response with success false leaves the views as they were and only toasts the
                // server's message.
                if (response.isSuccess()){
                    //物流信息
                    invoiceNo = response.getInvoiceNo();
                    if (TextUtils.isEmpty(invoiceNo)){
                        tv_logisticsinfo.setVisibility(View.GONE);
                    }else {
                        tv_logisticsinfo.setVisibility(View.VISIBLE);
                    }
                    // For "0" the freight line is filled and the shop row is shown. For other
                    // types both are hidden, though the shop name is still set below.
                    if ("0".equals(orderType)){
                        tv_transportfee.setText("运费：\u00a5 "+response.getShippingInfo().getFreight());
                        rl_shop.setVisibility(View.VISIBLE);
                    }else {
                        tv_transportfee.setVisibility(View.GONE);
                        rl_shop.setVisibility(View.GONE);
                    }
                    tv_shopname.setText(response.getStoreCode());
                    tv_username.setText("收货人："+response.getReceiveInfo().getReceiveName());
                    tv_userphone.setText(response.getReceiveInfo().getReceiveMobile());
                    tv_address.setText("收货地址："+response.getReceiveInfo().getReceiveAddress());
                    totalMoney = response.getTotal();
                    // With a total of "58.00", type "0" shows "¥ 58.00" and any other type shows
                    // "58.00积分".
                    if ("0".equals(orderType))
                        tv_money.setText("\u00a5 "+response.getTotal());
                    else
                        tv_money.setText(response.getTotal()+"积分");
                    // The discount line appears only for a non-empty value other than the exact
                    // text "0". For example, "0" hides it, while "0.00" or "12.5" shows it.
                    if (!TextUtils.isEmpty(response.getDiscountPrice()) && !"0".equals(response.getDiscountPrice())){
                        tv_discountfee.setVisibility(View.VISIBLE);
                        tv_discountfee.setText("商品折后价："+response.getDiscountPrice());
                    }else {
                        tv_discountfee.setVisibility(View.GONE);
                    }
                    productBeanList = response.getItems();
                    // Adds up each item's count, e.g. items with counts 2 and 3 give "合计5件商品".
                    // This assumes getItems() is non-null, because a null list throws here.
                    int num = 0;
                    for (int i = 0; i < productBeanList.size(); i++) {
                        num += productBeanList.get(i).getCount();
                    }
                    tv_product_num.setText("合计"+num+"件商品");
                    tv_order_num.setText("订单编号："+response.getOrderCode());
                    // A fresh adapter is built on each refresh, so the list always reflects the
                    // latest items and orderType.
                    listView.setAdapter(new OrderDetail_ProductAdapter(context,response.getItems(),orderType));
                    tv_order_date.setText("下单时间："+ PubFunction.chargeSecondsToNowTime(response.getOrderTime()));
                    tv_remark.setText("订单备注："+response.getComments());
                    // show the action bar that fits the order's payment, shipping and order status
                    if ("1".equals(response.getPaymentStatus()) && "1".equals(response.getOrderstatus())){
                        rl_tobepaid.setVisibility(View.VISIBLE);
                        rl_confirmreceive.setVisibility(View.GONE);
                        rl_tocomment.setVisibility(View.GONE);
                    }else if ("1".equals(response.getShippingStatus()) && "2".equals(response.getPaymentStatus())){
                        rl_tobepaid.setVisibility(View.GONE);
                        rl_confirmreceive.setVisibility(View.GONE);
                        rl_tocomment.setVisibility(View.GONE);
                    }else if ("2".equals(response.getOrderstatus()) && "2".equals(response.getShippingStatus())){
                        rl_tobepaid.setVisibility(View.GONE);
                        rl_confirmreceive.setVisibility(View.VISIBLE);
                        rl_tocomment.setVisibility(View.GONE);
                    }else if ("4".equals(response.getOrderstatus())){
                        rl_tobepaid.setVisibility(View.GONE);
                        rl_confirmreceive.setVisibility(View.GONE);
                        rl_tocomment.setVisibility(View.VISIBLE);
                    }else if ("5".equals(response.getOrderstatus())){
                        rl_tobepaid.setVisibility(View.GONE);
                        rl_confirmreceive.setVisibility(View.GONE);
                        rl_tocomment.setVisibility(View.GONE);
                    }
                }else {
                    ToastShort(response.getMsg());
                }
            }
        });
    }

    /**
     * Shows the loading indicator, then asks abolishOrder.jspx to cancel. On success it toasts,
     * notifies the order list, and closes this screen. On failure or a rejected request it stays
     * open with a toast.
     */
    private void cancleOrder(){
        Map<String,String> params = new HashMap<>();
        params.put("orderId",orderId);
        params.put("memberId",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");
        showLoading();
        HttpManager.getInstance().getBeanFromNet("abolishOrder.jspx", this, params, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e,int flag) {
                if (context == null){
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null){
                    return;
                }
                dismissLoading();
                if (response.isSuccess()){
                    Toast("订单取消成功");
                    // One bean instance is posted twice, first with msg "0" and then with "1",
                    // changing msg between the posts.
                    ToMyOrderFragmentBean bean = new ToMyOrderFragmentBean();
                    bean.setMsg("0");
                    EventBus.getDefault().post(bean);
                    bean.setMsg("1");
                    EventBus.getDefault().post(bean);
                    finish();
                }else {
                    ToastShort(response.getMsg());
                }
            }
        });
    }
    private void payOrder(){
        HashMap<String, String> params = new HashMap<>();
        showLoading();
        HttpManager.getInstance().getBeanFromNet("aliReturnOk.jspx", this, params, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e,int flag) {
                if (context == null){
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null){
                    return;
                }
                dismissLoading();
                if (response.isSuccess()){
                    Toast("订单取消成功");
                    getOrderDetails();
                }else {
                    ToastShort(response.getMsg());
                }
            }
        });
    }
    /**
     * Same request pattern as cancleOrder but against accomplishOrder.jspx. On success it posts
     * the list notifications with msg "0", "3" and "4" in that order before finishing.
     */
    private void confirmReceive(){
        Map<String,String> params = new HashMap<>();
        params.put("orderId",orderId);
        params.put("memberId",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");
        showLoading();
        HttpManager.getInstance().getBeanFromNet("accomplishOrder.jspx", this, params, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int flag) {
                if (context == null){
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null){
                    return;
                }
                dismissLoading();
                if (response.isSuccess()){
                    Toast("已确认收货");
                    ToMyOrderFragmentBean bean = new ToMyOrderFragmentBean();
                    bean.setMsg("0");
                    EventBus.getDefault().post(bean);
                    bean.setMsg("3");
                    EventBus.getDefault().post(bean);
                    bean.setMsg("4");
                    EventBus.getDefault().post(bean);
                    finish();
                }else {
                    ToastShort(response.getMsg());
                }
            }
        });
    }


    /**
     * Binds each product row. It keeps a reference to the list it is given rather than a copy, and
     * the type string chooses currency or points formatting exactly as the activity does.
     */
    public class OrderDetail_ProductAdapter extends BaseAdapter{

        private Context mcontex;
        private List<OrderDetailsResponse.OrderProductBean> mlist;
        private String mType;

        public OrderDetail_ProductAdapter(Context context, List<OrderDetailsResponse.OrderProductBean> list, String type) {
            mcontex = context;
            mlist = list;
            mType = type;
        }

        @Override
        public int getCount() {
            // A null list reports zero rows, so the ListView draws nothing instead of failing.
            return mlist==null?0:mlist.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null when there is no list. Otherwise the position must be within the list,
            // or get throws IndexOutOfBoundsException.
            return mlist==null?null:mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they are not stable across adapter changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates and looks up the four children only for a new row view, caching them in the
            // tag. A recycled convertView reuses the cached holder and skips findViewById.
            if (convertView == null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mcontex).inflate(R.layout.item_orderdetail_product, null);
                viewHolder.iv_product = (ImageView)convertView.findViewById(R.id.iv_product);//图片
                viewHolder.tv_money = (TextView)convertView.findViewById(R.id.tv_money);//价格
                viewHolder.tv_num = (TextView)convertView.findViewById(R.id.tv_num);//数量
                viewHolder.tv_product = (TextView)convertView.findViewById(R.id.tv_product);//名称
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            OrderDetailsResponse.OrderProductBean orderProductBean = mlist.get(position);
            // An empty URL would make Picasso reject the load, so the placeholder resource is
            // loaded directly instead. A failed remote load falls back to the same placeholder
            // through error().
            if (!TextUtils.isEmpty(orderProductBean.getImg())){
                Picasso.with(mcontex).load(orderProductBean.getImg()).error(R.mipmap.temp_product).into(viewHolder.iv_product);
            }else {
                Picasso.with(mcontex).load(R.mipmap.temp_product).into(viewHolder.iv_product);
            }
            viewHolder.tv_product.setText(orderProductBean.getName());
            // For a price of "12", type "0" shows "¥ 12" and any other type shows "积分： 12".
            if ("0".equals(mType))
                viewHolder.tv_money.setText("\u00a5 "+mlist.get(position).getPrice());
            else
                viewHolder.tv_money.setText("积分： "+mlist.get(position).getPrice());
            // The count shows with an x prefix, e.g. 3 becomes "x3".
            viewHolder.tv_num.setText("x"+mlist.get(position).getCount());
            return convertView;
        }
        /**
         * Holds the row's child views so a recycled row is rebound without searching its hierarchy
         * again.
         */
        class ViewHolder{
            private ImageView iv_product;
            private TextView tv_num,tv_product,tv_money;
        }

    }
}
