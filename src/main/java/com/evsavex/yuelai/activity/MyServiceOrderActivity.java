/*
 * Shows service orders under three tabs: a RecyclerView grid acts as the tab strip, and a
 * NoScrollViewPager holds one ServiceOrderFragment per title. initData builds the tab beans and
 * fragments together, so tab index i and page index i always match, and fragment i gets "i" as its
 * "arg". Tapping a tab updates the highlight and then moves the pager.
 */
package com.evsavex.yuelai.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.ServiceOrderIndicatorAdapter;
import com.evsavex.yuelai.adapter.ViewPagerAdapter;
import com.evsavex.yuelai.bean.IndicatorBean;
import com.evsavex.yuelai.fragment.ServiceOrderFragment;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约服务订单：全部 / 已确定 / 待评价 三个标签，每个是带 "arg"（"0".."2"）的 ServiceOrderFragment
 */
public class MyServiceOrderActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.recycler_indicator)
    RecyclerView recycler_indicator;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * Its length sets the grid column count and the number of pages.
     */
    private final static String[] TITLE = new String[]{"全部", "已确定", "待评价"};
    private ServiceOrderIndicatorAdapter madapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myserviceorder;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("预约服务");
        // One grid column per title puts all the tabs in a single row.
        recycler_indicator.setLayoutManager(new GridLayoutManager(context, TITLE.length));
    }

    @Override
    protected void initData() {
        List<IndicatorBean> list = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLE.length; i++) {
            IndicatorBean bean = new IndicatorBean();
            bean.setName_cn(TITLE[i]);
            // Only the first tab starts highlighted, matching the pager's first page.
            bean.setSelected(i == 0);
            list.add(bean);
            Fragment fragment = new ServiceOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("arg", "" + i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Only this callback calls onItemSelected, so the highlight stays in step with the pager
        // only when pages are changed through tab taps.
        recycler_indicator.setAdapter(madapter = new ServiceOrderIndicatorAdapter(context, list, new ServiceOrderIndicatorAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                madapter.onItemSelected(position);
                viewpager.setCurrentItem(position);
            }
        }));
        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 with three pages keeps every page alive whichever tab is showing.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setNoScroll(true);
    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        // Only back is bound to this method.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
