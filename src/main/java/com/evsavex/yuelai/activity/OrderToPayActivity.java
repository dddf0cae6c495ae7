/*
 * Confirms an order before payment. It reads the product list, total, product type and buy type
 * from the launching intent, then loads the member's default address and point balance from the
 * server. Address and shop choices come back as EventBus events from list screens opened with a
 * "getdata" flag, so the activity registers in initView and unregisters in onDestroy. For
 * productType "0" with a positive balance, calculateMoney recomputes the payable amount whenever
 * the points checkbox toggles. On submit, buyType picks the cart endpoint or the buy-now endpoint;
 * a successful response opens OrderDetailsActivity and finishes this screen.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.OrderDetail_ProductAdapter;
import com.evsavex.yuelai.bean.AddressItemBean;
import com.evsavex.yuelai.bean.OrderProductItemBean;
import com.evsavex.yuelai.bean.ShopItemBean;
import com.evsavex.yuelai.bean.TypeBean;
import com.evsavex.yuelai.eventbusbean.ToShoppingcartFragmentBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.AddressListResponse;
import com.evsavex.yuelai.httpmanager.httpbean.SubmitOrderResponse;
import com.evsavex.yuelai.httpmanager.httpbean.getUserScoreResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.BottomWindowUtil;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.ScrollListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * desc：确认订单
 */
public class OrderToPayActivity extends BaseActivity{

    /**
     * Static handle to the live instance, set in initView. onDestroy clears it only while it still
     * points to this instance, so destroying an older instance never wipes a newer one's
     * reference.
     */
    public static OrderToPayActivity activity;
    @BindView(R.id.tittle)
    TextView tittle;

