/*
 * Binds the product image, name and price views of a MyShareAdapter.ViewHolder, on top of the
 * fields bound by the MyViewHolder_ViewBinding superclass. The super constructor runs first, so
 * inherited fields are resolved before these three.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.itemremove.MyViewHolder_ViewBinding;

public class MyShareAdapter$ViewHolder_ViewBinding extends MyViewHolder_ViewBinding {
  private MyShareAdapter.ViewHolder target;

  @UiThread
  public MyShareAdapter$ViewHolder_ViewBinding(MyShareAdapter.ViewHolder target, View source) {
    super(target, source);
    this.target = target;

    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    MyShareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_product = null;
    target.tv_product = null;
    target.tv_money = null;

    // Own fields are cleared first, then the superclass clears the inherited ones; a second call
    // throws at the null check above.
    super.unbind();
  }
}
