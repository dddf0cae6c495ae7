/*
 * Shows the member's withdrawable balance and the linked bank card and Alipay account, and submits
 * a withdrawal request that needs an SMS verification code. Two queries fill the shared fields.
 * The wallet query stores the available amount. The account query runs on every resume and stores
 * the bank and Alipay details, showing only their last four characters. sendMoneyRequest reads
 * these fields along with the typed amount and code, so a request can only go through after the
 * account query has succeeded. A sixty-second countdown locks the code label after each send and
 * is cancelled in onDestroy.
 */
package com.evsavex.yuelai.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.PersonalInfoResponse;
import com.evsavex.yuelai.httpmanager.httpbean.PersonalMoneyInfoResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现页面
 */
public class GetMoneyActivity extends BaseActivity {
	@BindView(R.id.tv_totalmoney)
	TextView tv_totalmoney;
	@BindView(R.id.et_money)
	TextView et_money;
	@BindView(R.id.tv_account)
	TextView tv_account;
	@BindView(R.id.tv_getverycode)
	TextView tv_getverycode;
	@BindView(R.id.et_verycode)
	EditText et_verycode;
	@BindView(R.id.tv_ali_account)
	TextView tv_ali_account;
	// 验证码计时器
	final MyCountDownTimer_Ms myCountDownTimer_ms_verycode = new MyCountDownTimer_Ms(60000, 1000);
	// 账户余额
	private String totalmoney;
	//银行名字
	private String bankName;
	//银行卡号
	private String bankNo;
	//用户名字
	private String bankUser;

	private String alino;

	private String username;

	@Override
	protected void initView() {
		StatusBarUtils.with(this).init();
	}

	protected void initData() {
		//获取钱包信息
		getPersonInfo();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_getmoney;
	}


	@Override
	public void onResume() {
		super.onResume();
		// Re-queried on each resume, so the account labels are read again when the user returns,
		// for example from the bank or Alipay screens that OnClick opens.
		getPersonalInfo();
	}

	@Override
	public void onDestroy() {
		// Cancelled before the activity is torn down so no later tick writes to tv_getverycode.
		myCountDownTimer_ms_verycode.cancel();
		super.onDestroy();
	}


