/*
 * Shows an order details screen: initView sets the status bar and title, and initData fills the
 * bound list with an OrderDetail_ScoreProductAdapter over three empty strings.
 */
package com.evsavex.yuelai.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.OrderDetail_ScoreProductAdapter;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.view.ScrollListView;

import java.util.ArrayList;
import java.util.List;

public class ScoreOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.listview)
    ScrollListView listView;
    @BindView(R.id.tittle)
    TextView tittle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_scoreorderdetails;
    }

    @Override
    protected void initData() {
        // Three empty strings give the list three rows, whatever the adapter draws for each.
        List<String> strings = new ArrayList<>();
        strings.add("");
        strings.add("");
        strings.add("");
        listView.setAdapter(new OrderDetail_ScoreProductAdapter(context,strings));
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("订单详情");
    }
}
