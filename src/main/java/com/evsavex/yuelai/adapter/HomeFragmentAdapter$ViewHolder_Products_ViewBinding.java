/*
 * Binds the product grid of HomeFragmentAdapter.ViewHolder_Products from ButterKnife.bind in the
 * holder's constructor and clears it on unbind.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class HomeFragmentAdapter$ViewHolder_Products_ViewBinding implements Unbinder {
  private HomeFragmentAdapter.ViewHolder_Products target;

  @UiThread
  public HomeFragmentAdapter$ViewHolder_Products_ViewBinding(
      HomeFragmentAdapter.ViewHolder_Products target, View source) {
    this.target = target;

    // Has to run before the holder constructor sets the two-column layout manager and spacing
    // decoration on this view, which would otherwise hit a null field.
    target.recyclerview_products = Utils.findRequiredViewAsType(source, R.id.recyclerview_products, "field 'recyclerview_products'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.ViewHolder_Products target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_products = null;
  }
}
