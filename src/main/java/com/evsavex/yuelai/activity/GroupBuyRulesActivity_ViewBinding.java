package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

/**
 * Binds the title of GroupBuyRulesActivity and routes back to its OnClick.
 */
public class GroupBuyRulesActivity_ViewBinding implements Unbinder {
  private GroupBuyRulesActivity target;

  private View viewBack;

  @UiThread
  public GroupBuyRulesActivity_ViewBinding(GroupBuyRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyRulesActivity_ViewBinding(final GroupBuyRulesActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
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
    GroupBuyRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
