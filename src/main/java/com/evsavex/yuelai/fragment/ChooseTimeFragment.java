/*
 * Shows the bookable time slots of one date in a four-column grid and lets the user pick one.
 * initData reads a ChooseTimeBean and a flag from the arguments and turns each "time,true" style
 * entry into a TimeItemBean. A tap on a slot selects nothing directly: it posts a
 * ToChooseTimeFragmentSelectBean with the position and this fragment's flag. Every registered
 * ChooseTimeFragment receives that event, and only the one whose flag matches selects the slot
 * while the others clear theirs, so at most one slot stays selected across instances.
 */
package com.evsavex.yuelai.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.ChooseTimeAdapter;
import com.evsavex.yuelai.bean.ChooseTimeBean;
import com.evsavex.yuelai.bean.TimeItemBean;
import com.evsavex.yuelai.eventbusbean.ToChooseTimeFragmentSelectBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择预定时间
 */

public class ChooseTimeFragment extends BaseFragment {

    @BindView(R.id.recycler_time)
    RecyclerView recycler_time;
    public ChooseTimeAdapter madapter;
    /**
     * Tells this instance apart from sibling ChooseTimeFragments when the shared selection event
     * arrives.
     */
    private String mFlag;

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_choosetime, null);
    }

    @Override
    public void initUI() {
        recycler_time.setLayoutManager(new GridLayoutManager(context,4));

        // Guarded because initUI runs again each time the view is recreated, while registration
        // lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Assumes the arguments exist and carry both "bean" and "flag"; getArguments returning
        // null would fail here.
        ChooseTimeBean timeBean = (ChooseTimeBean) bundle.getSerializable("bean");
        mFlag = bundle.getString("flag");
        String[] timedata = timeBean.getTimedata();
        List<TimeItemBean> list = new ArrayList<>();
        for (int i=0;i<timedata.length;i++) {
            // Each entry needs at least one comma: "09:00,true" yields time "09:00" and a
            // selectable slot.
            String[] time = timedata[i].split(",");
            TimeItemBean bean = new TimeItemBean();
            bean.setDate(timeBean.getDate());
            bean.setTime(time[0]);
            // The match is exact, so "false", "TRUE" or any other text makes the slot
            // unselectable.
            if ("true".equals(time[1])) {
                bean.setCanselect(true);
            } else {
                bean.setCanselect(false);
            }
            list.add(bean);
        }
        madapter = new ChooseTimeAdapter(context, list, new ChooseTimeAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The event also goes back to this fragment's own setSelectedTime, which is how
                // the tapped slot becomes selected.
                ToChooseTimeFragmentSelectBean selectBean = new ToChooseTimeFragmentSelectBean();
                selectBean.setPosition(position);
                selectBean.setFlag(mFlag);
                EventBus.getDefault().post(selectBean);
            }
        });
        recycler_time.setAdapter(madapter);
    }

    @Subscribe
    public void setSelectedTime(ToChooseTimeFragmentSelectBean bean) {
        // Example: with flags "am" and "pm", tapping position 2 in "am" selects slot 2 there and
        // clears every selection in "pm".
        if (bean.getFlag().equals(mFlag)) {
            madapter.setSelected(bean.getPosition());
        } else {
            madapter.clearSelection();
        }
    }

    @OnClick(R.id.rl_confirm)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_confirm:
                // Only the first selected item is taken; the loop stops at it.
                List<TimeItemBean> list = madapter.getAllData();
                TimeItemBean selectedBean = null;
                for (int i=0;i<list.size();i++) {
                    if (list.get(i).isSelected()) {
                        selectedBean = list.get(i);
                        break;
                    }
                }
                if (selectedBean == null) {
                    Toast("请选择时间");
                    return;
                }
                break;
        }
    }
}
