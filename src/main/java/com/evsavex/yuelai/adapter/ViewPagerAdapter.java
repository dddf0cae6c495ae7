/*
 * Pages through a fixed list of fragments in a ViewPager. A null list gives zero pages, and
 * getAllData returns the held list itself rather than a copy.
 */
package com.evsavex.yuelai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> mlist;

	public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
		super(fm);
		this.mlist = list;
	}

	public List<Fragment> getAllData() {
		return mlist;
	}

	@Override
	public Fragment getItem(int position) {
		return mlist == null ? null : mlist.get(position);
	}

	@Override
	public int getCount() {
		return mlist == null ? 0 : mlist.size();
	}
}
