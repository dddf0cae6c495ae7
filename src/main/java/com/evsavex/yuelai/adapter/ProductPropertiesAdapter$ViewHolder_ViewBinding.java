/*
 * Connects a ProductPropertiesAdapter.ViewHolder to a property group's title and to the nested
 * RecyclerView of its values, which are found in the constructor and released in unbind.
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

public class ProductPropertiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductPropertiesAdapter.ViewHolder target;

  @UiThread
  public ProductPropertiesAdapter$ViewHolder_ViewBinding(ProductPropertiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the row layout or the view has another type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.recycler_property = Utils.findRequiredViewAsType(source, R.id.recycler_property, "field 'recycler_property'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPropertiesAdapter.ViewHolder target = this.target;
    // unbind works only once; the cleared target marks the binding as done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.recycler_property = null;
  }
}
