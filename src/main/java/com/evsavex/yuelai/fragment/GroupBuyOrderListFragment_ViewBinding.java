/*
 * Links GroupBuyOrderListFragment's refresh view, list and its two status panels (no network and
 * no data) to views in the layout. It also sends clicks on the no-network retry view to the
 * fragment's OnClick method through a debounced listener. unbind nulls all four fields, removes
 * the listener and drops the target, and throws IllegalStateException if called a second time.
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

public class GroupBuyOrderListFragment_ViewBinding implements Unbinder {
  private GroupBuyOrderListFragment target;

  private View view2131231457;

  @UiThread
  public GroupBuyOrderListFragment_ViewBinding(final GroupBuyOrderListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so every panel must
    // exist in the layout.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.rl_nonetwork = Utils.findRequiredViewAsType(source, R.id.rl_nonetwork, "field 'rl_nonetwork'", RelativeLayout.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_func_nonetwork, "method 'OnClick'");
    // The retry view is kept so that unbind can detach its listener.
    view2131231457 = view;
    // Clicks that arrive while an earlier click is still pending are dropped, so a fast double tap
    // sends one reload request.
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
    GroupBuyOrderListFragment target = this.target;
    // A null target means the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.rl_nonetwork = null;
    target.rl_nodata = null;

    // Detaching the listener stops the retry view from holding a reference to the fragment.
    view2131231457.setOnClickListener(null);
    view2131231457 = null;
  }
}
