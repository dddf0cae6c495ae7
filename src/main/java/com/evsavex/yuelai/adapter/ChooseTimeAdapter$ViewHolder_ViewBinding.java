/*
 * Connects a ChooseTimeAdapter.ViewHolder's three view fields to the matching views in its row
 * layout when constructed, and releases them again when unbind is called.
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

public class ChooseTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It becomes null once unbind has run, and that null is how
   * a repeated unbind is detected.
   */
  private ChooseTimeAdapter.ViewHolder target;

  @UiThread
  public ChooseTimeAdapter$ViewHolder_ViewBinding(ChooseTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is of another class, so
    // the row layout must contain all three ids.
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_full = Utils.findRequiredViewAsType(source, R.id.tv_full, "field 'tv_full'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTimeAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_time = null;
    target.tv_time = null;
    target.tv_full = null;
  }
}
