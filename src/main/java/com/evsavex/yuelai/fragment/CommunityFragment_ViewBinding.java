/*
 * Links CommunityFragment to its inflated layout. The constructor fills the fragment's refresh
 * view, recycler and two status panels. It sends clicks on the publish button and on the
 * no-network retry text to the one OnClick method, which tells them apart by view id. unbind nulls
 * those fields and removes both listeners, and it throws IllegalStateException if it is called a
 * second time.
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

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the publish button.
   */
  private View publishNoteView;

  /**
   * Kept only so unbind can remove the click listener set on the retry text.
   */
  private View noNetworkView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.rl_nonetwork = Utils.findRequiredViewAsType(source, R.id.rl_nonetwork, "field 'rl_nonetwork'", RelativeLayout.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_publishnote, "method 'OnClick'");
    publishNoteView = view;
    // A debouncing listener, so a quick double tap can't open the publish screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_func_nonetwork, "method 'OnClick'");
    noNetworkView = view;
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
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind call hits the guard above.
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.rl_nonetwork = null;
    target.rl_nodata = null;

    // Detaching the listeners stops the anonymous classes, which hold the fragment, from keeping
    // it reachable through the views.
    publishNoteView.setOnClickListener(null);
    publishNoteView = null;
    noNetworkView.setOnClickListener(null);
    noNetworkView = null;
  }
}
