/*
 * Abstract base for the app's fragments that fixes the setup order. onCreateView inflates the
 * subclass layout through inflateView, binds ButterKnife fields to it, stores the host activity as
 * context and only then calls initUI; onActivityCreated later calls initData. onDestroyView drops
 * context and unbinds the views. The toast and loading helpers silently do nothing while context
 * is null, so callbacks that arrive after the view is gone show nothing.
 */
package com.evsavex.yuelai.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evsavex.yuelai.utils.ProgressUtil;

public abstract class BaseFragment extends Fragment{

    private boolean isLoading;

    /**
     * Holds the host activity only between onCreateView and onDestroyView; subclasses test it for
     * null to tell whether their bound views still exist.
     */
    public Context context;
    private Unbinder unbinder;


    /**
     * @param inflater inflater
     * @return View
     */
    public abstract View inflateView(LayoutInflater inflater);

    // 用于findviewbyid()，初始化各个控件的相关功能
    public abstract void initUI();

    /**
     * 初始化数据必须是本方法，在onActivityCreated方法中会被调用
     */
    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflateView(inflater);
        // Binding happens before initUI so every @BindView field is already filled when the
        // subclass touches it.
        unbinder = ButterKnife.bind(this, view);
        // Assigned before initUI so subclass setup can use context, for example to build layout
        // managers.
        context = getActivity();
        initUI();
        return view;
    }

    /**
     * 请用本方法来最终初始化Fragment中的数据
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has finished, so initData can rely on both bound views and
        // context.
        initData();
    }

    /**
     * 为了避免在销毁Activity后使用Context，需要在onDestroyView中销毁Context
     * 销毁ButterKnife的bind，防止内存泄漏
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared in step with unbind below, because the bound view fields become null at the same
        // moment.
        context = null;
        unbinder.unbind();
    }

    protected void ToastShort(String msg){
        if (context == null) {
            return;
        }
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    protected void ToastLong(String msg){
        if (context == null) {
            return;
        }
        Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
    }

    protected void showLoading() {
        if (context == null) {
            return;
        }
        ProgressUtil.show(context);
    }

    protected void showLoading(String message) {
        if (context == null) {
            return;
        }
        // Unlike the no-argument overload, this one also sets isLoading.
        ProgressUtil.show(context, message);
        isLoading = true;
    }

    protected void dismissLoading() {
        // The dialog is dismissed and the flag reset whether or not context is null, so a dialog
        // opened earlier can still be closed after the view is torn down.
        if (context == null) {
            ProgressUtil.dismiss();
            isLoading = false;
            return;
        }
        ProgressUtil.dismiss();
        isLoading = false;
    }

    /**
     * Behaves exactly like ToastShort.
     */
    public void Toast(String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

}
