/*
 * Binds the clickable content area and the eight countdown digit views of
 * HomeFragmentAdapter.ViewHolder_Assemble, and nulls them all on unbind. The constructor runs from
 * ButterKnife.bind inside the holder's constructor, so the views are in place before the adapter
 * sets any text or starts a timer on them.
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

public class HomeFragmentAdapter$ViewHolder_Assemble_ViewBinding implements Unbinder {
  private HomeFragmentAdapter.ViewHolder_Assemble target;

  @UiThread
  public HomeFragmentAdapter$ViewHolder_Assemble_ViewBinding(
      HomeFragmentAdapter.ViewHolder_Assemble target, View source) {
    this.target = target;

    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    // tv_time1 to tv_time8 receive the day, hour, minute and second digits in pairs, tens first,
    // as the adapter writes them; each id must exist in item_home_assemble or the lookup throws.
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.tv_time4 = Utils.findRequiredViewAsType(source, R.id.tv_time4, "field 'tv_time4'", TextView.class);
    target.tv_time5 = Utils.findRequiredViewAsType(source, R.id.tv_time5, "field 'tv_time5'", TextView.class);
    target.tv_time6 = Utils.findRequiredViewAsType(source, R.id.tv_time6, "field 'tv_time6'", TextView.class);
    target.tv_time7 = Utils.findRequiredViewAsType(source, R.id.tv_time7, "field 'tv_time7'", TextView.class);
    target.tv_time8 = Utils.findRequiredViewAsType(source, R.id.tv_time8, "field 'tv_time8'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.ViewHolder_Assemble target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind leaves the holder's countDownTimer untouched; only the view fields are cleared.
    this.target = null;

    target.rl_content = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.tv_time3 = null;
    target.tv_time4 = null;
    target.tv_time5 = null;
    target.tv_time6 = null;
    target.tv_time7 = null;
    target.tv_time8 = null;
  }
}
