package com.evsavex.yuelai.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evsavex.yuelai.utils.ProgressUtil;

/**
 * Subclasses supply the hooks, which run in this order from onCreate: getLayoutId, ButterKnife
 * bind, initView, then initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    // null once the activity is destroyed; network callbacks check it before touching views
    public Context context;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    // 初始化各个控件
    protected abstract void initView();

    // 初始化数据
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    /**
     * 销毁Context和ButterKnife的bind，防止内存泄漏
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        context = null;
        unbinder.unbind();
    }

    /**
     * Not generic, so popupWindow.showAtLocation(findViewById(id), ...) picks the View overload:
     * the android-all jar built against also has PopupWindow's hidden showAtLocation(IBinder, ...).
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    protected void showLoading() {
        if (context == null) {
            return;
        }
        ProgressUtil.show(context);
    }

    protected void dismissLoading() {
        if (context == null) {
            return;
        }
        ProgressUtil.dismiss();
    }

    public void Toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    protected void ToastShort(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
