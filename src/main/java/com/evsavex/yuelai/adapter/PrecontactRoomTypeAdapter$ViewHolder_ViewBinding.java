/*
 * Generated ButterKnife binding that fills the holder's tv_roomtype field from the inflated row
 * and clears it again on unbind. findRequiredViewAsType fails with an exception when the row has
 * no view with that id or the view is not a TextView.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class PrecontactRoomTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrecontactRoomTypeAdapter.ViewHolder target;

  @UiThread
  public PrecontactRoomTypeAdapter$ViewHolder_ViewBinding(PrecontactRoomTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string names the field in the exception raised when the view cannot be found or cast.
    target.tv_roomtype = Utils.findRequiredViewAsType(source, R.id.tv_roomtype, "field 'tv_roomtype'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrecontactRoomTypeAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_roomtype = null;
  }
}
