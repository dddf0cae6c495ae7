/*
 * Lists the products passed in the "list" extra so the user can enter a comment and star rating
 * for each, then sends one saveDiscuss request per product on commit. Each request carries the
 * product id, the stored user id, the comment text, the star count and the item id. Commit shows
 * its success toast and finishes right after issuing the requests, without waiting for their
 * callbacks. Because of that, the callbacks only report failures, and only while context is
 * non-null.
 */
package com.evsavex.yuelai.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.CommentProductAdapter;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.OrderDetailsResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentProductsActivity extends BaseActivity {
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;

    /**
     * Holds the product beans; commit reads them back through getAllData.
     */
    private CommentProductAdapter madapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commentproduct;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("商品评价");
        recycler_list.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initData() {
        // Unchecked cast: the extra must be a serialized List of OrderProductBean.
        List<OrderDetailsResponse.OrderProductBean> list = (List<OrderDetailsResponse.OrderProductBean>) getIntent().getSerializableExtra("list");
        recycler_list.setAdapter(madapter = new CommentProductAdapter(context, list));
    }

    private void commentProduct(OrderDetailsResponse.OrderProductBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", bean.getId());
        // The stored integer user id is sent as text, so 42 becomes "42".
        params.put("memberId", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        params.put("disContent", bean.getComment());
        // The star count is sent as the discussion type.
        params.put("discussType", bean.getStarcount());
        params.put("itemid",bean.getItemid());
        showLoading();
        HttpManager.getInstance().getBeanFromNet("saveDiscuss.jspx", this,
                params, BaseResponse.class, new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception eMessage, int code) {
                        if (context == null) {
                            return;
                        }
                        ToastShort("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        if (context == null) {
                            return;
                        }
                        // Success stays silent because the commit toast was already shown.
                        if (!result.isSuccess()) {
                            ToastShort("评价提交失败");
                        }
                    }
                });
    }

    @OnClick({R.id.bt_commit, R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_commit:
                // Each product gets its own request; an empty list sends nothing, but the toast
                // and finish still run.
                List<OrderDetailsResponse.OrderProductBean> list = madapter.getAllData();
                for (int i = 0; i < list.size(); ++i) {
                    commentProduct(list.get(i));
                }
                Toast("订单已评价");
                finish();
            default:
                break;
        }
    }
}
