/*
 * Attaches the fourteen widget fields of a PrecontactDetailsAdapter.ViewHolder_Trible to views
 * found by id in a three-slot room row: one time picker plus an item picker, a person picker and
 * two text views for each of the three slots. The constructor requires all of them to exist with
 * the right class, and unbind releases them. Only one unbind per binding is allowed, since the
 * first one drops the target reference.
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

public class PrecontactDetailsAdapter$ViewHolder_Trible_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; null after unbind, which makes any later unbind fail.
   */
  private PrecontactDetailsAdapter.ViewHolder_Trible target;

  /**
   * Each required lookup throws if the three-slot layout lacks the id or holds a different view
   * class there, so a layout missing any slot's views fails at row creation rather than at bind
   * time.
   */
  @UiThread
  public PrecontactDetailsAdapter$ViewHolder_Trible_ViewBinding(
      PrecontactDetailsAdapter.ViewHolder_Trible target, View source) {
    this.target = target;

    // The slot views follow the pattern chooseitemN, choosepeopleN, service_itemN and
    // service_peopleN for N from 1 to 3, matching the adapter's slot index strings "one", "two"
    // and "three".
    target.rl_choosetime = Utils.findRequiredViewAsType(source, R.id.rl_choosetime, "field 'rl_choosetime'", RelativeLayout.class);
    target.rl_chooseitem1 = Utils.findRequiredViewAsType(source, R.id.rl_chooseitem1, "field 'rl_chooseitem1'", RelativeLayout.class);
    target.rl_choosepeople1 = Utils.findRequiredViewAsType(source, R.id.rl_choosepeople1, "field 'rl_choosepeople1'", RelativeLayout.class);
    target.rl_chooseitem2 = Utils.findRequiredViewAsType(source, R.id.rl_chooseitem2, "field 'rl_chooseitem2'", RelativeLayout.class);
    target.rl_choosepeople2 = Utils.findRequiredViewAsType(source, R.id.rl_choosepeople2, "field 'rl_choosepeople2'", RelativeLayout.class);
    target.rl_chooseitem3 = Utils.findRequiredViewAsType(source, R.id.rl_chooseitem3, "field 'rl_chooseitem3'", RelativeLayout.class);
    target.rl_choosepeople3 = Utils.findRequiredViewAsType(source, R.id.rl_choosepeople3, "field 'rl_choosepeople3'", RelativeLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.service_item1 = Utils.findRequiredViewAsType(source, R.id.service_item1, "field 'service_item1'", TextView.class);
    target.service_people1 = Utils.findRequiredViewAsType(source, R.id.service_people1, "field 'service_people1'", TextView.class);
    target.service_item2 = Utils.findRequiredViewAsType(source, R.id.service_item2, "field 'service_item2'", TextView.class);
    target.service_people2 = Utils.findRequiredViewAsType(source, R.id.service_people2, "field 'service_people2'", TextView.class);
    target.service_item3 = Utils.findRequiredViewAsType(source, R.id.service_item3, "field 'service_item3'", TextView.class);
    target.service_people3 = Utils.findRequiredViewAsType(source, R.id.service_people3, "field 'service_people3'", TextView.class);
  }

  /**
   * Drops the holder's view references; all fourteen fields set in the constructor are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the fields be cleared after the member reference is set to null.
    PrecontactDetailsAdapter.ViewHolder_Trible target = this.target;
    // Reached on a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_choosetime = null;
    target.rl_chooseitem1 = null;
    target.rl_choosepeople1 = null;
    target.rl_chooseitem2 = null;
    target.rl_choosepeople2 = null;
    target.rl_chooseitem3 = null;
    target.rl_choosepeople3 = null;
    target.tv_time = null;
    target.service_item1 = null;
    target.service_people1 = null;
    target.service_item2 = null;
    target.service_people2 = null;
    target.service_item3 = null;
    target.service_people3 = null;
  }
}
