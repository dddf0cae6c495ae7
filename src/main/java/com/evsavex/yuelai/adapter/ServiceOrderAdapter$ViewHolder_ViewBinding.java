/*
 * Wires the eight views of one service-order row into the fields of ServiceOrderAdapter.ViewHolder
 * and later clears them. ButterKnife.bind, called from the holder's constructor, finds this class
 * by the holder's class name plus the _ViewBinding suffix and runs its constructor. After that,
 * unbind may be called once to release the view references.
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

public class ServiceOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceOrderAdapter.ViewHolder target;

  @UiThread
  public ServiceOrderAdapter$ViewHolder_ViewBinding(ServiceOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the row layout lacks the id or
    // holds a view of another type, so a layout mismatch shows up when the holder is created
    // rather than later during binding.
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_ordertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'tv_ordertype'", TextView.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
    target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws instead of quietly nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_time = null;
    target.tv_ordertype = null;
    target.iv_shop = null;
    target.tv_project = null;
    target.tv_people = null;
    target.tv_shop = null;
    target.tv_comment = null;
    target.tv_money = null;
  }
}
