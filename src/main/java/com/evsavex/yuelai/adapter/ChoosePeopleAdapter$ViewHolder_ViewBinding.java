/*
 * Connects a ChoosePeopleAdapter.ViewHolder to the nine views of one inflated item: the avatar,
 * the name, five star images, the select button and the description. The constructor looks each
 * one up, and unbind clears each one.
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
import com.evsavex.yuelai.view.CircleImageView;

public class ChoosePeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoosePeopleAdapter.ViewHolder target;

  @UiThread
  public ChoosePeopleAdapter$ViewHolder_ViewBinding(ChoosePeopleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar is checked as a CircleImageView and bt_select as a TextView, so the layout must
    // have views of these types at these ids or the constructor throws.
    target.iv_people = Utils.findRequiredViewAsType(source, R.id.iv_people, "field 'iv_people'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_star1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'iv_star1'", ImageView.class);
    target.iv_star2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'iv_star2'", ImageView.class);
    target.iv_star3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'iv_star3'", ImageView.class);
    target.iv_star4 = Utils.findRequiredViewAsType(source, R.id.iv_star4, "field 'iv_star4'", ImageView.class);
    target.iv_star5 = Utils.findRequiredViewAsType(source, R.id.iv_star5, "field 'iv_star5'", ImageView.class);
    target.bt_select = Utils.findRequiredViewAsType(source, R.id.bt_select, "field 'bt_select'", TextView.class);
    target.des_people = Utils.findRequiredViewAsType(source, R.id.des_people, "field 'des_people'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePeopleAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_people = null;
    target.tv_name = null;
    target.iv_star1 = null;
    target.iv_star2 = null;
    target.iv_star3 = null;
    target.iv_star4 = null;
    target.iv_star5 = null;
    target.bt_select = null;
    target.des_people = null;
  }
}
