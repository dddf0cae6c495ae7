/*
 * Settings screen with entries that open the address list, personal info and about-us screens,
 * plus a logout entry. Logout stores -1 as the user id, posts a ToMainActivityBean with the
 * message "tofirstpage" on the default EventBus, and closes this screen. What happens after the
 * post depends on the bean's subscribers.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.eventbusbean.ToMainActivityBean;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

/*
 * 设置界面
 * */
public class SettingActivity extends BaseActivity {


    @BindView(R.id.tittle)
    TextView tittle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("设置");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_address, R.id.rl_personalinfo,R.id.rl_aboutus,R.id.rl_exit,R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_address:
                startActivity(new Intent(context,AddressListActivity.class));
                break;
            case R.id.rl_aboutus:
                startActivity(new Intent(context,AboutUsActivity.class));
                break;
            case R.id.rl_personalinfo:
                startActivity(new Intent(context,PersonalInfoActivity.class));
                break;
            case R.id.rl_exit:
                // Other screens read USER_ID through SystemParams and send it as memberId, so
                // after logout they would send "-1".
                SystemParams.getInstance().setInt(ConstantKey.USER_ID,-1);
                ToMainActivityBean bean = new ToMainActivityBean();
                bean.setMsg("tofirstpage");
                // Delivered to any subscriber registered for ToMainActivityBean; this screen
                // finishes without waiting for a reply.
                EventBus.getDefault().post(bean);
                finish();
                break;
        }
    }
}
