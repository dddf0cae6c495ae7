/*
 * Connects the background layout and the title text of an IndicatorAdapter.ViewHolder to views in
 * the row, as that holder's butterknife Unbinder. The constructor fills both fields from the
 * source view and throws if either id is missing or has the wrong type. unbind nulls both fields
 * and fails if it is called a second time.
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

public class IndicatorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndicatorAdapter.ViewHolder target;

  @UiThread
  public IndicatorAdapter$ViewHolder_ViewBinding(IndicatorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rl_indicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'rl_indicator'", RelativeLayout.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_indicator = null;
    target.tittle = null;
  }
}