    /**
     * Order remark text; submit trims it and sends it as "comments" only when it is non-empty.
     */
    @BindView(R.id.et_content)
    TextView et_content;
    @BindView(R.id.listview)
    ScrollListView listView;
    @BindView(R.id.productnum)
    TextView productnum;
    /**
     * Points-deduction row. getUserScore shows it only for productType "0" with a positive
     * balance, and calculateMoney hides it again when the items carry no points.
     */
    @BindView(R.id.rl_point)
    RelativeLayout rl_point;
    /**
     * Its selected state is the points-deduction toggle. It decides whether calculateMoney
     * subtracts the deduction, and both submit methods add flag=1 only while it is selected.
     */
    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.tv_point_money)
    TextView tv_point_money;
    @BindView(R.id.tv_point)
    TextView tv_point;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.chooseaddress)
    RelativeLayout chooseaddress;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_userphone)
    TextView tv_userphone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.rl_addressdetails)
    RelativeLayout rl_addressdetails;

    @BindView(R.id.rl_chooseshop)
    RelativeLayout rl_chooseshop;
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;

    @BindView(R.id.rl_choosesendtype)
    RelativeLayout rl_choosesendtype;
    @BindView(R.id.tv_sendtype)
    TextView tv_sendtype;

    /**
     * Filled either by the default address from getAddressList or by a posted AddressItemBean,
     * whichever arrives last. Both submit paths stop with a toast while it is null.
     */
    private AddressItemBean addressItemBean;

    /**
     * Set only through the getShop subscriber, and required before submitting a productType "0"
     * order.
     */
    private ShopItemBean shopItemBean;
    //1到店自提   2.快递
    private String sendType;

    /**
     * "0" means a purchase with money; any other value is treated as a points order, shows prices
     * as points and skips the shop and delivery rows.
     */
    private String productType;
    /**
     * "quickbuy" routes submit to submitQuickOrder; any other value, including a missing extra,
     * uses submitOrder.
     */
    private  String buyType;

    /**
     * Raw balance string from the server; calculateMoney parses it with BigDecimal and truncates
     * it to an int.
     */
    private String score;

    /**
     * Comes from the intent extra "list". initData calls size() on it directly, so the extra must
     * be present.
     */
    private List<OrderProductItemBean> orderProductItemBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordertopay;
    }

    @Override
    protected void initView() {
        activity=this;
        StatusBarUtils.with(this).init();
        tittle.setText("确认订单");
        // Registration must happen before the address or shop list screens are opened, or the
        // getAddress and getShop subscribers would miss their events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers on the posting thread by default, and this handler writes to views, so the
     * event has to be posted from the main thread. It overwrites any default address that
     * getAddressList set.
     */
    @Subscribe
    public void getAddress(AddressItemBean addressItemBean) {
        this.addressItemBean = addressItemBean;

        // Shows the name and mobile on one line, separated by spaces; the address line
        // concatenates its parts with no separators.
        tv_username.setText("收货人："+addressItemBean.getUsername()+"      "+addressItemBean.getMobile());
        tv_address.setText(addressItemBean.getProvince()+addressItemBean.getCity()+addressItemBean.getCountry()+addressItemBean.getDetailaddress());
    }


    @Subscribe
    public void getShop(ShopItemBean shopItemBean) {
        this.shopItemBean = shopItemBean;
        // Shows the shop's code, not a name. submit later sends the shop's id as "storeId".
        tv_shopname.setText(shopItemBean.getCode());

    }

    @Override
    protected void initData() {

        //填充订单商品数据
        //0商品购买，1积分商品
        String  totalProductPrice=getIntent().getStringExtra("totalProductPrice");
        buyType=getIntent().getStringExtra("buyType");
        productType= getIntent().getStringExtra("productType");
        // productType "0" shows the total as "¥" plus the amount and reveals the shop and delivery
        // rows. Any other value shows the total with the 积分 suffix and hides both rows, and the
        // submit methods skip those checks to match.
        if ("0".equals(productType)){
            tv_money.setText("¥"+totalProductPrice);
            rl_chooseshop.setVisibility(View.VISIBLE);
            rl_choosesendtype.setVisibility(View.VISIBLE);

        }else {
            tv_money.setText(totalProductPrice+"积分");
            rl_chooseshop.setVisibility(View.GONE);
            rl_choosesendtype.setVisibility(View.GONE);
        }
        // Unchecked cast of the serialized list. The same list feeds the adapter, calculateMoney
        // and both submit methods.
        orderProductItemBeans = (List<OrderProductItemBean>) getIntent().getSerializableExtra("list");
         productnum.setText("共"+orderProductItemBeans.size()+"件商品");
         listView.setAdapter(new OrderDetail_ProductAdapter(context, orderProductItemBeans,productType));

        // Both requests start at once. Only getUserScore calls showLoading, but either callback
        // may dismiss the shared loading indicator.
        getAddressList();

        getUserScore();

    }


    /**
     * Fetches the member's point balance. For productType "0" with a positive balance it shows the
     * points row and runs calculateMoney; otherwise the row stays hidden.
     */
    private void getUserScore() {
        final Map<String, String> map = new HashMap<String, String>();
        // The stored int user id is turned into a decimal string, because the request map only
        // holds strings.
        map.put("memberId",""+SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        showLoading();
        HttpManager.getInstance().getBeanFromNet("appMyScore.jspx", this, map, getUserScoreResponse.class, new OnCallBack<getUserScoreResponse>() {

            @Override
            public void onFailed(Exception e, int code) {
                // Returns without touching the UI or the loading indicator when context is null.
                if (context == null) {
                    return;
                }
                dismissLoading();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(getUserScoreResponse bean) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (bean.isSuccess()) {
                    score=bean.getScore();
                    // The points row and the recalculation only appear for a cash order and a
                    // positive balance. Otherwise tv_money keeps the total passed in the intent.
                    // The score is expected as a whole-number string here.
                    if("0".equals(productType) && Integer.valueOf(score)>0){
                        // From here on, tv_money shows the item-price sum computed by
                        // calculateMoney instead of the total passed in the intent.
                        rl_point.setVisibility(View.VISIBLE);
                        calculateMoney();
                    }else {
                        rl_point.setVisibility(View.GONE);
                    }

                } else {
                    ToastShort(bean.getMsg());
                }
            }

        });
    }
    /**
     * Sums points and prices over all items, then caps the deduction at the smaller of the balance
     * and the items' points, at 100 points per yuan. For example, item A (price 10.5, integral
     * 200, count 2) and item B (price 5, integral empty, count 1) give 400 points and a price of
     * 26.0. With a balance of 300, the else branch shows 300 points and 3元, and tv_money becomes
     * ¥23.0 when checked or ¥26.0 when not.
     */
    private void calculateMoney(){
        //用户可用积分
        int  userScore = new BigDecimal(score).intValue();
        //1.商品总积分额度
        BigDecimal integralTotal = new BigDecimal(0);
        //2.商品总金额
        BigDecimal  priceTotal= new BigDecimal(0);
        // With no items it returns before touching any label, so earlier text stays on screen.
        if(orderProductItemBeans==null||orderProductItemBeans.size()<=0){
            return;
        }
      int size = orderProductItemBeans.size();
      for (int i = 0; i <size; i++){
          OrderProductItemBean orderProductItemBean = orderProductItemBeans.get(i);
          String integral = orderProductItemBean.getIntegral();
          if(TextUtils.isEmpty(integral)){
              // An empty integral counts as zero points, so such items still add to priceTotal.
              integral ="0";
          }
          integralTotal= integralTotal.add(new BigDecimal(integral).multiply(new BigDecimal(orderProductItemBean.getCount())));
          priceTotal= priceTotal.add(new BigDecimal(orderProductItemBean.getPrice()).multiply(new BigDecimal(orderProductItemBean.getCount())));
      }

        // intValue drops any fraction, so partial points never count toward the cap.
        int pointTotal =integralTotal.intValue();
        // The row is hidden, but the method goes on. With a positive balance the first branch then
        // yields a deduction of 0, so tv_money shows the full priceTotal.
        if(pointTotal==0){
            rl_point.setVisibility(View.GONE);
        }
        //可抵扣积分额度取商品总积分额度与用户可用积分中的较小者，100积分抵1元
            BigDecimal pointMoney;
            // Equal values fall to the else branch, which gives the same amount. Dividing an
            // integer by 100 always gives an exact decimal, so divide never needs a rounding mode
            // here.
            if(userScore>pointTotal){
                tv_point.setText(""+pointTotal);
                pointMoney = new BigDecimal(pointTotal).divide(new BigDecimal(100));
            }else {
                //当商品需要积分>=可用积分时，直接用所有积分
                tv_point.setText(""+userScore);
                pointMoney = new BigDecimal(userScore).divide(new BigDecimal(100));
            }

            tv_point_money.setText(pointMoney+"元");
            // The deduction label always shows the largest possible deduction; the payable amount
            // subtracts it only while the checkbox is selected.
            if(iv_check.isSelected()){
                //扣除积分抵扣后的金额
                BigDecimal payMoney= priceTotal.subtract( pointMoney);
                tv_money.setText("¥"+payMoney);
            }else {
                tv_money.setText("¥"+priceTotal);
            }
        }


    /**
     * 获取默认地址
     */

    private void getAddressList() {
        // Loads the member's addresses and keeps the first one marked as default.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("memberId",""+SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        HttpManager.getInstance().getBeanFromNet_New("buyAddress.jspx", context, map, AddressListResponse.class, new OnCallBack<AddressListResponse>() {

            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                // Only these error codes raise a toast; any other failure code is silent.
                if (code==ErrorCode.IOEXCEPTION||code==ErrorCode.JSONERROR){
                    Toast("数据错误");
                }else if (code==ErrorCode.SERVICEERROR){
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(AddressListResponse bean) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (bean.isSuccess()) {
                    List<AddressItemBean> mList_address=bean.getData();
                    // The loop returns at the first default entry. If none is default,
                    // addressItemBean and the labels stay as they were.
                    for (int i=0;i<mList_address.size();i++){
                        if(mList_address.get(i).isDefault()){
                            addressItemBean=mList_address.get(i);

                            tv_username.setText("收货人："+addressItemBean.getUsername()+"      "+addressItemBean.getMobile());
                            tv_address.setText(addressItemBean.getProvince()+addressItemBean.getCity()+addressItemBean.getCountry()+addressItemBean.getDetailaddress());

                            return;
                        }
                    }
                }
            }

        });
    }


    /**
     * 订单确认
     */

    private void submitOrder() {
        // Validates in a fixed order: shop, delivery method, then address. The first missing item
        // shows a toast and returns before any request is sent.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("memberId",""+SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        if("0".equals(productType)){
            if(shopItemBean==null){
                Toast("请选择发货店铺");
                return;
            }
            map.put("storeId",shopItemBean.getId());
        }
        if("0".equals(productType)){
            if(TextUtils.isEmpty(sendType)){
                Toast("请选择配送方式");
                return;
            }
            map.put("deliveryMethodSelector",sendType);
        }else {
            // Orders that are not productType "0" always send "2", the id the delivery picker uses
            // for 快递.
            map.put("deliveryMethodSelector","2");
        }

        if(addressItemBean==null){
            Toast("请选择配送地址");
            return;
        }
        map.put("deliveryInfo",addressItemBean.getId());

        String content=et_content.getText().toString().trim();
        if(!TextUtils.isEmpty(content)){
            map.put("comments",content);
        }

        if(orderProductItemBeans==null){
            Toast("没有商品数据");
            return;
        }
        // Joins every item id with a trailing comma, then drops the last character. For example,
        // ids 11 and 12 give "11,12," and then "11,12". The list must be non-empty here, because
        // the trim assumes at least one id.
        StringBuilder sb=new StringBuilder();
        for (int i = 0; i <orderProductItemBeans.size(); i++) {
            sb.append(orderProductItemBeans.get(i).getItemId()).append(",");
        }
        //移除多余的逗号
        map.put("cartItemIds",sb.substring(0, sb.length() - 1));
        map.put("type",productType);
        // Without the selection the "flag" key is left out entirely instead of being sent as "0".
        if(iv_check.isSelected()){
            map.put("flag","1");
        }
        showLoading();
        HttpManager.getInstance().getBeanFromNet_New("orderShipping.jspx", context, map, SubmitOrderResponse.class, new OnCallBack<SubmitOrderResponse>() {

            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (code==ErrorCode.IOEXCEPTION||code==ErrorCode.JSONERROR){
                    Toast("数据错误");
                }else if (code==ErrorCode.SERVICEERROR){
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(SubmitOrderResponse bean) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (bean.isSuccess()) {
                    Intent intent = new Intent(context, OrderDetailsActivity.class);
                    intent.putExtra("orderType", productType);
                    intent.putExtra("orderId", bean.getId());
                    startActivity(intent);
                    // Notifies ToShoppingcartFragmentBean subscribers after the cart order
                    // succeeds. The buy-now success path does not post this event.
                    EventBus.getDefault().post(new ToShoppingcartFragmentBean());
                    finish();
                } else {
                    Toast(bean.getMsg());
                }
            }

        });
    }



    /**
     * 快速订单确认
     */

    private void submitQuickOrder() {
        // Buy-now submission. It uses only the first list entry's product id, count and fashion
        // id, and sends no cart item ids.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("memberId",""+SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        if("0".equals(productType)){
            if(shopItemBean==null){
                Toast("请选择发货店铺");
                return;
            }
            map.put("storeId",shopItemBean.getId());
        }
        if("0".equals(productType)){
            if(TextUtils.isEmpty(sendType)){
                Toast("请选择配送方式");
                return;
            }
            map.put("deliveryMethodSelector",sendType);
        }else {
            map.put("deliveryMethodSelector","2");
        }

        if(addressItemBean==null){
            Toast("请选择配送地址");
            return;
        }
        map.put("deliveryInfo",addressItemBean.getId());
        // Reads index 0 before the null check further down, so the list must already hold at least
        // one item when this runs.
        map.put("pruductId",orderProductItemBeans.get(0).getProductId());
        map.put("type",productType);
        map.put("count",orderProductItemBeans.get(0).getCount());
        map.put("fashionId",orderProductItemBeans.get(0).getFashionId());
        String content=et_content.getText().toString().trim();
        if(!TextUtils.isEmpty(content)){
            map.put("comments",content);
        }

        // This check only runs after the list has already been read above.
        if(orderProductItemBeans==null){
            Toast("没有商品数据");
            return;
        }

        if(iv_check.isSelected()){
            map.put("flag","1");
        }
        showLoading();
        HttpManager.getInstance().getBeanFromNet_New("orderBuyNow.jspx", context, map, SubmitOrderResponse.class, new OnCallBack<SubmitOrderResponse>() {

            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (code==ErrorCode.IOEXCEPTION||code==ErrorCode.JSONERROR){
                    Toast("数据错误");
                }else if (code==ErrorCode.SERVICEERROR){
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(SubmitOrderResponse bean) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (bean.isSuccess()) {
                    Intent intent = new Intent(context, OrderDetailsActivity.class);
                    intent.putExtra("orderType", productType);
                    intent.putExtra("orderId", bean.getId());
                    startActivity(intent);
                    finish();

                } else {
                    Toast(bean.getMsg());
                }
            }

        });
    }
    /**
     * One handler covers every clickable view; it dispatches on the clicked view's id.
     */
    @OnClick({R.id.back,R.id.chooseaddress, R.id.submitinfo,R.id.rl_addressdetails,R.id.rl_chooseshop,R.id.rl_choosesendtype,R.id.iv_check})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.chooseaddress:
                // Opened with startActivity, not startActivityForResult, so the chosen address can
                // only come back through the getAddress subscriber.
                Intent intent1 = new Intent(context, AddressListActivity.class);
                intent1.putExtra("flag","getdata");
                startActivity(intent1);
                break;
            case R.id.rl_addressdetails:
                Intent intent2 = new Intent(context, AddressListActivity.class);
                intent2.putExtra("flag","getdata");
                startActivity(intent2);
                break;
            case R.id.rl_chooseshop:
                // Likewise, the chosen shop can only arrive through the getShop subscriber.
                Intent intent3 = new Intent(context, ShopListActivity.class);
                intent3.putExtra("flag","getdata");
                startActivity(intent3);
                break;
            case R.id.iv_check:
                // Flips the deduction toggle, then recomputes the labels so tv_money always
                // matches the checkbox.
                if(iv_check.isSelected()){
                    iv_check.setSelected(false);
                }else {
                    iv_check.setSelected(true);
                }
                calculateMoney();
                break;
            case R.id.rl_choosesendtype:
                // Builds the two delivery choices. Their ids "1" and "2" match the sendType values
                // noted on the field, and the picked id is stored as sendType and sent as
                // "deliveryMethodSelector".
                final List<TypeBean> mList_occupation = new ArrayList<>();
                TypeBean typeBean=new TypeBean();
                typeBean.setName("到店自提");
                typeBean.setId("1");
                mList_occupation.add(typeBean);
                TypeBean typeBean2=new TypeBean();
                typeBean2.setName("快递");
                typeBean2.setId("2");
                mList_occupation.add(typeBean2);
                BottomWindowUtil.alertBottomWheelOption(this, mList_occupation, new BottomWindowUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        tv_sendtype.setText(mList_occupation.get(postion).getName());
                        sendType=mList_occupation.get(postion).getId();
                    }
                }, 1);

                break;
            case R.id.submitinfo:
                // The route is chosen by buyType, which was read once in initData.
                if ("quickbuy".equals(buyType)){
                    submitQuickOrder();
                }else {
                    submitOrder();
                }

                break;
        }
    }

}
