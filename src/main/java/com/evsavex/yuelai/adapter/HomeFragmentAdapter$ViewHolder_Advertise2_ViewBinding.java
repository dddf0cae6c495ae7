/*
 * Binds the single ad image of HomeFragmentAdapter.ViewHolder_Advertise2 when ButterKnife.bind
 * runs in that holder's constructor, and clears it on unbind.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class HomeFragmentAdapter$ViewHolder_Advertise2_ViewBinding implements Unbinder {
  private HomeFragmentAdapter.ViewHolder_Advertise2 target;

  @UiThread
  public HomeFragmentAdapter$ViewHolder_Advertise2_ViewBinding(
      HomeFragmentAdapter.ViewHolder_Advertise2 target, View source) {
    this.target = target;

    target.iv_ad2 = Utils.findRequiredViewAsType(source, R.id.iv_ad2, "field 'iv_ad2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.ViewHolder_Advertise2 target = this.target;
    // Clearing target before the field means a second unbind call fails here instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ad2 = null;
  }
}
