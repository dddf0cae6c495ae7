/*
 * Runs the confirm-order screen for a group-buy purchase. It reads the product list, total and
 * product type from the launching Intent, shows either a cash total or a points total, and loads
 * the user's default address and point balance from the server. Address and shop choices are also
 * taken from AddressItemBean and ShopItemBean events on the default EventBus, and a wheel dialog
 * sets the delivery method. A points checkbox makes calculateMoney deduct points at 100 points per
 * yuan from the shown total. A rules checkbox must be ticked before submitQuickOrder validates the
 * choices, posts the group order, opens the order details and closes.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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

/*
拼团确认订单
* */

public class GroupBuyOrderToPayActivity extends BaseActivity{
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.listview)
    ScrollListView listView;
    @BindView(R.id.productnum)
    TextView productnum;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_shopname)
    TextView tv_shopname;
    @BindView(R.id.tv_sendtype)
    TextView tv_sendtype;
    @BindView(R.id.rl_chooseshop)
    RelativeLayout rl_chooseshop;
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
    @BindView(R.id.et_content)
    TextView et_content;
    @BindView(R.id.rl_choosesendtype)
    RelativeLayout rl_choosesendtype;
    /**
     * Products of the order, from the Intent's serializable "list" extra; drives the item count,
     * the list adapter and the point and price sums in calculateMoney.
     */
    private List<OrderProductItemBean> orderProductItemBeans;
    /**
     * "0" marks a physical, cash-priced order; any other value is treated as a points order, which
     * hides the shop and delivery rows and sends delivery method "2".
     */
    private String productType;
    private String buyType;
    /**
     * Delivery address sent as deliveryInfo; set by the default-address lookup or by an
     * AddressItemBean event, and required before submitting.
     */
    private AddressItemBean addressItemBean;
    /**
     * Shop taken from a ShopItemBean event; its id becomes storeId and is required only for
     * physical orders.
     */
    private ShopItemBean shopItemBean;
    /**
     * Delivery method id picked in the wheel dialog, "1" for in-store pickup or "2" for express;
     * stays null until the user picks one.
     */
    private String sendType;

    /**
     * Holds the most recently created instance; assigned in initView and cleared in onDestroy.
     */
    public static GroupBuyOrderToPayActivity activity;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupbuyordertopay;
    }

    @Override
    protected void initView() {
        // Each new instance overwrites the static reference; onDestroy clears it only for the same
        // instance.
        activity=this;
        StatusBarUtils.with(this).init();
        tittle.setText("确认订单");
        // Registration lets the @Subscribe handlers below receive address and shop events until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        //设置弹出的可点击的textView
        SpannableString spannableString=new SpannableString("我已经阅读并同意"+"《“哦给你”商城拼团规则》"+"的相关内容和条款");
        // The span covers only the bracketed rules title: startIndex is the prefix length, 8
        // characters, and endIndex adds the title's 13, giving 21.
        int startIndex=("我已经阅读并同意").length();
        int endIndex=(("我已经阅读并同意")).length()+(("《“哦给你”商城拼团规则》")).length();

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the underline that the base ClickableSpan draws, so the title is marked
                // only by colour.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                // Tapping the title opens the group-buy rules screen; the surrounding text is not
                // clickable.
                startActivity(new Intent(context,GroupBuyRulesActivity.class));
            }
        },startIndex,endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")),startIndex,endIndex,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        des1_readrule.setText(spannableString);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan's
        // onClick.
        des1_readrule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only while it still points to this instance, so destroying
        // an older copy does not null out a newer one.
        if (activity == this) {
            activity = null;
        }
        // The isRegistered check keeps unregister from running for an instance that never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void getAddress(AddressItemBean addressItemBean){
        // Replaces whatever address was shown, including the default from getAddressList. Name and
        // mobile are separated by spaces, while the address parts are joined with no separator.
        this.addressItemBean =addressItemBean;
        tv_username.setText("收货人："+addressItemBean.getUsername()+"      "+addressItemBean.getMobile());
        tv_address.setText(addressItemBean.getProvince()+addressItemBean.getCity()+addressItemBean.getCountry()+addressItemBean.getDetailaddress());
    }

    @Subscribe
    public void getShop(ShopItemBean shopItemBean){
        this.shopItemBean=shopItemBean;
        // The shop row shows the shop's code; the stored bean later supplies storeId on submit.
        tv_shopname.setText(shopItemBean.getCode());

    }
    @Override
    protected void initData() {
        // The total arrives as a ready-made string and is shown as is, until calculateMoney
        // overwrites it when the user has points.
        String totalProductPrice=getIntent().getStringExtra("totalProductPrice");
        buyType =getIntent().getStringExtra("buyType");
        productType=getIntent().getStringExtra("productType");
        // Only physical orders show the shop and delivery-method rows; points orders hide both and
        // show the total in points.
        if("0".equals(productType)){
            //实物订单
            tv_money.setText("¥"+totalProductPrice);
            rl_chooseshop.setVisibility(View.VISIBLE);
            rl_choosesendtype.setVisibility(View.VISIBLE);
        }else{
            //积分
            tv_money.setText(totalProductPrice+"积分");
            rl_chooseshop.setVisibility(View.GONE);
            rl_choosesendtype.setVisibility(View.GONE);

        }

        // The launching Intent must carry the "list" extra, because size() is called on it
        // directly.
        orderProductItemBeans= (List<OrderProductItemBean>) getIntent().getSerializableExtra("list");
        productnum.setText("共"+orderProductItemBeans.size()+"件商品");
        //设置商品列表
        listView.setAdapter(new OrderDetail_ProductAdapter(context,orderProductItemBeans,productType));

        // Both requests start together; only getUserScore shows the loading indicator, and each
        // success or failure callback calls dismissLoading.
        getAddressList();
        getUserScore();
    }
   /**
    * Point balance as returned by appMyScore.jspx; calculateMoney parses it, so it must be set
    * before that method runs.
    */
   private String score;
    //获取积分
    private void getUserScore() {
        Map<String, String> params = new HashMap<>();
        // The stored integer user id is sent as a string.
        params.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        showLoading();
        HttpManager.getInstance().getBeanFromNet(
                "appMyScore.jspx",
                GroupBuyOrderToPayActivity.this,
                params,
                getUserScoreResponse.class,
                new OnCallBack<getUserScoreResponse>() {
                    @Override
                    public void onSuccess(getUserScoreResponse result) {
                        // Returns early when context is null, skipping every UI update, including
                        // dismissing the loader.
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (result.isSuccess()) {
                            score=result.getScore();
                            // score must be an integer string, or Integer.valueOf throws
                            // NumberFormatException. A positive balance shows the points row and
                            // recomputes the total; zero or less hides the row and leaves the
                            // total from initData.
                            if(Integer.valueOf(score)>0){
                                rl_point.setVisibility(View.VISIBLE);
                                //展示抵扣金额的多少和显示总价
                                calculateMoney();

                            }else{
                                rl_point.setVisibility(View.GONE);
                            }

                        } else {
                            // A server-side refusal shows the server's own message.
                            ToastShort(result.getMsg());

                        }
                    }

                    @Override
                    public void onFailed(Exception error, int code) {
                        if (context == null) {
                            return;
                        }

                        dismissLoading();
                        ToastShort("网络连接失败");
                    }
                }
        );
    }

    @BindView(R.id.tv_point)
    TextView tv_point;
    @BindView(R.id.tv_point_money)
    TextView tv_point_money;
    //如果用户积分大于订单产品所需积分，则全部使用；反之
    private void calculateMoney(){
        // Sums the required points (integral times count, with an empty integral counted as 0) and
        // the cash (price times count) over all products, then uses the smaller of balance and
        // requirement. Example: with a balance of 500 and a requirement of 300, it uses 300 points
        // worth 3 yuan; with a balance of 200, it uses all 200, worth 2 yuan. Equal values take
        // the else branch and give the same result.
        int userIntegral=new BigDecimal(score).intValue();
        BigDecimal proIntegral=new BigDecimal(0);
        BigDecimal proMoney=new BigDecimal(0);
        // A null or empty product list leaves every view unchanged.
        if(orderProductItemBeans!=null&&orderProductItemBeans.size()>0){

            for(int i=0,size=orderProductItemBeans.size();i<size;i++){

                OrderProductItemBean submitOrderProductBean=orderProductItemBeans.get(i);
                String integral=submitOrderProductBean.getIntegral();
                if(TextUtils.isEmpty(integral)){

                    integral="0";
                }
                proIntegral=proIntegral.add(new BigDecimal(integral).multiply(new BigDecimal(submitOrderProductBean.getCount())));
                proMoney=proMoney.add(new BigDecimal(submitOrderProductBean.getPrice()).multiply(new BigDecimal(submitOrderProductBean.getCount())));

            }
            // intValue drops any fractional points before the comparison.
            int proIntegrals=proIntegral.intValue();

            // Hides the points row when no product needs points, yet the steps below still run and
            // show 0 points and 0 yuan.
            if(proIntegrals==0){

                rl_point.setVisibility(View.GONE);

            }


            BigDecimal usePointMoney=null;
            if(userIntegral>proIntegrals){

                tv_point.setText(proIntegrals+"");
                // Dividing by 100 always gives an exact decimal, so BigDecimal.divide cannot throw
                // here; 250 points becomes 2.5.
                usePointMoney=new BigDecimal(proIntegrals).divide(new BigDecimal(100));

            }else{
                //使用的是用户拥有的全部积分

                tv_point.setText(userIntegral+"");
                usePointMoney=new BigDecimal(userIntegral).divide(new BigDecimal(100));
            }
            tv_point_money.setText(usePointMoney+"元");

            //勾选积分，总价为proMoney.subtract(usePointMoney);


         if(iv_check.isSelected()){

             // Example: two items at 19.90 give proMoney 39.80; with 3 yuan deducted, the total
             // shows ¥36.80. Unchecked, the undiscounted sum is shown.
             proMoney=proMoney.subtract(usePointMoney);

             tv_money.setText("¥"+proMoney);
         }else{

             tv_money.setText("¥"+proMoney);
         }

        }


    }

    /**
     * Loads the user's addresses and shows the first one flagged default; if none is flagged,
     * addressItemBean keeps its earlier value and submitting asks for an address.
     */
    private void getAddressList() {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        HttpManager.getInstance().getBeanFromNet_New(
                "buyAddress.jspx",
                context,
                params,
                AddressListResponse.class,
                new OnCallBack<AddressListResponse>() {
                    @Override
                    public void onSuccess(AddressListResponse result) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (result.isSuccess()) {
                            List<AddressItemBean> mList = result.getData();
                            int size=mList.size();

                            for(int i=0;i<size;i++){

                                if(mList.get(i).isDefault()){

                                    addressItemBean=mList.get(i);
                                    tv_username.setText("收货人："+addressItemBean.getUsername()+"      "+addressItemBean.getMobile());
                                    tv_address.setText(addressItemBean.getProvince()+addressItemBean.getCity()+addressItemBean.getCountry()+addressItemBean.getDetailaddress());
                                    break;
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailed(Exception error, int code) {
                        if (context == null) {
                            return;
                        }

                        dismissLoading();
                        // Only I/O, JSON and service error codes produce a toast; any other
                        // failure code is silent.
                        if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (code == ErrorCode.SERVICEERROR) {
                            Toast("网络连接失败");
                        }
                    }
                });

    }

    /**
     * One handler serves every tappable view listed here and dispatches on the view id.
     */
    @OnClick({R.id.back,R.id.submitinfo,R.id.rl_chooseshop,R.id.chooseaddress,R.id.rl_addressdetails,R.id.rl_choosesendtype,R.id.iv_check,R.id.iv_check_readrule})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;

            case R.id.chooseaddress:
            case R.id.rl_addressdetails:

                // The summary row and the detail row both open the address list with flag
                // "getdata".
                Intent addressintent = new Intent(context, AddressListActivity.class);
                addressintent.putExtra("flag", "getdata");
                startActivity(addressintent);
                break;

            case R.id.rl_chooseshop:
                Intent shopintent = new Intent(context, ShopListActivity.class);
                shopintent.putExtra("flag", "getdata");
                startActivity(shopintent);
                break;

            case R.id.submitinfo:
              //先判断是否勾选阅读协议
               if(!iv_check_readrule.isSelected()){
                    Toast("请勾选阅读协议");
                   return;
               }
               submitQuickOrder();
                break;
            case R.id.rl_choosesendtype:
                /** 发货方式*/
                final ArrayList<TypeBean>mList_occupation=new ArrayList<>();
                // The dialog offers exactly two fixed options, with ids "1" and "2", which become
                // sendType.
                TypeBean typeBean=new TypeBean();
                typeBean.setName("到店自提");
                typeBean.setId("1");
                mList_occupation.add(typeBean);
                TypeBean typeBean1=new TypeBean();
                typeBean1.setName("快递");
                typeBean1.setId("2");
                mList_occupation.add(typeBean1);
                BottomWindowUtil.alertBottomWheelOption(this,mList_occupation, new BottomWindowUtil.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The picked position sets both the visible label and the id sent as
                        // deliveryMethodSelector.
                        tv_sendtype.setText(mList_occupation.get(postion).getName());
                        sendType=mList_occupation.get(postion).getId();
                        //1：到店自提   2：快递
                    }
                },1);
                break;
            case R.id.iv_check:

               // The selected state of iv_check is the only record of whether points are applied,
               // and the total is recomputed from it. That recomputation parses score, so it
               // relies on getUserScore having set it.
               if(iv_check.isSelected()){

                   iv_check.setSelected(false);
               }else{
                   iv_check.setSelected(true);
               }

                //重新计算总价
                calculateMoney();
                break;

            case R.id.iv_check_readrule:

                // The read-rule box only toggles its selected state, which the submit branch
                // checks.
                iv_check_readrule.setSelected(!iv_check_readrule.isSelected());

                break;
        }
    }


    //提交订单
    private void submitOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");

        //专区产品存在配送方式和发货地址,商城订单
        if("0".equals(productType)){

            if(shopItemBean==null){

                Toast("请选择发货店铺");
                return;
            }
            params.put("storeId",shopItemBean.getId());
        }

        //专区产品存在配送方式和发货地址,商城订单
        if("0".equals(productType)){
            if(TextUtils.isEmpty(sendType)){
                Toast("请选择配送方式");
                return;
            }
            params.put("deliveryMethodSelector",sendType);//配送方式
        }else{
            //积分不需要配送方式，传2
            params.put("deliveryMethodSelector","2");//配送方式

        }

        if (addressItemBean == null) {
            Toast("请选择配送地址");
            return;
        }

        params.put("deliveryInfo", addressItemBean.getId());

        //留言
        String content=et_content.getText().toString().trim();
        if(!TextUtils.isEmpty(content)){

            params.put("comments",content);
        }
         //购买产品

        if(orderProductItemBeans==null){

            Toast("没有商品数据");
            return;
        }

        StringBuilder builder=new StringBuilder();
        for(int i=0,size=orderProductItemBeans.size();i<size;i++){

            builder.append(orderProductItemBeans.get(i).getItemId()+",");

        }

        params.put("cartItemIds",builder.substring(0,builder.length()-1));
        params.put("type",productType);

        if(iv_check.isSelected()){

            params.put("flag","1");
        }

        showLoading();
        HttpManager.getInstance().getBeanFromNet_New(
                "orderShipping.jspx",
                context,
                params,
                SubmitOrderResponse.class,
                new OnCallBack<SubmitOrderResponse>() {
                    @Override
                    public void onSuccess(SubmitOrderResponse result) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        if (result.isSuccess()) {
                                Intent intent=new Intent(context,OrderDetailsActivity.class);
                                //orderType 0：实物订单   1：积分订单
                                intent.putExtra("orderType",productType);
                                intent.putExtra("orderId",result.getId());
                                startActivity(intent);
                                EventBus.getDefault().post(new ToShoppingcartFragmentBean());
                                finish();
                        } else {
                            Toast(result.getMsg());

                        }
                    }

                    @Override
                    public void onFailed(Exception error, int code) {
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
                });

    }

    //拼团userid groupid
    private void submitQuickOrder() {
        // Checks run in a fixed order: shop for physical orders, then delivery method, address and
        // product list. The first gap shows a toast and returns, so no request is sent until all
        // of them pass.
        Map<String, String> params = new HashMap<>();
        //用户id
        params.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");

        //比如说收货人是手机端用户，这是客户端服务器，发货店铺指的就是某个门店。
        //专区产品存在配送方式和发货地址,商城订单
        if("0".equals(productType)){

            if(shopItemBean==null){

                Toast("请选择发货店铺");
                return;
            }
            params.put("storeId",shopItemBean.getId());
        }

        // groupid is passed straight from the launching Intent's "groupId" extra without any check
        // here.
        params.put("groupid",getIntent().getStringExtra("groupId"));

        //专区产品存在配送方式和发货地址,商城订单
        if("0".equals(productType)){
            // Physical orders need a chosen delivery method; points orders always send "2".
            if(TextUtils.isEmpty(sendType)){
                Toast("请选择配送方式");
                return;
            }
            params.put("deliveryMethodSelector",sendType);//配送方式
        }else{
            //积分不需要配送方式，传2
            params.put("deliveryMethodSelector","2");//配送方式

        }


        //地址id
        if (addressItemBean == null) {
            Toast("请选择配送地址");
            return;
        }

        // Only the address id is sent; the displayed name and address text are not.
        params.put("deliveryInfo", addressItemBean.getId());

        //留言
        String content=et_content.getText().toString().trim();
        // A message is sent only when it is non-empty after trimming whitespace.
        if(!TextUtils.isEmpty(content)){

            //用户给商家留言
            params.put("comments",content);
        }
        //购买产品

        if(orderProductItemBeans==null){

            Toast("没有商品数据");
            return;
        }

        // flag "1" asks for the points deduction; the key is left out when the box is unchecked.
        if(iv_check.isSelected()){

            params.put("flag","1");
        }

        showLoading();
        HttpManager.getInstance().getBeanFromNet_New(
                "groupBuyNow.jspx",
                context,
                params,
                SubmitOrderResponse.class,
                new OnCallBack<SubmitOrderResponse>() {
                    @Override
                    public void onSuccess(SubmitOrderResponse result) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();

                        // On success, the order details screen opens with productType as
                        // orderType. finish() then removes this confirm screen, so Back does not
                        // return to it.
                        if (result.isSuccess()) {
                            Intent intent=new Intent(context,OrderDetailsActivity.class);
                            //orderType 0：实物订单   1：积分订单
                            intent.putExtra("orderType",productType);
                            intent.putExtra("orderId",result.getId());
                            startActivity(intent);
                            finish();
                        } else {
                            Toast(result.getMsg());

                        }
                    }

                    @Override
                    public void onFailed(Exception error, int code) {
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
                });

    }

    /**
     * Selected means the user chose to apply points to the total and to send flag "1".
     */
    @BindView(R.id.iv_check)
    ImageView iv_check;

    /**
     * Selected means the user accepted the group-buy rules; submitting requires it.
     */
    @BindView(R.id.iv_check_readrule)
    ImageView iv_check_readrule;

    /**
     * Shown only when the user has a positive point balance and the products require points.
     */
    @BindView(R.id.rl_point)
    RelativeLayout rl_point;

    /**
     * Holds the agreement sentence whose rules title is made clickable in initView.
     */
    @BindView(R.id.des1_readrule)
    TextView des1_readrule;



}
