/*
 * Finds the three text views of a MyOpinionAdapter.ViewHolder by id and nulls them on unbind.
 * MyViewHolder_ViewBinding handles the base class.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.itemremove.MyViewHolder_ViewBinding;

public class MyOpinionAdapter$ViewHolder_ViewBinding extends MyViewHolder_ViewBinding {
  private MyOpinionAdapter.ViewHolder target;

  @UiThread
  public MyOpinionAdapter$ViewHolder_ViewBinding(MyOpinionAdapter.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view of another type, makes holder construction fail here.
    target.tv_tittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tv_tittle'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOpinionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the target is nulled first, a repeated unbind throws IllegalStateException.
    this.target = null;

    target.tv_tittle = null;
    target.tv_time = null;
    target.tv_type = null;

    super.unbind();
  }
}
