/*
 * Loads the bookable days for a room from the server and builds one ChooseTimeFragment page per
 * day, with a matching horizontal row of date tabs above it. On confirm it posts the chosen slot
 * back through EventBus and closes. The intent extras "id" and "roomtype" drive the request, while
 * "roombean" and "position" are read only when the result is sent back. Tabs and pages are paired
 * by index, so tab i always selects page i, and the shared "tabN" flag ties a tab to its fragment.
 * initView must give the tab list its horizontal layout manager before initData starts the
 * request.
 */
package com.evsavex.yuelai.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.IndicatorAdapter;
import com.evsavex.yuelai.adapter.ViewPagerAdapter;
import com.evsavex.yuelai.bean.ChooseTimeBean;
import com.evsavex.yuelai.bean.IndicatorBean;
import com.evsavex.yuelai.bean.RoomBean;
import com.evsavex.yuelai.bean.TimeItemBean;
import com.evsavex.yuelai.eventbusbean.ToPrecontactDetailsTimeBean;
import com.evsavex.yuelai.fragment.ChooseTimeFragment;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.ChooseTimeResponse;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseTimeActivity extends BaseActivity {

    @BindView(R.id.recycler_indicator)
    RecyclerView recycler_indicator;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * Tab adapter, replaced on each successful load; the tab click listener reads it to move the
     * highlight.
     */
    private IndicatorAdapter madapter;
    /**
     * Day pages in tab order; stays null until a response arrives with a non-empty day list.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choosetime;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_indicator.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        getTimeDetails();
    }

    private void getTimeDetails() {
        Map<String, String> params = new HashMap<>();
        String id = getIntent().getStringExtra("id");
        params.put("id", id);
        String type = getIntent().getStringExtra("roomtype");
        // Maps the extra to the server code: "single" gives "1", "double" gives "2", and anything
        // else, including a missing extra (null), gives "3".
        if ("single".equals(type)) {
            params.put("roomtype", "1");
        } else if ("double".equals(type)) {
            params.put("roomtype", "2");
        } else {
            params.put("roomtype", "3");
        }
        HttpManager.getInstance().getBeanFromNet("appointmentItem.jspx", context,
                params, ChooseTimeResponse.class, new OnCallBack<ChooseTimeResponse>() {
                    @Override
                    public void onFailed(Exception eMessage, int code) {
                        // Returns early when context is null, so no dialog or toast is touched.
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        ToastShort("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                    }

                    @Override
                    public void onSuccess(ChooseTimeResponse result) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if(result.isSuccess()) {
                            List<IndicatorBean> list = new ArrayList<>();
                            List<ChooseTimeBean> l = result.getData();
                            // A null or empty day list leaves the tabs and pager without adapters,
                            // so a later confirm lands in the "choose a time" branch.
                            if (l != null && l.size() > 0) {
                                fragments = new ArrayList<>();
                                for (int i = 0; i < l.size(); ++i) {
                                    IndicatorBean bean = new IndicatorBean();
                                    String time = l.get(i).getDate();
                                    bean.setWeek(PubFunction.getWeek(time));
                                    // The label keeps the second and third dash-separated parts of
                                    // the date, so parts "A", "05", "07" give "05-07"; a date with
                                    // fewer than three parts throws ArrayIndexOutOfBoundsException
                                    // here.
                                    String[] times = time.split("-");
                                    bean.setName_cn(times[1] + "-" + times[2]);
                                    // The same flag goes into the tab bean and the fragment bundle
                                    // so both name the same day; the third day gets "tab2".
                                    String flag = "tab" + i;
                                    bean.setFlag(flag);
                                    // The first tab starts highlighted to match setCurrentItem(0)
                                    // below.
                                    if (i == 0) bean.setSelected(true);
                                    list.add(bean);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", l.get(i));
                                    bundle.putSerializable("flag", flag);
                                    ChooseTimeFragment f = new ChooseTimeFragment();
                                    f.setArguments(bundle);
                                    fragments.add(f);
                                    recycler_indicator.setAdapter(madapter = new IndicatorAdapter(context, list,new IndicatorAdapter.ItemClickListener() {
                                        @Override
                                        public void onClick(int position) {
                                            // Moves the highlight first, then shows the page at
                                            // the same index.
                                            madapter.onItemSelected(position);
                                            viewpager.setCurrentItem(position);
                                        }
                                    }));
                                    ViewPagerAdapter fragmentAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
                                    viewpager.setAdapter(fragmentAdapter);
                                    // Keeps up to six pages on each side alive, so with at most
                                    // thirteen days every fragment stays created and the confirm
                                    // scan can read its madapter.
                                    viewpager.setOffscreenPageLimit(6);
                                    viewpager.setNoScroll(true);
                                    viewpager.setCurrentItem(0);
                                }
                            }
                        }else{
                            // Shows the server's message when the response reports failure.
                            ToastShort(result.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.iv_close, R.id.rl_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_confirm:
                // Reads the pages back from the pager adapter rather than the field; the adapter
                // is null when no days were loaded.
                ViewPagerAdapter adapter = (ViewPagerAdapter) viewpager.getAdapter();
                List<Fragment> fragments = adapter == null ? null : adapter.getAllData();
                if (fragments != null && fragments.size() > 0) {
                    TimeItemBean chooseBean = null;
                    // Take the selected time slot from the day pages
                    for (int j = 0; j < fragments.size(); j++) {
                        ChooseTimeFragment f = (ChooseTimeFragment) fragments.get(j);
                        // Pages whose madapter is still null are skipped.
                        if (f.madapter != null) {
                            List<TimeItemBean> l = f.madapter.getAllData();
                            // The break leaves only this inner loop, so within one page the first
                            // selected item wins, and a selection on a later page replaces one
                            // found on an earlier page.
                            for (int i = 0; i < l.size(); ++i) {
                                if (l.get(i).isSelected()) {
                                    chooseBean = l.get(i);
                                    break;
                                }
                            }
                        }
                    }
                    if (chooseBean == null) {
                        Toast("请选择时间");
                    } else {
                        RoomBean roombean = (RoomBean) getIntent().getSerializableExtra("roombean");
                        ToPrecontactDetailsTimeBean mBean = new ToPrecontactDetailsTimeBean();
                        // The time is the slot's date and time joined by one space, so date "D"
                        // and time "T" become "D T".
                        roombean.setTime(chooseBean.getDate() + " " + chooseBean.getTime());
                        mBean.setBean(roombean);
                        // Defaults to -1 when the caller passed no position; it travels with the
                        // event so the receiver can tell which row asked.
                        mBean.setPosition(getIntent().getIntExtra("position", -1));
                        // The event is posted before finish(), so the receiver gets it while this
                        // screen is closing.
                        EventBus.getDefault().post(mBean);
                        finish();
                    }
                } else {
                    Toast("请选择时间");
                }
                break;
            default:
                break;
        }
    }
}
