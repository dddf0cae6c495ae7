/*
 * Shows the signed-in member's shipping addresses in a pull-to-refresh list. From there the user
 * can delete an address, add a new one, or, when the screen was opened for picking, hand one back.
 * initData reads the flag extra and initView sets up the list and its refresh listener. onResume
 * and each pull-down call getAddressList, which rebuilds the adapter from the server's reply. The
 * adapter's callbacks either call deleteItem, which removes the entry on the server and then from
 * the adapter, or post the chosen address on EventBus and close the screen.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.AddressListAdapter;
import com.evsavex.yuelai.bean.AddressItemBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.AddressListResponse;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddressListActivity extends BaseActivity {

    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.morfunc)
    TextView morfunc;
    private int pageNo = 1;
    private  int pageSize = 10;
    private int totalPage = 0;
    private  String flag;
    /**
     * Replaced by a new adapter on every successful list load. deleteItem relies on it being set,
     * which holds because delete callbacks come only from an adapter built here.
     */
    private AddressListAdapter madapter;

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("我的收货地址");
        morfunc.setVisibility(View.VISIBLE);
        morfunc.setText("添加");
        xRefreshView.setPullLoadEnable(true);
        //这个属性应该是为了让item大小一直相等
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);//设置静默加载模式
        xRefreshView.setPullLoadEnable(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        xRefreshView.setPinnedTime(400);//设置刷新完成以后，headerview固定的时间
        xRefreshView.setMoveForHorizontal(true);//设置支持左右滑动刷新
        xRefreshView.setPreLoadCount(4);//设置预加载的条目数
      // A pull-down refresh reloads the whole address list from the server, not just one page of
      // it.
      xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
          @Override
          public void onRefresh(boolean isPullDown) {
                getAddressList();
          }

          @Override
          public void onLoadMore(boolean isSilence) {
          }
      });
    }

    /**
     * 获取从其他页面传递过来的参数
     */
    @Override
    protected void initData() {
        // Null when the caller passes no flag; only the value "getdata" turns on picking mode in
        // transData.
        flag=getIntent().getStringExtra("flag");
    }

    /**
     * Reloading on every resume means an address added in AddressEditActivity shows up as soon as
     * the user comes back here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAddressList();
    }

    private void getAddressList() {
        Map<String, String> map = new HashMap<>();
         // The member id is stored as an int and turned into its decimal text, so 42 becomes "42",
         // because the request map holds only strings.
         map.put("memberId",""+ SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        HttpManager.getInstance().getBeanFromNet_New("buyAddress.jspx", context,map, AddressListResponse.class, new OnCallBack<AddressListResponse>() {
            @Override
            public void onFailed(Exception error, int errorCode) {
                if (context == null) return;
                xRefreshView.stopRefresh();
                xRefreshView.stopLoadMore();
                dismissLoading();
                // Only I/O or JSON failures and service errors produce a message; any other error
                // code just closes the refresh and loading indicators without a message.
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(AddressListResponse data) {
                if (context == null) return;
                xRefreshView.stopRefresh();
                xRefreshView.stopLoadMore();
                dismissLoading();
                // A reply marked unsuccessful leaves the current adapter and list as they were,
                // and no message is shown.
                if (data.isSuccess()) {
                   madapter = new AddressListAdapter(context, data.getData(), new AddressListAdapter.ClickListener() {
                       @Override
                       public void delete(AddressItemBean bean) {
                           deleteItem(bean);
                       }

                       @Override
                       public void transData(AddressItemBean bean) {
                           // Comparing from the literal side avoids a NullPointerException when
                           // flag is null. Outside picking mode, a tap on an item does nothing
                           // here.
                           if ("getdata".equals(flag)) {
                               // The tapped bean itself is the event, so any subscriber registered
                               // for AddressItemBean receives it before this screen closes.
                               EventBus.getDefault().post(bean);
                               finish();
                           }
                       }
                   });
                   recyclerView.setAdapter(madapter);

                }
            }
        });

    }

    private void deleteItem(AddressItemBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("memberId",  "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        map.put("id",  bean.getId());
        showLoading();
        HttpManager.getInstance().getBeanFromNet_New("deleteAddress.jspx", context,
                map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception error, int errorCode) {
                if (context == null) return;
                dismissLoading();
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (context == null) return;
                dismissLoading();
                if (data.isSuccess()) {
                    // The item is dropped from the existing adapter instead of reloading the list,
                    // so no second request is made. If the server refuses the delete, its message
                    // is shown and nothing is removed.
                    madapter.deleteItem(bean);
                } else {
                    Toast(data.getMsg());
                }
            }
        });

    }

    @OnClick({R.id.back, R.id.morfunc})
    public void OnClick(View view){
        int viewId = view.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.morfunc) {//添加地址
            startActivity(new Intent(context, AddressEditActivity.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addresslist;
    }
}
