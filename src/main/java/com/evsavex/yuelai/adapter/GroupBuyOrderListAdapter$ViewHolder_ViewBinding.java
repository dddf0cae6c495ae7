/*
 * Binds the image and six text fields of a GroupBuyOrderListAdapter.ViewHolder to views in the
 * order row through ButterKnife, and nulls them in unbind so the holder no longer references its
 * views.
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

public class GroupBuyOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupBuyOrderListAdapter.ViewHolder target;

  @UiThread
  public GroupBuyOrderListAdapter$ViewHolder_ViewBinding(GroupBuyOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or has the wrong type; iv_product must
    // be an ImageView and the other six TextViews.
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_peoplenum1 = Utils.findRequiredViewAsType(source, R.id.tv_peoplenum1, "field 'tv_peoplenum1'", TextView.class);
    target.tv_peoplenum2 = Utils.findRequiredViewAsType(source, R.id.tv_peoplenum2, "field 'tv_peoplenum2'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any second unbind throw instead of running
    // again.
    this.target = null;

    target.iv_product = null;
    target.order_status = null;
    target.tv_product = null;
    target.tv_price = null;
    target.tv_peoplenum1 = null;
    target.tv_peoplenum2 = null;
    target.tv_time = null;
  }
}
