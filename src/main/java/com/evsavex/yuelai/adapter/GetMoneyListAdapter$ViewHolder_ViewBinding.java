/*
 * Binds the recycler_list field of a GetMoneyListAdapter.ViewHolder to its view in the row through
 * ButterKnife, and clears it again in unbind.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class GetMoneyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetMoneyListAdapter.ViewHolder target;

  @UiThread
  public GetMoneyListAdapter$ViewHolder_ViewBinding(GetMoneyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no child with this id or that child is not a RecyclerView.
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyListAdapter.ViewHolder target = this.target;
    // Clearing target before the field means a second unbind throws, so a binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_list = null;
  }
}
