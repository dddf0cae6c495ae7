/*
 * Builds the app's "mine" page. It inflates a layout, loads the user's head image and name, and
 * shows badge counts for pending product orders and score orders. It also toggles a row depending
 * on whether a trial product can be bought, and opens the matching activity when a row is tapped.
 * The profile is fetched once in initData and again whenever a ToMineFragmentBean is posted on the
 * default EventBus, while order counts and the trial check are refetched on every onResume. All
 * three requests send the stored user id as a string through HttpManager with an OnCallBack, each
 * pairing showLoading with dismissLoading. EventBus registration happens in initUI and is undone
 * in onDestroy.
 */
package com.evsavex.yuelai.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.AboutUsActivity;
import com.evsavex.yuelai.activity.MyCollectActivity;
import com.evsavex.yuelai.activity.MyNoteActivity;
import com.evsavex.yuelai.activity.MyOpinionActivity;
import com.evsavex.yuelai.activity.MyOrderActivity;
import com.evsavex.yuelai.activity.MyScoreActivity;
import com.evsavex.yuelai.activity.MyScoreOrderActivity;
import com.evsavex.yuelai.activity.MyServiceOrderActivity;
import com.evsavex.yuelai.activity.MyShareActivity;
import com.evsavex.yuelai.activity.PayForVipActivity;
import com.evsavex.yuelai.activity.PersonalInfoActivity;
import com.evsavex.yuelai.activity.SellCenterActivity;
import com.evsavex.yuelai.activity.TryReportListActivity;
import com.evsavex.yuelai.eventbusbean.ToMineFragmentBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.MyOrderListNumResponse;
import com.evsavex.yuelai.httpmanager.httpbean.PersonalInfoResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.CircleTransform;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment {



	@BindView(R.id.person_head)
	ImageView person_head;
	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.tv_payforvip)
	TextView tv_payforvip;
	/**
	 * Each count TextView here is paired with the RelativeLayout that wraps it; getOrderNum writes
	 * the number into the TextView and shows or hides the wrapper, so at zero the badge disappears
	 * entirely.
	 */
	@BindView(R.id.needpay_num)
	TextView needpay_num;
	@BindView(R.id.rl_needpay_num)
	RelativeLayout rl_needpay_num;
	@BindView(R.id.needdelelivery_num)
	TextView needdelelivery_num;
	@BindView(R.id.rl_needdelelivery_num)
	RelativeLayout rl_needdelelivery_num;
	@BindView(R.id.needreceive_num)
	TextView needreceive_num;
	@BindView(R.id.rl_needreceive_num)
	RelativeLayout rl_needreceive_num;
	@BindView(R.id.needcomment_num)
	TextView needcomment_num;
	@BindView(R.id.rl_needcomment_num)
	RelativeLayout rl_needcomment_num;

	/**
	 * The next four pairs hold counts for score orders (the Jf getters), while the four pairs
	 * above hold counts for product orders (the Pt getters).
	 */
	@BindView(R.id.needget_num)
	TextView needget_num;
	@BindView(R.id.rl_needget_num)
	RelativeLayout rl_needget_num;
	@BindView(R.id.needdelelivery_score_num)
	TextView needdelelivery_score_num;
	@BindView(R.id.rl_needdelelivery_score_num)
	RelativeLayout rl_needdelelivery_score_num;
	@BindView(R.id.needreceive_score_num)
	TextView needreceive_score_num;
	@BindView(R.id.rl_needreceive_score_num)
	RelativeLayout rl_needreceive_score_num;
	@BindView(R.id.needcomment_score_num)
	TextView needcomment_score_num;
	@BindView(R.id.rl_needcomment_score_num)
	RelativeLayout rl_needcomment_score_num;
	/**
	 * Hidden when getCanBuy.jspx reports success and shown when it reports non-success; see
	 * canTryProductBuy.
	 */
	@BindView(R.id.isreport)
	RelativeLayout isreport;

	@Override
	public View inflateView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_mine,null);
	}

	@Override
	public void initUI() {
		// EventBus rejects registering the same subscriber twice, so this check keeps a repeated
		// initUI call from throwing.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void initData() {
		// Only the profile is loaded here; order counts and the trial check come from onResume, so
		// they refresh each time the page returns to the foreground.
		getPersonalInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both requests run on every resume, including the first, and each calls showLoading
		// before its result arrives.
		getOrderNum();
		canTryProductBuy();
		SystemParams.getInstance().getString(ConstantKey.VIPSTATUS);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Mirrors the guard in initUI, so unregistering is skipped when the fragment was never
		// registered.
		if (EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * No threadMode is given, so EventBus delivers on the posting thread; the bean's content is
	 * never read, and its arrival only triggers a fresh profile load.
	 */
	@Subscribe
	public void onGetCommand(ToMineFragmentBean bean) {

		getPersonalInfo();
	}

	/**
	 * 获取个人资料
	 */
	private void getPersonalInfo(){
		Map<String,String> map = new HashMap<>();
		// The int id is turned into text by string concatenation, for example 42 becomes "42";
		// this request uses the key member.id while the other two use memberId.
		map.put("member.id",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");
		showLoading();
		HttpManager.getInstance().getBeanFromNet("userInfo.jspx",getActivity(), map, PersonalInfoResponse.class, new OnCallBack<PersonalInfoResponse>() {
			@Override
			public void onFailed(Exception e, int errorCode) {
				// Returns before any UI call, dismissLoading included, when context is null.
				if(context == null)return;
				dismissLoading();
				// Only these three error codes raise a toast; any other code just dismisses the
				// loading indicator.
				if(errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR){
					Toast("数据错误");
				}else if(errorCode == ErrorCode.SERVICEERROR){
					Toast("网络连接失败");
				}
			}

			@Override
			public void onSuccess(PersonalInfoResponse response) {
				if(context == null)return;
				dismissLoading();
				if(response.isSuccess()){
					// An empty or null URL skips loading and leaves the current head image in
					// place.
					if(!TextUtils.isEmpty(response.getUserImage())){
						// NO_CACHE bypasses Picasso's memory cache, so the image is fetched again
						// even when the URL is unchanged; it is passed through CircleTransform,
						// and userhead_temp is shown if loading fails.
						Picasso.with(context).load(response.getUserImage())
								.memoryPolicy(MemoryPolicy.NO_CACHE )
								.transform(new CircleTransform(context))
								.error(R.mipmap.userhead_temp)
								.into(person_head);
					}
					// The name is set on any successful response; when isSuccess is false, both
					// the image and the name stay untouched.
					tv_name.setText(response.getRealName());
				}
			}
		});
	}

	/**
	 * 获取订单数量情况
	 */
	private void getOrderNum(){
		Map<String,String> map = new HashMap<>();
		map.put("memberId",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");
		showLoading();
		HttpManager.getInstance().getBeanFromNet("appMyOrderSize.jspx",getActivity(), map, MyOrderListNumResponse.class, new OnCallBack<MyOrderListNumResponse>() {
			@Override
			public void onFailed(Exception e, int errorCode) {
				if(context == null)return;
				dismissLoading();
				if(errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR){
					Toast("数据错误");
				}else if(errorCode == ErrorCode.SERVICEERROR){
					Toast("网络连接失败");
				}
			}

			@Override
			public void onSuccess(MyOrderListNumResponse response) {
				if(context == null)return;
				dismissLoading();
				// When isSuccess is false, every badge keeps its previous text and visibility.
				if(response.isSuccess()){

					// Each of the eight counts follows the same rule: a value above zero is
					// written as text and its wrapper made VISIBLE, while zero or a negative value
					// hides the wrapper with GONE. For example, a pending-pay count of 3 shows a
					// badge reading "3", and 0 removes the badge from the layout.
					if(response.getPtPendingPay()>0){
						needpay_num.setText(response.getPtPendingPay()+"");
						rl_needpay_num.setVisibility(View.VISIBLE);
					}else {
						rl_needpay_num.setVisibility(View.GONE);
					}

					if(response.getPtPendingdelivery()>0){
						needdelelivery_num.setText(response.getPtPendingdelivery()+"");
						rl_needdelelivery_num.setVisibility(View.VISIBLE);
					}else {
						rl_needdelelivery_num.setVisibility(View.GONE);
					}

					if(response.getPtPendingReceived()>0){
						needreceive_num.setText(response.getPtPendingReceived()+"");
						rl_needreceive_num.setVisibility(View.VISIBLE);
					}else {
						rl_needreceive_num.setVisibility(View.GONE);
					}

					if(response.getPtPendingEvaluated()>0){
						needcomment_num.setText(response.getPtPendingEvaluated()+"");
						rl_needcomment_num.setVisibility(View.VISIBLE);
					}else {
						rl_needcomment_num.setVisibility(View.GONE);
					}


					//积分
					if(response.getJfPendingPay()>0){
						needget_num.setText(response.getJfPendingPay()+"");
						rl_needget_num.setVisibility(View.VISIBLE);
					}else {
						rl_needget_num.setVisibility(View.GONE);
					}

					// Same rule as the product counts, applied to the score-order badges.
					if(response.getJfPendingdelivery()>0){
						needdelelivery_score_num.setText(response.getJfPendingdelivery()+"");
						rl_needdelelivery_score_num.setVisibility(View.VISIBLE);
					}else {
						rl_needdelelivery_score_num.setVisibility(View.GONE);
					}

					if(response.getJfPendingReceived()>0){
						needreceive_score_num.setText(response.getJfPendingReceived()+"");
						rl_needreceive_score_num.setVisibility(View.VISIBLE);
					}else {
						rl_needreceive_score_num.setVisibility(View.GONE);
					}

					if(response.getJfPendingEvaluated()>0){
						needcomment_score_num.setText(response.getJfPendingEvaluated()+"");
						rl_needcomment_score_num.setVisibility(View.VISIBLE);
					}else {
						rl_needcomment_score_num.setVisibility(View.GONE);
					}
				}
			}
		});

	}



	/**
	 * 试用产品能否购买
	 */
	private void canTryProductBuy(){
		Map<String,String> map = new HashMap<>();
		map.put("memberId",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");
		showLoading();
		// The response is only checked through isSuccess, so the base response type is enough
		// here.
		HttpManager.getInstance().getBeanFromNet("getCanBuy.jspx",context, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
			@Override
			public void onFailed(Exception e, int errorCode) {
				if(context == null)return;
				dismissLoading();
				// Unlike the other two requests, every failure code shows the same toast, and
				// isreport keeps its previous visibility.
				ToastShort("网络连接失败");
			}

			@Override
			public void onSuccess(BaseResponse response) {
				if(context == null)return;
				dismissLoading();
				// Success hides isreport, and any non-success response shows it.
				if(response.isSuccess()){
					isreport.setVisibility(View.GONE);
				}else {
					isreport.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@OnClick({2131231036, 2131231320, 2131231261, 2131231255, 2131231257, 2131231260, 2131231258, 2131231323,
			2131231324, 2131231272, 2131231266, 2131231274, 2131231262, 2131231270, 2131231268, 2131231276, 2131231264,
			2131231188, 2131231303, 2131231491, 2131231259, 2131231321
	})
	public void OnClick(View view){
		// Each case starts an activity from context; a view id with no case falls through the
		// switch and does nothing.
		switch (view.getId()){
			case R.id.rl_update_vip://升级VIP
				startActivity(new Intent(context, PayForVipActivity.class));
				break;
			case R.id.iv_setting://设置
				startActivity(new Intent(context,PersonalInfoActivity.class));
				break;
			// Opened with no page extra, unlike the order-status rows below.
			case R.id.rl_viewmore://查看全部订单
				startActivity(new Intent(context,MyOrderActivity.class));
				break;
			case R.id.rl_viewmore_score://查看全部订单(积分)
				startActivity(new Intent(context,MyScoreOrderActivity.class));
				break;
			case R.id.rl_myshare://我的分享
				startActivity(new Intent(context,MyShareActivity.class));
				break;

			case R.id.rl_mycollect://我的收藏
				startActivity(new Intent(context,MyCollectActivity.class));
				break;
			case R.id.rl_mynote:
				startActivity(new Intent(context,MyNoteActivity.class));
				break;
			case R.id.rl_myopinion://意见反馈
				startActivity(new Intent(context,MyOpinionActivity.class));
				break;
			case R.id.rl_tryreport://试用报告
				startActivity(new Intent(context,TryReportListActivity.class));
				break;
			case R.id.rl_myprecontact://预约服务
				startActivity(new Intent(context,MyServiceOrderActivity.class));
				break;
			case R.id.rl_myscore://我的积分
				startActivity(new Intent(context,MyScoreActivity.class));
				break;

			case R.id.rl_aboutus://关于我们
				startActivity(new Intent(context,AboutUsActivity.class));
				break;
			case R.id.rl_sellcenter://代理加盟
				startActivity(new Intent(context,SellCenterActivity.class));
				break;
			// The order-status rows send the list page as a string extra from "1" to "4", in this
			// order for both order activities: pending payment, delivery, receipt and comment.
			// MyOrderActivity receives product orders.
			case R.id.rl_needpay://待支付订单列表
				Intent intent = new Intent(context,MyOrderActivity.class);
				intent.putExtra("page","1");//待支付
				startActivity(intent);
				break;
			case R.id.rl_needdelelivery://待发货订单列表
				Intent intent2 = new Intent(context,MyOrderActivity.class);
				intent2.putExtra("page","2");//待发货
				startActivity(intent2);
				break;
			case R.id.rl_needreceive://待收货订单列表
				Intent intent3 = new Intent(context,MyOrderActivity.class);
				intent3.putExtra("page","3");//待收货
				startActivity(intent3);
				break;
			case R.id.rl_needcomment://待评论订单列表
				Intent intent4 = new Intent(context,MyOrderActivity.class);
				intent4.putExtra("page","4");//待评论
				startActivity(intent4);
				break;
			// The same page values as the product rows above, sent to MyScoreOrderActivity for
			// score orders instead.
			case R.id.rl_needget://待支付订单列表(积分)
				Intent intent5 = new Intent(context,MyScoreOrderActivity.class);
				intent5.putExtra("page","1");//待支付
				startActivity(intent5);
				break;
			case R.id.rl_needdelelivery_score://待发货订单列表(积分)
				Intent intent6 = new Intent(context,MyScoreOrderActivity.class);
				intent6.putExtra("page","2");//待发货
				startActivity(intent6);
				break;
			case R.id.rl_needreceive_score://待收货订单列表(积分)
				Intent intent7 = new Intent(context,MyScoreOrderActivity.class);
				intent7.putExtra("page","3");//待收货
				startActivity(intent7);
				break;
			case R.id.rl_needcomment_score://待评论订单列表(积分)
				Intent intent8 = new Intent(context,MyScoreOrderActivity.class);
				intent8.putExtra("page","4");//待评论
				startActivity(intent8);
				break;
		}
	}
}