	/**
	 * 获取账户金额
	 */
	private void getPersonInfo() {
		Map<String, String> map = new HashMap<String, String>();
		// This endpoint takes the user id under memberId, while the account and withdrawal
		// requests use member.id.
		map.put("memberId", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
		showLoading();
		HttpManager.getInstance().getBeanFromNet("queryUser.jspx", this, map, PersonalMoneyInfoResponse.class, new OnCallBack<PersonalMoneyInfoResponse>() {
			@Override
			public void onSuccess(PersonalMoneyInfoResponse response) {
				// When context is null the callback returns without touching views or the loading
				// indicator.
				if (context == null) {
					return;
				}
				dismissLoading();
				if (response.isSuccess()) {
					List<PersonalMoneyInfoResponse.MoneyBean> moneyBeanList = response.getList();
					// Only the first entry is used, and a null or empty list leaves the balance
					// label and hint unchanged.
					if (moneyBeanList != null && moneyBeanList.size() > 0) {
						PersonalMoneyInfoResponse.MoneyBean moneyBean = moneyBeanList.get(0);
						tv_totalmoney.setText("¥" + moneyBean.getOkMoney());
						et_money.setHint(moneyBean.getOkMoney());
						totalmoney = moneyBean.getOkMoney();
					}
				} else {
					ToastShort(response.getMsg());
				}
			}

			@Override
			public void onFailed(Exception e, int error_code) {
				if (context == null) {
					return;
				}
				dismissLoading();
				ToastShort("网络连接失败");
			}
		});
	}

	/**
	 * 获取银行账户信息
	 */
	private void getPersonalInfo() {
		Map<String, String> map_req_query = new HashMap<String, String>();
		map_req_query.put("member.id", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
		showLoading();
		HttpManager.getInstance().getBeanFromNet("userInfo.jspx", context, map_req_query,
				PersonalInfoResponse.class, new OnCallBack<PersonalInfoResponse>() {
					@Override
					public void onSuccess(PersonalInfoResponse response) {
						if (context == null) {
							return;
						}
						dismissLoading();
						if (response.isSuccess()) {
							bankName = response.getBankName();
							bankNo = response.getBankCard();
							bankUser = response.getBankUser();
							String bankex;
							// Values of four characters or fewer are shown whole. Longer ones keep
							// only the tail: a 16-digit card ending 7890 gives substring(12, 16) =
							// 7890, so the label reads the bank name followed by (7890).
							if (TextUtils.isEmpty(bankNo) || bankNo.length() <= 4) {
								bankex = bankName + "(" +  bankNo + ")" ;
							} else {
								bankex = bankName + "(" + bankNo.substring(bankNo.length() - 4, bankNo.length()) + ")";
							}
							tv_account.setText(bankex);
							alino = response.getAlipayno();
							username = response.getUsername();
							String alipayStr;
							if (TextUtils.isEmpty(alino) || alino.length() <= 4) {
								alipayStr =  username + "(" +  alino+ ")";
							} else {
								alipayStr = username + "(" + alino.substring(alino.length() - 4, alino.length()) + ")";
							}
							tv_ali_account.setText(alipayStr);
						}
					}

					@Override
					public void onFailed(Exception e, int error_code) {
						if (context == null) {
							return;
						}
						dismissLoading();
						// Only these three codes produce a toast; any other code just hides the
						// loading indicator.
						if (error_code == ErrorCode.IOEXCEPTION) {
							Toast("数据错误");
						} else if (error_code == ErrorCode.JSONERROR) {
							Toast("数据错误");
						} else if (error_code == ErrorCode.SERVICEERROR) {
							Toast("网络连接失败");
						}
					}
				});
	}

	/**
	 * 获取验证码
	 */
	private void getVeryCode() {
		Map<String, String> map_req = new HashMap<String, String>();
		// The code goes to the phone number stored in SystemParams, not to one typed on this
		// screen.
		String phone = SystemParams.getInstance().getString(ConstantKey.USER_PHONE);
		if (TextUtils.isEmpty(phone)) {
			ToastShort("未获取到用户手机号");
			return;
		}
		map_req.put("phone", phone);
		// The countdown starts before the request goes out, so the label stays locked for the full
		// minute even if sending fails.
		myCountDownTimer_ms_verycode.start();
		showLoading();
		HttpManager.getInstance().getBeanFromNet("addSend.jspx", this, map_req, BaseResponse.class, new OnCallBack<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse response) {
				if (context == null) {
					return;
				}
				dismissLoading();
				if (response.isSuccess()) {
					ToastShort("发送成功");
				} else {
					ToastShort(response.getMsg());
				}
			}

			@Override
			public void onFailed(Exception e, int error_code) {
				if (context == null) {
					return;
				}
				dismissLoading();
				ToastShort("网络连接失败");
			}
		});
	}

	/**
	 * 发送会员提现申请
	 */
	private void sendMoneyRequest() {
		Map<String, String> map_req = new HashMap<String, String>();
		map_req.put("member.id", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
		map_req.put("phone", SystemParams.getInstance().getString(ConstantKey.USER_PHONE));
		// The checks run in this order: bank details, Alipay details, amount, minimum, code. The
		// first failure shows a toast and returns before any network call, and both the bank and
		// the Alipay details must be present.
		if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankUser) || TextUtils.isEmpty(bankNo)) {
			Toast("用户银行信息不全，请补全");
			return;
		}
		if (TextUtils.isEmpty(alino) || TextUtils.isEmpty(username)) {
			Toast("支付宝信息不全，请补全");
			return;
		}
		map_req.put("bankName", bankName);
		map_req.put("bankUser", bankUser);
		map_req.put("bankCard", bankNo);

