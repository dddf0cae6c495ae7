/*
 * Binds and releases the banner image view of a GroupBuyingAdapter.ViewHolder_Banner as the
 * butterknife Unbinder for that holder. The constructor finds R.id.banner in the source view and
 * stores it on the holder, and unbind clears it again.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class GroupBuyingAdapter$ViewHolder_Banner_ViewBinding implements Unbinder {
  private GroupBuyingAdapter.ViewHolder_Banner target;

  @UiThread
  public GroupBuyingAdapter$ViewHolder_Banner_ViewBinding(GroupBuyingAdapter.ViewHolder_Banner target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyingAdapter.ViewHolder_Banner target = this.target;
    // Because target is nulled on the first call, a second unbind finds it null and throws, so the
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
