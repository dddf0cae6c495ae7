/*
 * Binds the two views of a property row holder by id and releases them later. The constructor must
 * run before the holder's fields are used, and unbind can succeed only once.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class ProductProperties_SecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductProperties_SecondAdapter.ViewHolder target;

  @UiThread
  public ProductProperties_SecondAdapter$ViewHolder_ViewBinding(ProductProperties_SecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // field types must stay in step.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rl_inner = Utils.findRequiredViewAsType(source, R.id.rl_inner, "field 'rl_inner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductProperties_SecondAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.rl_inner = null;
  }
}
