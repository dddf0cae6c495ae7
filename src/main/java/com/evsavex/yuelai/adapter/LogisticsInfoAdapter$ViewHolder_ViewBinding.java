/*
 * Attaches the five views of a LogisticsInfoAdapter.ViewHolder row and detaches them, as that
 * holder's butterknife Unbinder. Each lookup throws if its id is missing from the source view, and
 * the typed lookups also throw if the view has another class. unbind nulls every field and throws
 * if called again.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class LogisticsInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsInfoAdapter.ViewHolder target;

  @UiThread
  public LogisticsInfoAdapter$ViewHolder_ViewBinding(LogisticsInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_circle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'iv_circle'", ImageView.class);
    // The two connector lines are found as plain View with no class check, which matches their
    // View fields.
    target.view_up = Utils.findRequiredView(source, R.id.view_up, "field 'view_up'");
    target.view_down = Utils.findRequiredView(source, R.id.view_down, "field 'view_down'");
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.tv_time = null;
    target.iv_circle = null;
    target.view_up = null;
    target.view_down = null;
    target.tv_address = null;
  }
}
