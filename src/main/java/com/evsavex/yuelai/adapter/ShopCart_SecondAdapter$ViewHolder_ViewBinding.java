/*
 * Binds the cart item row's views (check area, picture, name, price, minus and plus buttons and
 * the count field) into the holder's fields. It extends MyViewHolder_ViewBinding: the parent
 * binding runs first in the constructor and is released last in unbind.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.itemremove.MyViewHolder_ViewBinding;

public class ShopCart_SecondAdapter$ViewHolder_ViewBinding extends MyViewHolder_ViewBinding {
  private ShopCart_SecondAdapter.ViewHolder target;

  @UiThread
  public ShopCart_SecondAdapter$ViewHolder_ViewBinding(ShopCart_SecondAdapter.ViewHolder target, View source) {
    // The parent binding works on the same source view before this class does its own lookups.
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type.
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_prduct = Utils.findRequiredViewAsType(source, R.id.tv_prduct, "field 'tv_prduct'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.jian = Utils.findRequiredViewAsType(source, R.id.jian, "field 'jian'", ImageView.class);
    target.numValue = Utils.findRequiredViewAsType(source, R.id.numValue, "field 'numValue'", EditText.class);
    target.jia = Utils.findRequiredViewAsType(source, R.id.jia, "field 'jia'", ImageView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopCart_SecondAdapter.ViewHolder target = this.target;
    // A second unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_check = null;
    target.iv_product = null;
    target.tv_prduct = null;
    target.tv_money = null;
    target.jian = null;
    target.numValue = null;
    target.jia = null;
    target.rl_check = null;

    // The parent's fields are cleared after this class's own, the reverse of the binding order.
    super.unbind();
  }
}
