/*
 * Binds PayActivity's six annotated view fields and routes clicks on submit, rl_ali and back into
 * its OnClick(View), following the same pattern as the other activity bindings. The views that
 * carry listeners are also kept in private fields so unbind can detach them. unbind clears the
 * target first and throws if it is called again.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    private View submitView;
    private View rlAliView;
    private View backView;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Uses the decor view, so the activity's layout must already be set or the lookups below
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not in the tree or the view is not an ImageView; the quoted text
        // names the field in that error.
        target.iv_check_ali = Utils.findRequiredViewAsType(source, R.id.iv_check_ali, "field 'iv_check_ali'", ImageView.class);
        target.tv_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tv_totalmoney'", TextView.class);
        // submit is looked up once and used both as the activity field and as submitView, so
        // unbind detaches the listener from the same instance.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
        target.des_pay = Utils.findRequiredViewAsType(source, R.id.des_pay, "field 'des_pay'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rl_ali' and method 'OnClick'");
        target.rl_ali = Utils.castView(view, R.id.rl_ali, "field 'rl_ali'", RelativeLayout.class);
        rlAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // back has no field on the activity; it is kept only so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        // A second unbind fails here instead of dereferencing the private view fields, which are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_check_ali = null;
        target.tv_totalmoney = null;
        target.submit = null;
        target.tittle = null;
        target.des_pay = null;
        target.rl_ali = null;

        // The listeners capture target, so they are cleared to release the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        rlAliView.setOnClickListener(null);
        rlAliView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
