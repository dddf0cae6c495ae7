/*
 * Binds the six ranked product images of HomeFragmentAdapter.ViewHolder_HotSell from
 * ButterKnife.bind in the holder's constructor; unbind drops them all.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class HomeFragmentAdapter$ViewHolder_HotSell_ViewBinding implements Unbinder {
  private HomeFragmentAdapter.ViewHolder_HotSell target;

  @UiThread
  public HomeFragmentAdapter$ViewHolder_HotSell_ViewBinding(
      HomeFragmentAdapter.ViewHolder_HotSell target, View source) {
    this.target = target;

    // iv1 to iv6 map in order to hot-sell list entries 0 to 5 in the adapter; a missing id, or a
    // view that is not an ImageView, makes the lookup throw IllegalStateException.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.ViewHolder_HotSell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so calling unbind twice throws instead of repeating.
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
  }
}
