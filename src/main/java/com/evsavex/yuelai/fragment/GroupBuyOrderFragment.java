/*
 * Hosts the "my group buys" screen, a five-tab pager of order lists. The tab titles come from
 * TITLE. TabPageIndicatorAdapter creates a GroupBuyOrderListFragment for each page and passes the
 * page index as the string argument "arg", and that fragment turns the index into order-status
 * filters. The indicator is linked to the pager after the adapter is set.
 */
package com.evsavex.yuelai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.viewpagerindicator.TabPageIndicator;

public class GroupBuyOrderFragment extends BaseFragment {
	@BindView(R.id.pager)
	ViewPager pager;
	@BindView(R.id.tittle)
	TextView tittle;
	@BindView(R.id.indicator)
	TabPageIndicator indicator;

	/**
	 * Array order fixes each tab's position, and positions 0 to 4 become the list fragment's
	 * filter flag. Reordering this array changes which filter each title shows.
	 */
	private final static String[] TITLE = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};

	@Override
	public View inflateView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.fragment_groupbuyorder, null);
	}

	@Override
	public void initUI() {
		tittle.setText("我的拼团");
		// Using the child fragment manager makes the page fragments belong to this fragment.
		TabPageIndicatorAdapter adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
		pager.setAdapter(adapter);
		// The indicator builds its tabs from the pager's adapter, so the adapter is set first.
		indicator.setViewPager(pager);
		// Up to three pages are kept on each side of the current page. With five tabs, at most one
		// page falls outside that range, for example tab 4 when tab 0 is shown.
		pager.setOffscreenPageLimit(3);//可以切换持久化缓存几个
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	public void initData() {

	}

	@OnClick({R.id.back})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				getActivity().finish();
				break;
		}
	}

	private class TabPageIndicatorAdapter extends FragmentPagerAdapter {
		public TabPageIndicatorAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps the index inside TITLE's range, 0 to 4.
			return TITLE[position % TITLE.length];
		}

		@Override
		public int getCount() {
			return TITLE.length;
		}

		@Override
		public Fragment getItem(int position) {
			// Each call creates a new list fragment whose argument is the position as a string;
			// position 2 gives "2".
			Fragment myOrderFragment = new GroupBuyOrderListFragment();
			Bundle bundle = new Bundle();
			bundle.putString("arg", "" + position);
			myOrderFragment.setArguments(bundle);
			return myOrderFragment;
		}
	}
}