		map_req.put("alipayno", alino);
		map_req.put("username", username);
		String money = et_money.getText().toString().trim();
		if (TextUtils.isEmpty(money)) {
			Toast("请输入要提取的金额");
			return;
		}
		//起提金额至少100元
		BigDecimal moneyNum;
		try {
			moneyNum = new BigDecimal(money);
		} catch (NumberFormatException e) {
			Toast("请输入要提取的金额");
			return;
		}
		BigDecimal temp = new BigDecimal(100);
		// compareTo ignores scale, so 100.00 returns 0 and passes while 99.99 returns -1 and is
		// rejected. The trimmed text as typed is what gets sent.
		if (moneyNum.compareTo(temp) == -1) {
			Toast("起提金额至少100元，请重新输入");
			return;
		}
		map_req.put("money", money);
		String verycode = et_verycode.getText().toString().trim();
		if (TextUtils.isEmpty(verycode)) {
			Toast("请输入验证码");
			return;
		}
		map_req.put("code", verycode);
		showLoading();
		HttpManager.getInstance().getBeanFromNet("addWithdrawDeposit.jspx", this, map_req, BaseResponse.class, new OnCallBack<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse response) {
				if (context == null) {
					return;
				}
				dismissLoading();
				if (response.isSuccess()) {
					ToastShort("提现申请已发送");
					finish();
				} else {
					ToastShort(response.getMsg());
				}
			}

			@Override
			public void onFailed(Exception e, int error_code) {
				if (context == null) {
					return;
				}
				dismissLoading();
				ToastShort("网络连接失败");
			}
		});
	}


	@OnClick({R.id.back, R.id.tv_gettotal, R.id.tv_getverycode, R.id.bt_confirm, R.id.rl_account, R.id.tv_instruction, R.id.morfunc, R.id.rl_alipay})
	public void OnClick(View view) {
		// Every bound click arrives here and is dispatched by view id.
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			// Withdraw-all copies the stored balance into the amount field, so before the wallet
			// query succeeds totalmoney is still null.
			case R.id.tv_gettotal:
				// 全部提取
				et_money.setText(totalmoney);
				break;
			case R.id.tv_getverycode:
				// 获取验证码
				getVeryCode();
				break;
			case R.id.bt_confirm:
				//提现申请
				sendMoneyRequest();
				break;
			case R.id.rl_account:
				startActivity(new Intent(context, BankInfoActivity.class));
				break;
			case R.id.tv_instruction:
				//显示提现说明弹窗
				showCustomizeDialog();
				break;
			case R.id.morfunc:
				//提现记录
				Intent intent = new Intent(context, GetMoneyListActivity.class);
				startActivity(intent);
				break;
			case R.id.rl_alipay:
				startActivity(new Intent(context, AliAccountInfoActivity.class));
				break;
			default:
				break;
		}
	}


	/**
	 * 获取验证码计时器
	 */
	private class MyCountDownTimer_Ms extends CountDownTimer {

		public MyCountDownTimer_Ms(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick keeps the label unclickable and shows the whole seconds left, for example
			// 59000 / 1000 = 59s.
			tv_getverycode.setClickable(false);
			tv_getverycode.setText(millisUntilFinished / 1000 + "s");
		}

		@Override
		public void onFinish() {
			// Reached when the minute ends, making the label clickable again for another send.
			tv_getverycode.setText("重新发送");
			tv_getverycode.setClickable(true);
		}
	}

	/**
	 * 自定义弹出提现说明
	 */
	private void showCustomizeDialog() {
		AlertDialog.Builder customizeDialog =
				new AlertDialog.Builder(context);
		// Inflated with a null parent because the AlertDialog supplies the container through
		// setView.
		final View dialogView = LayoutInflater.from(context)
				.inflate(R.layout.dialog_getmoney, null);
		customizeDialog.setTitle("提现说明");
		customizeDialog.setView(dialogView);
		customizeDialog.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		customizeDialog.show();
	}
}
