/*
 * Binds the nested article list of HomeFragmentAdapter.ViewHolder_Articles when ButterKnife.bind
 * runs in that holder's constructor, and drops the reference on unbind.
 */
package com.evsavex.yuelai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class HomeFragmentAdapter$ViewHolder_Articles_ViewBinding implements Unbinder {
  private HomeFragmentAdapter.ViewHolder_Articles target;

  @UiThread
  public HomeFragmentAdapter$ViewHolder_Articles_ViewBinding(
      HomeFragmentAdapter.ViewHolder_Articles target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception thrown when R.id.recyclerview_articles
    // is missing or is not a RecyclerView.
    target.recyclerview_articles = Utils.findRequiredViewAsType(source, R.id.recyclerview_articles, "field 'recyclerview_articles'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentAdapter.ViewHolder_Articles target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_articles = null;
  }
}
