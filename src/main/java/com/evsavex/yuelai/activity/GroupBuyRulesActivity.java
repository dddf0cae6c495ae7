package com.evsavex.yuelai.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.utils.StatusBarUtils;

/**
 * 拼团规则说明，规则文字写在布局里
 */
public class GroupBuyRulesActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupbuyrules;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("拼团规则");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
