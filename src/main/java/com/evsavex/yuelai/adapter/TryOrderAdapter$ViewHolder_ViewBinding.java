/*
 * Binds five child views of an order row into the fields of TryOrderAdapter.ViewHolder, looking
 * each one up by resource id. unbind clears those fields again. The constructor fills the fields,
 * and unbind empties them and can run only once per binding.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class TryOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TryOrderAdapter.ViewHolder target;

  @UiThread
  public TryOrderAdapter$ViewHolder_ViewBinding(TryOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_ordertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'tv_ordertype'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.rl_addreport = Utils.findRequiredViewAsType(source, R.id.rl_addreport, "field 'rl_addreport'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryOrderAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails here
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_list = null;
    target.tv_order_time = null;
    target.tv_ordertype = null;
    target.tv_money = null;
    target.rl_addreport = null;
  }
}
