/*
 * Binds the four recommendation images of HomeFragmentAdapter.ViewHolder_Recommend from
 * ButterKnife.bind in the holder's constructor and nulls them on unbind.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class HomeFragmentAdapter$ViewHolder_Recommend_ViewBinding implements Unbinder {
  private HomeFragmentAdapter.ViewHolder_Recommend target;

  @UiThread
  public HomeFragmentAdapter$ViewHolder_Recommend_ViewBinding(
      HomeFragmentAdapter.ViewHolder_Recommend target, View source) {
    this.target = target;

    // re1 to re4 get separate click actions in the adapter; any id missing from
    // item_home_recommend, or of another view class, makes this throw IllegalStateException with
    // the quoted field name.
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re1, "field 're1'", ImageView.class);
    target.re2 = Utils.findRequiredViewAsType(source, R.id.re2, "field 're2'", ImageView.class);
    target.re3 = Utils.findRequiredViewAsType(source, R.id.re3, "field 're3'", ImageView.class);
    target.re4 = Utils.findRequiredViewAsType(source, R.id.re4, "field 're4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.ViewHolder_Recommend target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re1 = null;
    target.re2 = null;
    target.re3 = null;
    target.re4 = null;
  }
}
