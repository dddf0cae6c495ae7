/*
 * Wires MyScoreActivity's title, score text, refresh view, list and the no-data and no-network
 * panels into its fields. It sends taps on back and on the no-network retry text to the activity's
 * OnClick. unbind clears all of this and may be called only once.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;

/**
 * Binds the views of MyScoreActivity and routes back and tv_func_nonetwork to its OnClick.
 */
public class MyScoreActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null is how a second unbind is refused.
   */
  private MyScoreActivity target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View viewBack;

  /**
   * Kept only so unbind can remove the retry listener.
   */
  private View viewTvFuncNonetwork;

  /**
   * Uses the decor view, so every bound id must be in the activity's content.
   */
  @UiThread
  public MyScoreActivity_ViewBinding(MyScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScoreActivity_ViewBinding(final MyScoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is absent or
    // the view has the wrong class.
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.rl_nonetwork = Utils.findRequiredViewAsType(source, R.id.rl_nonetwork, "field 'rl_nonetwork'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    // Debouncing lets one tap through and drops repeats that arrive before it re-arms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The retry text has no field on the activity. It only gets a listener, and OnClick restarts
    // the list from page 1 through it.
    view = Utils.findRequiredView(source, R.id.tv_func_nonetwork, "method 'OnClick'");
    viewTvFuncNonetwork = view;
    // The debounce matters here because each retry tap sends a network request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScoreActivity target = this.target;
    // A second unbind throws instead of reaching the already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.tv_score = null;
    target.xRefreshView = null;
    target.recyclerView = null;
    target.rl_nodata = null;
    target.rl_nonetwork = null;

    // Removing both listeners releases their captured references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvFuncNonetwork.setOnClickListener(null);
    viewTvFuncNonetwork = null;
  }
}
