/*
 * Binds the seven views of a GroupBuyingAdapter.ViewHolder_Product row and releases them, as the
 * butterknife Unbinder for that holder. The constructor finds each id in the inflated row and
 * assigns the view to the matching holder field, and it fails if a view is missing or of the wrong
 * type. unbind nulls every field and clears the stored target, so it works only once per binding.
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

public class GroupBuyingAdapter$ViewHolder_Product_ViewBinding implements Unbinder {
  private GroupBuyingAdapter.ViewHolder_Product target;

  @UiThread
  public GroupBuyingAdapter$ViewHolder_Product_ViewBinding(GroupBuyingAdapter.ViewHolder_Product target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so the product row layout must contain all seven ids with these widget types.
    target.rl_join = Utils.findRequiredViewAsType(source, R.id.rl_join, "field 'rl_join'", RelativeLayout.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.num_people = Utils.findRequiredViewAsType(source, R.id.num_people, "field 'num_people'", TextView.class);
    target.tv_group_num = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tv_group_num'", TextView.class);
    target.tv_des_product = Utils.findRequiredViewAsType(source, R.id.tv_des_product, "field 'tv_des_product'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_past_price = Utils.findRequiredViewAsType(source, R.id.tv_past_price, "field 'tv_past_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyingAdapter.ViewHolder_Product target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here rather than null the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_join = null;
    target.iv_product = null;
    target.num_people = null;
    target.tv_group_num = null;
    target.tv_des_product = null;
    target.tv_product_price = null;
    target.tv_past_price = null;
  }
}
