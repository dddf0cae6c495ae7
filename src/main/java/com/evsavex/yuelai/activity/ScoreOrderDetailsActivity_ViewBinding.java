/*
 * Fills ScoreOrderDetailsActivity's tittle and listView fields from the layout by id and clears
 * them again in unbind; no click listeners are bound.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.ScrollListView;

public class ScoreOrderDetailsActivity_ViewBinding implements Unbinder {
  private ScoreOrderDetailsActivity target;

  @UiThread
  public ScoreOrderDetailsActivity_ViewBinding(ScoreOrderDetailsActivity target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreOrderDetailsActivity_ViewBinding(ScoreOrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, naming the
    // field in the error.
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreOrderDetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.listView = null;
  }
}
