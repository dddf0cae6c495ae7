/*
 * Finds the picture, name and quantity views of a MyOrderChildAdapter.ViewHolder by id and
 * releases them on unbind.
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

public class MyOrderChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrderChildAdapter.ViewHolder target;

  @UiThread
  public MyOrderChildAdapter$ViewHolder_ViewBinding(MyOrderChildAdapter.ViewHolder target, View source) {
    this.target = target;

    // Construction fails if item_myorderchild lacks one of these ids or holds a view of a
    // different type.
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tv_product'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderChildAdapter.ViewHolder target = this.target;
    // The target is nulled before its fields, so unbinding twice throws. Subclasses must call this
    // method, as @CallSuper demands.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_product = null;
    target.tv_product = null;
    target.tv_num = null;
  }
}
