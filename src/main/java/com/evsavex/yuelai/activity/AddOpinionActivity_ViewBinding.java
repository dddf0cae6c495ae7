package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

/**
 * Binds the views of AddOpinionActivity and routes back and rl_submit to its OnClick.
 */
public class AddOpinionActivity_ViewBinding implements Unbinder {
  private AddOpinionActivity target;

  private View viewBack;

  private View viewRlSubmit;

  @UiThread
  public AddOpinionActivity_ViewBinding(AddOpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOpinionActivity_ViewBinding(final AddOpinionActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit, "method 'OnClick'");
    viewRlSubmit = view;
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
    AddOpinionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.et_content = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlSubmit.setOnClickListener(null);
    viewRlSubmit = null;
  }
}
