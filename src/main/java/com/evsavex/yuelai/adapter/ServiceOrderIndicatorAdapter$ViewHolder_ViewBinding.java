/*
 * Binds the indicator row's container and title views into the fields of
 * ServiceOrderIndicatorAdapter.ViewHolder when ButterKnife.bind runs from the holder's
 * constructor. Binding fails with an exception naming the field if the layout lacks either id, and
 * unbind clears both fields once.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class ServiceOrderIndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceOrderIndicatorAdapter.ViewHolder target;

  @UiThread
  public ServiceOrderIndicatorAdapter$ViewHolder_ViewBinding(
      ServiceOrderIndicatorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rl_indicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'rl_indicator'", RelativeLayout.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderIndicatorAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_indicator = null;
    target.tittle = null;
  }
}
