/*
 * Attaches the six widget fields of a PrecontactDetailsAdapter.ViewHolder_Single to views found by
 * id in a one-slot room row, and clears them again in unbind. Every view is required, and unbind
 * may run only once per binding.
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

public class PrecontactDetailsAdapter$ViewHolder_Single_ViewBinding implements Unbinder {
  /**
   * Holder being filled; nulled by unbind to mark the binding as released.
   */
  private PrecontactDetailsAdapter.ViewHolder_Single target;

  /**
   * Every id below must exist in the single-room layout with the stated class, or the lookup
   * throws while the row is being created.
   */
  @UiThread
  public PrecontactDetailsAdapter$ViewHolder_Single_ViewBinding(
      PrecontactDetailsAdapter.ViewHolder_Single target, View source) {
    this.target = target;

    target.rl_choosetime = Utils.findRequiredViewAsType(source, R.id.rl_choosetime, "field 'rl_choosetime'", RelativeLayout.class);
    target.rl_chooseitem = Utils.findRequiredViewAsType(source, R.id.rl_chooseitem, "field 'rl_chooseitem'", RelativeLayout.class);
    target.rl_choosepeople = Utils.findRequiredViewAsType(source, R.id.rl_choosepeople, "field 'rl_choosepeople'", RelativeLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.service_item = Utils.findRequiredViewAsType(source, R.id.service_item, "field 'service_item'", TextView.class);
    target.service_people = Utils.findRequiredViewAsType(source, R.id.service_people, "field 'service_people'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be cleared after the member reference is dropped.
    PrecontactDetailsAdapter.ViewHolder_Single target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_choosetime = null;
    target.rl_chooseitem = null;
    target.rl_choosepeople = null;
    target.tv_time = null;
    target.service_item = null;
    target.service_people = null;
  }
}
