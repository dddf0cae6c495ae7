/*
 * Attaches the ten widget fields of a PrecontactDetailsAdapter.ViewHolder_Double to views looked
 * up by id in an inflated two-slot room row, and detaches them again. The constructor resolves
 * every view before the holder is used, and unbind clears them. A binding can be unbound only
 * once: the first unbind drops the target reference, so a second call finds nothing and throws.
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

public class PrecontactDetailsAdapter$ViewHolder_Double_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private PrecontactDetailsAdapter.ViewHolder_Double target;

  /**
   * Each lookup must find a view of the stated class under source, otherwise ButterKnife's Utils
   * throws and names the field in its message, so the double-room layout must contain every id
   * used below.
   */
  @UiThread
  public PrecontactDetailsAdapter$ViewHolder_Double_ViewBinding(
      PrecontactDetailsAdapter.ViewHolder_Double target, View source) {
    this.target = target;

    // The quoted field names serve only as error text; the view assignment itself comes from the
    // id and class arguments.
    target.rl_choosetime = Utils.findRequiredViewAsType(source, R.id.rl_choosetime, "field 'rl_choosetime'", RelativeLayout.class);
    target.rl_chooseitem1 = Utils.findRequiredViewAsType(source, R.id.rl_chooseitem1, "field 'rl_chooseitem1'", RelativeLayout.class);
    target.rl_choosepeople1 = Utils.findRequiredViewAsType(source, R.id.rl_choosepeople1, "field 'rl_choosepeople1'", RelativeLayout.class);
    target.rl_chooseitem2 = Utils.findRequiredViewAsType(source, R.id.rl_chooseitem2, "field 'rl_chooseitem2'", RelativeLayout.class);
    target.rl_choosepeople2 = Utils.findRequiredViewAsType(source, R.id.rl_choosepeople2, "field 'rl_choosepeople2'", RelativeLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.service_item1 = Utils.findRequiredViewAsType(source, R.id.service_item1, "field 'service_item1'", TextView.class);
    target.service_people1 = Utils.findRequiredViewAsType(source, R.id.service_people1, "field 'service_people1'", TextView.class);
    target.service_item2 = Utils.findRequiredViewAsType(source, R.id.service_item2, "field 'service_item2'", TextView.class);
    target.service_people2 = Utils.findRequiredViewAsType(source, R.id.service_people2, "field 'service_people2'", TextView.class);
  }

  /**
   * Releases the holder's references to its views so the row layout is no longer reachable through
   * them.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below can still
    // reach the holder.
    PrecontactDetailsAdapter.ViewHolder_Double target = this.target;
    // A second unbind on the same binding lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_choosetime = null;
    target.rl_chooseitem1 = null;
    target.rl_choosepeople1 = null;
    target.rl_chooseitem2 = null;
    target.rl_choosepeople2 = null;
    target.tv_time = null;
    target.service_item1 = null;
    target.service_people1 = null;
    target.service_item2 = null;
    target.service_people2 = null;
  }
}
