/*
 * Binds the banner carousel and the classify grid of HomeFragmentAdapter.ViewHolder_Banner from
 * ButterKnife.bind in the holder's constructor; unbind nulls both.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.banner.ImageCycleView;

public class HomeFragmentAdapter$ViewHolder_Banner_ViewBinding implements Unbinder {
  private HomeFragmentAdapter.ViewHolder_Banner target;

  @UiThread
  public HomeFragmentAdapter$ViewHolder_Banner_ViewBinding(
      HomeFragmentAdapter.ViewHolder_Banner target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageCycleView.class);
    // Must succeed before the holder constructor continues, because that constructor sets a
    // four-column GridLayoutManager on this RecyclerView right after binding.
    target.recyclerview_classify = Utils.findRequiredViewAsType(source, R.id.recyclerview_classify, "field 'recyclerview_classify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.ViewHolder_Banner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat unbind throw.
    this.target = null;

    target.banner = null;
    target.recyclerview_classify = null;
  }
}
