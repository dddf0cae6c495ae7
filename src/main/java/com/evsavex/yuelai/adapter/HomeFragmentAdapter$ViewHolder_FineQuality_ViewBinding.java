/*
 * Binds the four tappable images of HomeFragmentAdapter.ViewHolder_FineQuality when
 * ButterKnife.bind runs in the holder's constructor, and nulls them on unbind.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class HomeFragmentAdapter$ViewHolder_FineQuality_ViewBinding implements Unbinder {
  private HomeFragmentAdapter.ViewHolder_FineQuality target;

  @UiThread
  public HomeFragmentAdapter$ViewHolder_FineQuality_ViewBinding(
      HomeFragmentAdapter.ViewHolder_FineQuality target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field if the id is missing from the row
    // layout or is not an ImageView, so a layout change fails when the holder is created rather
    // than later in onBindViewHolder.
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", ImageView.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", ImageView.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", ImageView.class);
    target.item4 = Utils.findRequiredViewAsType(source, R.id.item4, "field 'item4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.ViewHolder_FineQuality target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
  }
}
