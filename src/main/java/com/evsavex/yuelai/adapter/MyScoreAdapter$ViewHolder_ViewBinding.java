/*
 * Fills the four TextView fields of a MyScoreAdapter.ViewHolder from its row view and clears them
 * on unbind. The constructor looks each view up by resource id through ButterKnife's Utils, which
 * fails the bind if a view is absent or of another class.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class MyScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyScoreAdapter.ViewHolder target;

  @UiThread
  public MyScoreAdapter$ViewHolder_ViewBinding(MyScoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any second unbind hit the check above and throw instead of
    // clearing twice.
    this.target = null;

    target.tv_type = null;
    target.tv_time = null;
    target.tv_score = null;
    target.tv_status = null;
  }
}
