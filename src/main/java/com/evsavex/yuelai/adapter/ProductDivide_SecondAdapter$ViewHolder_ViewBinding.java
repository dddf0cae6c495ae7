/*
 * Connects a ProductDivide_SecondAdapter.ViewHolder to one option cell: its background container,
 * its name text and its remove icon, which are found in the constructor and released in unbind.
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

public class ProductDivide_SecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductDivide_SecondAdapter.ViewHolder target;

  @UiThread
  public ProductDivide_SecondAdapter$ViewHolder_ViewBinding(
      ProductDivide_SecondAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each of the three ids must be in the cell layout with the matching view type, or the lookup
    // throws.
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDivide_SecondAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    this.target = null;

    target.rl_content = null;
    target.tv_name = null;
    target.iv_delete = null;
  }
}
