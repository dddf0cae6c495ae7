/*
 * Connects a ChooseItemAdapter.ViewHolder to the ten views of one inflated item. The constructor
 * stores each view found in the source layout on the holder, and unbind clears them all again.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class ChooseItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseItemAdapter.ViewHolder target;

  @UiThread
  public ChooseItemAdapter$ViewHolder_ViewBinding(ChooseItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and names the
    // field in the message, so a mismatch with the layout surfaces as soon as the holder is built.
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.iv_minus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
    target.iv_service = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'iv_service'", ImageView.class);
    target.tv_des_one = Utils.findRequiredViewAsType(source, R.id.tv_des_one, "field 'tv_des_one'", TextView.class);
    target.tv_des_two = Utils.findRequiredViewAsType(source, R.id.tv_des_two, "field 'tv_des_two'", TextView.class);
    target.tv_des_three = Utils.findRequiredViewAsType(source, R.id.tv_des_three, "field 'tv_des_three'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseItemAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call fails with this exception
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer refers to the item's views.
    target.rl_check = null;
    target.rl_add = null;
    target.iv_add = null;
    target.tv_count = null;
    target.iv_minus = null;
    target.iv_service = null;
    target.tv_des_one = null;
    target.tv_des_two = null;
    target.tv_des_three = null;
    target.rl_item = null;
  }
}
