/*
 * Binds MyScoreOrderFragment's views for Butter Knife. The constructor looks up the four views by
 * id and writes them into the fragment's fields. It also routes clicks on the retry view to the
 * fragment's OnClick. unbind clears those fields, removes the listener and may be called only
 * once.
 */
package com.evsavex.yuelai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;

public class MyScoreOrderFragment_ViewBinding implements Unbinder {
  private MyScoreOrderFragment target;

  /**
   * Kept so unbind can detach the listener set on the retry view.
   */
  private View tvFuncNonetworkView;

  @UiThread
  public MyScoreOrderFragment_ViewBinding(final MyScoreOrderFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if a required id is missing from the inflated layout or has a different
    // view type.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.rl_nonetwork = Utils.findRequiredViewAsType(source, R.id.rl_nonetwork, "field 'rl_nonetwork'", RelativeLayout.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_func_nonetwork, "method 'OnClick'");
    tvFuncNonetworkView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap starts only one reload.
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
    MyScoreOrderFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.rl_nonetwork = null;
    target.rl_nodata = null;

    tvFuncNonetworkView.setOnClickListener(null);
    tvFuncNonetworkView = null;
  }
}
