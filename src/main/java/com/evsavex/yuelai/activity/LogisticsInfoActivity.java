/*
 * Shows shipping tracking for one order. It sends the intent's "id" extra as "orderno" to
 * "getkuaidi.jspx", then fills the carrier name, the tracking number and a RecyclerView list from
 * the LogisticsInfoResponse. The back view finishes the activity.
 */
package com.evsavex.yuelai.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.LogisticsInfoAdapter;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.LogisticsInfoResponse;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class LogisticsInfoActivity extends BaseActivity {

  @BindView(R.id.recycler_list)
  RecyclerView recycler_list;
  @BindView(R.id.tittle)
  TextView tittle;
  @BindView(R.id.tv_company)
  TextView tv_company;
  @BindView(R.id.tv_num)
  TextView tv_num;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_logisticsinfo;
  }

  @Override protected void initView() {

    StatusBarUtils.with(this)
        .init();
    tittle.setText("物流详情");
  }

  @Override protected void initData() {
    // The layout manager is set before the request, so the adapter attached in the callback can
    // lay out rows as soon as it arrives.
    recycler_list.setLayoutManager(new LinearLayoutManager(context));
    getLogisticsListInfo();
  }

  private void getLogisticsListInfo(){
    Map<String, Object> body = new HashMap<>();
    // getStringExtra returns null when the "id" extra is absent, and null is then put into the
    // body as is.
    body.put("orderno", getIntent().getStringExtra("id"));

    HttpManager.getInstance()
        .getBeanFromNet("getkuaidi.jspx",
            this, body, LogisticsInfoResponse.class, new OnCallBack<LogisticsInfoResponse>() {

          @Override public void onSuccess(LogisticsInfoResponse data) {
            if (context == null) return;
            dismissLoading();
            if (data.isSuccess()) {
              tv_company.setText(data.getCname());
              // The number is shown after a fixed prefix. For example, a tracking number of "123"
              // is displayed as that prefix followed by 123.
              tv_num.setText("快递单号：" + data.getNo());
              // A new LogisticsInfoAdapter is created from the response list on each successful
              // load.
              recycler_list.setAdapter(new LogisticsInfoAdapter(context, data.getList()));
            } else {
              ToastShort(data.getMsg());
            }
          }

          @Override public void onFailed(Exception e, int request_url_map) {
            if (context == null) return;

            dismissLoading();
            ToastShort("网络连接失败");
          }
        });
  }


  /**
   * Only the back id is bound, so the switch has a single case.
   */
  @OnClick({R.id.back})
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
    }
  }
}
