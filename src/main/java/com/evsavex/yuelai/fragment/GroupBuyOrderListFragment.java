/*
 * Shows one tab of the signed-in member's group-buy orders, filtered by the tab index passed in as
 * "arg". getOrderList builds the request from pageNo, pageSize and that flag. Pull-down refresh,
 * load-more, a matching EventBus event and the retry button each set pageNo and then call
 * getOrderList. On page 1 the fragment creates a new adapter and switches the no-data and
 * no-network panels; later pages are appended to that adapter. The fragment registers on EventBus
 * in initUI and unregisters in onDestroy.
 */
package com.evsavex.yuelai.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.OrderDetailsActivity;
import com.evsavex.yuelai.adapter.GroupBuyOrderListAdapter;
import com.evsavex.yuelai.bean.GroupBuyOrderBean;
import com.evsavex.yuelai.eventbusbean.ToMyOrderFragmentBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.GroupBuyOrderListResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GroupBuyOrderListFragment extends BaseFragment {
	@BindView(R.id.xrefreshview)
	XRefreshView xRefreshView;
	@BindView(R.id.recycler_list)
	RecyclerView recyclerView;
	@BindView(R.id.rl_nonetwork)
	RelativeLayout rl_nonetwork;
	@BindView(R.id.rl_nodata)
	RelativeLayout rl_nodata;

	private GroupBuyOrderListAdapter adapter;
	/**
	 * Pages start at 1. The page is raised before a load-more request and lowered again when the
	 * request fails or the server reports no success.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	private int totalPage = 0;
	/**
	 * Holds the tab index string ("0" to "4") read in initUI. getOrderList calls flag.equals, so
	 * initUI must run before the first request.
	 */
	private String flag;

	@Override
	public View inflateView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_myorder, null);
	}

	@Override
	public void initUI() {
		// The registration check stops the same instance from being registered on EventBus twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// getArguments must hold the key "arg", which the pager adapter sets for each page.
		flag = getArguments().getString("arg");
		xRefreshView.setPullLoadEnable(true);
		recyclerView.setHasFixedSize(true);
		xRefreshView.setSilenceLoadMore(true);

		LinearLayoutManager manager = new LinearLayoutManager(getActivity());

		recyclerView.setLayoutManager(manager);// 创建默认的线性LayoutManager

		xRefreshView.setPinnedTime(400);
		xRefreshView.setMoveForHorizontal(true);

		xRefreshView.setPreLoadCount(4);
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh(boolean isPullDown) {
				pageNo = 1;
				getOrderList();
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				pageNo++;
				getOrderList();
			}
		});
	}

	/**
	 * Only the tab whose flag matches the event's message reloads from page 1; a message of "2"
	 * reloads just the tab with flag "2".
	 */
	@Subscribe
	public void onRefresh(ToMyOrderFragmentBean bean) {
		if (bean.getMsg().equals(flag)) {
			pageNo = 1;
			getOrderList();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering stops events from reaching the destroyed fragment.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void initData() {
		getOrderList();
	}

	private void getOrderList() {

		Map<String, String> params = new HashMap<>();
		// The member id comes from the stored USER_ID value and is sent as a string.
		params.put("memberId", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
		params.put("pageNo", "" + pageNo);
		params.put("pageSize", "" + pageSize);
		params.put("type", "0");
		// Flag "0" adds no status filter. Flag "2", for example, adds shippingStatus "1" and
		// paymentStatus "2". Any value other than 1 to 4 also sends no extra filter.
		if (!flag.equals("0")) {
			if ("1".equals(flag)) {
				//待付款

				params.put("paymentStatus", "1");
				params.put("status", "1");
			} else if ("2".equals(flag)) {
				//待发货
				params.put("shippingStatus", "1");
				params.put("paymentStatus", "2");
			} else if ("3".equals(flag)) {
				//待收货
				params.put("status", "2");
				params.put("shippingStatus", "2");
			} else if ("4".equals(flag)) {
				//待评论
				params.put("status", "4");
			}
		}
		HttpManager.getInstance().getBeanFromNet("appMyGroupOrder.jspx", getActivity(), params, GroupBuyOrderListResponse.class,
				new OnCallBack<GroupBuyOrderListResponse>() {
					@Override
					public void onFailed(Exception e, int code) {
						if (context == null) return;
						// This undoes the load-more increment, and pageNo never goes below 1.
						if (pageNo > 1) pageNo--;
						xRefreshView.stopLoadMore();
						xRefreshView.stopRefresh();
						Toast("网络连接失败");
						rl_nonetwork.setVisibility(View.VISIBLE);
						rl_nodata.setVisibility(View.GONE);
						// The list is cleared so that only the no-network panel and its retry
						// button are shown.
						recyclerView.setAdapter(null);
					}

					@Override
					public void onSuccess(GroupBuyOrderListResponse response) {
						if (context == null) return;
						xRefreshView.stopLoadMore();
						// Both indicators are stopped before the success flag is checked, so any
						// response ends the spinner.
						xRefreshView.stopRefresh();
						if (response.isSuccess()) {
							int count = response.getTotalCount();
							// Worked examples: a count of 7 gives totalPage 1, 30 gives 3 and 31
							// gives 4.
							if (count < pageSize) {
								totalPage = 1;
								xRefreshView.setPullLoadEnable(false);
							} else if (count % pageSize == 0) {
								totalPage = count / pageSize;
							} else {
								totalPage = count / pageSize + 1;
							}
							// Load-more stays on until the page just loaded equals totalPage.
							if (pageNo == totalPage) {
								xRefreshView.setPullLoadEnable(false);
							} else {
								xRefreshView.setPullLoadEnable(true);
							}
							if (pageNo == 1) {
								List<GroupBuyOrderBean> list = response.getData();
								// On page 1, an empty or null list shows the no-data panel. Any
								// other result hides both panels.
								if (list == null || list.size() == 0) {
									rl_nodata.setVisibility(View.VISIBLE);
									rl_nonetwork.setVisibility(View.GONE);
									recyclerView.setAdapter(null);
								} else {
									rl_nodata.setVisibility(View.GONE);
									rl_nonetwork.setVisibility(View.GONE);
								}
								// Each page-1 load builds a new adapter. Tapping an order opens
								// OrderDetailsActivity with orderType "0" and that order's id.
								adapter = new GroupBuyOrderListAdapter(context, list, new GroupBuyOrderListAdapter.ClickListener() {
									@Override
									public void onClick(GroupBuyOrderBean bean) {
										Intent in = new Intent(context, OrderDetailsActivity.class);
										in.putExtra("orderType", "0");
										in.putExtra("orderId", bean.getOrderId());
										startActivity(in);
									}
								});
								recyclerView.setAdapter(adapter);
							} else {
								// Later pages are appended to the adapter built by the most recent
								// page-1 load.
								adapter.addMore(response.getData());
							}
						} else {
							// An unsuccessful response also undoes the page increment, shows the
							// no-data panel and displays the server's message.
							if (pageNo > 1) pageNo--;
							rl_nodata.setVisibility(View.VISIBLE);
							rl_nonetwork.setVisibility(View.GONE);
							Toast(response.getMsg());
						}
					}
				});
	}

	@OnClick({R.id.tv_func_nonetwork})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.tv_func_nonetwork:
				// Retrying starts again from page 1, so a successful response rebuilds the adapter
				// and hides the no-network panel.
				pageNo = 1;
				getOrderList();
				break;
		}
	}
}
