/*
 * Finds the four views of a MyCollectAdapter.ViewHolder by id in the row view and clears them
 * again on unbind. MyViewHolder_ViewBinding handles the base-class views.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.itemremove.MyViewHolder_ViewBinding;

public class MyCollectAdapter$ViewHolder_ViewBinding extends MyViewHolder_ViewBinding {
  private MyCollectAdapter.ViewHolder target;

  @UiThread
  public MyCollectAdapter$ViewHolder_ViewBinding(MyCollectAdapter.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails during construction if the row lacks the id or holds a view of a different
    // type.
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCollectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of running twice. This class
    // clears its own fields before the super class clears its fields.
    this.target = null;

    target.iv_product = null;
    target.tv_product = null;
    target.tv_money = null;
    target.iv_check = null;

    super.unbind();
  }
}
