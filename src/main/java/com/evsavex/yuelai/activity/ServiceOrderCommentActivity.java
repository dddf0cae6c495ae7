/*
 * Shows the service staff passed in the launching intent so the user can rate each one, then sends
 * one review request per staff member and closes. initData reads the "list" extra and hands it to
 * CommentPeopleAdapter, which holds the beans the user edits. On submit, OnClick reads the beans
 * back through getAllData and calls commentPeople for each. The requests run asynchronously and
 * the screen finishes right after sending them, so each callback checks context before it shows
 * anything.
 */
package com.evsavex.yuelai.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.CommentPeopleAdapter;
import com.evsavex.yuelai.bean.ServicePeopleBean;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceOrderCommentActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    /**
     * Created in initData and read on submit, so submit depends on initData having run first.
     */
    private CommentPeopleAdapter madapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commentproduct;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("订单评价");
        recycler_list.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initData() {
        // Unchecked cast: ServiceOrderDetailsActivity puts the server's staff list under "list" as
        // a Serializable.
        List<ServicePeopleBean> list = (List<ServicePeopleBean>) getIntent().getSerializableExtra("list");
        recycler_list.setAdapter(madapter = new CommentPeopleAdapter(context,list));
    }

    private void commentPeople(ServicePeopleBean bean){
        //memberId   service.userid  store.id  disContent:返回的评价内容  discussType:评价星级
        Map<String, String> map = new HashMap<>();
        // The stored int user id is turned into a string by concatenation, so an id of 42 is sent
        // as "42".
        map.put("memberId",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");
        // The staff member's id goes under "userid", and the star count is sent as a string under
        // "discussType".
        map.put("userid",bean.getId());
        map.put("storeId",bean.getStoreid());
        map.put("disContent",bean.getComment());
        map.put("discussType",bean.getStarcount());

        showLoading();
        HttpManager.getInstance().getBeanFromNet("saveWaiterDiscuss.jspx", this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // A null context means the activity is already gone, so the callback does nothing.
                if (context == null) {
                    return;
                }
                // Success is silent; only a failed response shows a toast, once for each staff
                // member whose request fails.
                if (!response.isSuccess()) {
                    ToastShort("评价提交失败");
                }
            }

            @Override
            public void onFailed(Exception e, int i) {
                if (context == null) {
                    return;
                }
                ToastShort("网络连接失败");
            }
        });
    }


    @OnClick({R.id.back, R.id.bt_commit})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.bt_commit:
                // Requests go out one after another without waiting for replies; an empty list
                // sends none and still shows the reviewed toast.
                List<ServicePeopleBean> list = madapter.getAllData();
                for (int i = 0; i < list.size(); i++) {
                    commentPeople(list.get(i));
                }
                Toast("订单已评价");
                finish();
                break;
        }
    }



}
