/*
 * Finds a product tile's container, rounded product image and description text by id and stores
 * them in the holder. Unbind clears them and rejects a repeat call.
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
import com.evsavex.yuelai.view.RoundImageView;

public class TryCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TryCenterAdapter.ViewHolder target;

  @UiThread
  public TryCenterAdapter$ViewHolder_ViewBinding(TryCenterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    // Looked up as RoundImageView, so the layout must use that class at iv_product or the lookup
    // throws.
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", RoundImageView.class);
    target.tv_product_description = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'tv_product_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryCenterAdapter.ViewHolder target = this.target;
    // Makes unbind single-use: a repeat call throws before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_content = null;
    target.iv_product = null;
    target.tv_product_description = null;
  }
}
