/*
 * Connects a ProductDivideAdapter.ViewHolder to its group title and to the nested RecyclerView of
 * the group's options, looking both up in the constructor and clearing them in unbind.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class ProductDivideAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDivideAdapter.ViewHolder target;

  @UiThread
  public ProductDivideAdapter$ViewHolder_ViewBinding(ProductDivideAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the row or belongs to a view of another type.
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.tv_dividename = Utils.findRequiredViewAsType(source, R.id.tv_dividename, "field 'tv_dividename'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDivideAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_list = null;
    target.tv_dividename = null;
  }
}
