/*
 * Binds the five TextView fields of a GetMoneySecondListAdapter.ViewHolder (date, time, bank,
 * amount, status) to views in the row through ButterKnife, and nulls them in unbind so the holder
 * stops referencing its views.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class GetMoneySecondListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetMoneySecondListAdapter.ViewHolder target;

  @UiThread
  public GetMoneySecondListAdapter$ViewHolder_ViewBinding(GetMoneySecondListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, so a
    // layout mismatch surfaces as soon as the holder is created.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneySecondListAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_time = null;
    target.tv_bank = null;
    target.tv_money = null;
    target.tv_status = null;
  }
}
