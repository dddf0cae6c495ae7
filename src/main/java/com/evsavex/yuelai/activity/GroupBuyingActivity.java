package com.evsavex.yuelai.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.ViewPagerAdapter;
import com.evsavex.yuelai.fragment.GroupBuyHomeFragment;
import com.evsavex.yuelai.fragment.GroupBuyOrderFragment;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 拼团：底部两个标签切换拼团首页和我的拼团，两个页面各自带标题栏和返回键
 */
public class GroupBuyingActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tv_tab_home)
    TextView tv_tab_home;
    @BindView(R.id.tv_tab_order)
    TextView tv_tab_order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupbuying;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
    }

    @Override
    protected void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new GroupBuyHomeFragment());
        fragments.add(new GroupBuyOrderFragment());
        viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        viewpager.setNoScroll(true);
        selectTab(0);
    }

    private void selectTab(int position) {
        viewpager.setCurrentItem(position);
        tv_tab_home.setSelected(position == 0);
        tv_tab_order.setSelected(position == 1);
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_order})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_home:
                selectTab(0);
                break;
            case R.id.tv_tab_order:
                selectTab(1);
                break;
        }
    }
}
