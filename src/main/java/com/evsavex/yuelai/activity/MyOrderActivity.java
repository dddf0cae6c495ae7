/*
 * Hosts order lists in a tabbed ViewPager. The adapter builds one fragment per title and passes
 * the tab index to it as the string "arg". name, titles and newFragment are protected, so a
 * subclass can change the heading, the tab labels and the fragment type. initView reads them after
 * construction has finished.
 */
package com.evsavex.yuelai.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.fragment.MyOrderFragment;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.viewpagerindicator.TabPageIndicator;

/**
 * 我的订单：五个标签，每个是带 "arg"（"0".."4"）的订单列表（MyOrderFragment）。
 * extra "page"（"1".."4"）指定打开时的标签，没有则显示全部。
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Read in initView, so a subclass constructor can replace it first.
     */
    protected String name = "我的订单";
    /**
     * Its length sets the number of tabs, and each entry is the label of the tab at that index.
     */
    protected String[] titles = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText(name);
        pager.setAdapter(new TabPageIndicatorAdapter(getSupportFragmentManager()));
        indicator.setViewPager(pager);
        // Keeps up to three pages on each side of the current one alive. With five tabs, opening
        // on tab 0 keeps tabs 1 to 3 loaded.
        pager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initData() {
        String page = getIntent().getStringExtra("page");
        if (!TextUtils.isEmpty(page)) {
            // The extra must be a decimal tab index from 0 to titles.length - 1, because parseInt
            // throws on anything else. For example "2" opens the third tab.
            indicator.setCurrentItem(Integer.parseInt(page));
        }
    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Factory that subclasses override to put a different fragment on every tab.
     */
    protected Fragment newFragment() {
        return new MyOrderFragment();
    }

    private class TabPageIndicatorAdapter extends FragmentPagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Used by the TabPageIndicator as the label for each page.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment for that position does not
            // already exist, so every call builds a new one with its index in "arg".
            Fragment fragment = newFragment();
            Bundle bundle = new Bundle();
            bundle.putString("arg", "" + position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
