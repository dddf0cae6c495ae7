/*
 * Butter Knife view binding for LoginActivity. It stores the two EditText inputs in the activity's
 * fields and routes the register, forgot-password, commit and close views to the activity's
 * OnClick(View). It keeps those four views so unbind() can detach their listeners.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvRegisterView;

  private View tvForgetpwView;

  private View btCommitView;

  private View closeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window via the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Both inputs are required. A missing id or a view that is not an EditText throws here, before
    // login() can read them.
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
    target.input_verycode = Utils.findRequiredViewAsType(source, R.id.input_verycode, "field 'input_verycode'", EditText.class);
    // These four views get no activity field. Each click goes through a DebouncingOnClickListener
    // to target.OnClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'OnClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpw, "method 'OnClick'");
    tvForgetpwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'OnClick'");
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    closeView = view;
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
    LoginActivity target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the input fields means login() would fail if it ran after unbinding.
    target.input_phone = null;
    target.input_verycode = null;

    // Removes each listener so the views stop capturing the activity, then drops the reference.
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetpwView.setOnClickListener(null);
    tvForgetpwView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
