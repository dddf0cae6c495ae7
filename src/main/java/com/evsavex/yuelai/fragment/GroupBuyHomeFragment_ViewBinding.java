/*
 * Links GroupBuyHomeFragment's view fields to views in its inflated layout and sends back-button
 * clicks to its OnClick method. The constructor fills the refresh view, the list and the title,
 * and attaches a debounced click listener. unbind nulls those fields, removes the listener and
 * clears the target. It may run only once; a second call throws IllegalStateException.
 */
package com.evsavex.yuelai.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;

public class GroupBuyHomeFragment_ViewBinding implements Unbinder {
  private GroupBuyHomeFragment target;

  private View view2131230762;

  @UiThread
  public GroupBuyHomeFragment_ViewBinding(final GroupBuyHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    // The back view is kept so that unbind can remove its listener later.
    view2131230762 = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still pending, so
    // a quick double tap calls OnClick once.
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
    GroupBuyHomeFragment target = this.target;
    // A cleared target marks the bindings as already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.tittle = null;

    // Removing the listener means the back view no longer holds a reference to the fragment.
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
  }
}
