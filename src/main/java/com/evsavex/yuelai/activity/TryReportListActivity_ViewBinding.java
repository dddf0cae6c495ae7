/*
 * Connects TryReportListActivity's five annotated fields to their layout views and routes
 * back-view clicks, debounced, to the activity's OnClick. The constructor fills the fields through
 * checked, typed lookups that throw if a view is missing. unbind clears the fields and detaches
 * the listener, and it throws if called a second time.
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

public class TryReportListActivity_ViewBinding implements Unbinder {
  private TryReportListActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view2131230762;

  @UiThread
  public TryReportListActivity_ViewBinding(TryReportListActivity target) {
    // Searches the whole window, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryReportListActivity_ViewBinding(final TryReportListActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.rl_nonetwork = Utils.findRequiredViewAsType(source, R.id.rl_nonetwork, "field 'rl_nonetwork'", RelativeLayout.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230762 = view;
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
    TryReportListActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.xRefreshView = null;
    target.recyclerView = null;
    target.rl_nonetwork = null;
    target.rl_nodata = null;

    view2131230762.setOnClickListener(null);
    view2131230762 = null;
  }
}
