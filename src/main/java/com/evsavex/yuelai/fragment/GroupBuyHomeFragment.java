/*
 * Shows the group-buying home screen as one RecyclerView list that starts with a banner row and is
 * followed by pages of products. initData sets the adapter, then asks for the top picture and the
 * first product page. Pull-down refresh sets pageNo back to 1 and load-more raises it; both then
 * call getGroupBuyProducts, which reads pageNo when it builds the request. So pageNo must be set
 * before that call. The success handler works out totalPage from the server's total count and
 * switches load-more on or off. Page 1 replaces the adapter's products and later pages are
 * appended.
 */
package com.evsavex.yuelai.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.GroupBuyingAdapter;
import com.evsavex.yuelai.bean.GroupBuyingBanner;
import com.evsavex.yuelai.bean.GroupBuyingProduct;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.GroupBuyHomeTopPicResponse;
import com.evsavex.yuelai.httpmanager.httpbean.GroupBuyProductListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//拼团首页
public class GroupBuyHomeFragment extends BaseFragment {
	@BindView(R.id.xrefreshview)
	XRefreshView xRefreshView;
	@BindView(R.id.recycler_list)
	RecyclerView recyclerView;
	@BindView(R.id.tittle)
	TextView tittle;
	private GroupBuyingAdapter madapter;
	/**
	 * Pages start at 1. onLoadMore raises this before the request, and onFailed lowers it again,
	 * so a failed page is asked for again on the next load-more.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	/**
	 * Worked out from the response's total count: 25 items at pageSize 10 gives 3.
	 */
	private int totalPage = 0;

	@Override
	public View inflateView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_groupbuyhome, null);
	}

	@Override
	public void initUI() {
		tittle.setText("拼团");

		xRefreshView.setPullLoadEnable(true);
		recyclerView.setHasFixedSize(true);
		xRefreshView.setSilenceLoadMore(true);
		xRefreshView.setPullLoadEnable(false);

		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.VERTICAL);

		recyclerView.setLayoutManager(manager);// 创建默认的线性LayoutManager

		xRefreshView.setPinnedTime(400);
		// The last of these calls leaves load-more off until the product success handler finds
		// that pageNo differs from totalPage.
		xRefreshView.setPullLoadEnable(false);
		xRefreshView.setMoveForHorizontal(true);

		xRefreshView.setPreLoadCount(4);
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh(boolean isPullDown) {
				// Going back to page 1 makes the success handler replace the adapter's products
				// instead of appending them.
				pageNo = 1;
				getGroupBuyProducts();
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				// The page is raised before the request and lowered again in onFailed if the
				// request fails.
				pageNo++;
				getGroupBuyProducts();
			}
		});
	}

	@Override
	public void initData() {
		// The list starts with a placeholder GroupBuyingBanner, so a banner row exists before
		// getTopPic answers. madapter is assigned before either request goes out because both
		// callbacks use it.
		List<Object> list = new ArrayList<>();
		list.add(new GroupBuyingBanner());
		recyclerView.setAdapter(madapter = new GroupBuyingAdapter(context, list));
		getTopPic();
		getGroupBuyProducts();
	}

	//获取顶部轮播图片
	private void getTopPic() {
		Map<String, String> params = new HashMap<>();
		HttpManager.getInstance().getBeanFromNet("groupbuy.jspx", getActivity(), params, GroupBuyHomeTopPicResponse.class,
				new OnCallBack<GroupBuyHomeTopPicResponse>() {
					@Override
					public void onFailed(Exception e, int count) {
						// If the top picture fails to load, nothing changes and the placeholder
						// banner stays.
						if (context == null) return;
					}

					@Override
					public void onSuccess(GroupBuyHomeTopPicResponse response) {
						if (context == null) return;
						// The banner row is swapped only on a successful response that carries the
						// picture.
						if (response.isSuccess()) {
							GroupBuyingBanner bean = new GroupBuyingBanner();
							bean.setPic(response.getPic());
							madapter.changeBean(bean);
						}
					}
				});
	}

	private void getGroupBuyProducts() {
		Map<String, String> params = new HashMap<>();
		// Both values are sent as decimal strings, for example pageNo "2" and pageSize "10".
		params.put("pageNo", "" + pageNo);
		params.put("pageSize", "" + pageSize);
		HttpManager.getInstance().getBeanFromNet("groupbuylist.jspx", getActivity(), params, GroupBuyProductListResponse.class,
				new OnCallBack<GroupBuyProductListResponse>() {
					@Override
					public void onFailed(Exception e, int count) {
						if (context == null) return;
						// This undoes the increment from onLoadMore, and pageNo never goes below
						// 1.
						if (pageNo > 1) pageNo--;
						xRefreshView.stopLoadMore();
						xRefreshView.stopRefresh();
					}

					@Override
					public void onSuccess(GroupBuyProductListResponse response) {
						if (context == null) return;
						// Both indicators are stopped before isSuccess is checked, so an
						// unsuccessful response still ends the spinner.
						xRefreshView.stopLoadMore();
						xRefreshView.stopRefresh();
						if (response.isSuccess()) {
							int count = response.getTotalCount();
							// Worked examples: a count of 7 gives totalPage 1, 20 gives 2 (exact
							// division) and 25 gives 3 (rounded up).
							if (count < pageSize) {
								totalPage = 1;
								xRefreshView.setPullLoadEnable(false);
							} else if (count % pageSize == 0) {
								totalPage = count / pageSize;
							} else {
								totalPage = count / pageSize + 1;
							}
							// With 25 items, reaching page 3 turns load-more off, while pages 1
							// and 2 leave it on.
							if (pageNo == totalPage) {
								xRefreshView.setPullLoadEnable(false);
							} else {
								xRefreshView.setPullLoadEnable(true);
							}
							List<GroupBuyingProduct> data = response.getData();
							// Page 1 replaces the product rows, and any later page is appended
							// after the rows already loaded.
							if (pageNo == 1) {
								madapter.refreshData(data);
							} else {
								madapter.addMore(data);
							}
						}
					}
				});
	}

	/**
	 * The back button closes the host activity.
	 */
	@OnClick({R.id.back})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				getActivity().finish();
				break;
		}
	}
}
