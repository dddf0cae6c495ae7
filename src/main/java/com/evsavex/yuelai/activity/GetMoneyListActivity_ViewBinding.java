/*
 * Finds the activity's refresh view and list by id and assigns them to its fields. It routes
 * clicks on the back view to the activity's OnClick through a debouncing listener. It keeps the
 * target and the clicked view until unbind clears both.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;

public class GetMoneyListActivity_ViewBinding implements Unbinder {
  private GetMoneyListActivity target;

  private View view2131230762;

  @UiThread
  public GetMoneyListActivity_ViewBinding(GetMoneyListActivity target) {
    // Searches from the window's decor view so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetMoneyListActivity_ViewBinding(final GetMoneyListActivity target, View source) {
    this.target = target;

    View view;
    // The call throws if the id is absent or has the wrong type; the quoted text names the field
    // in that error.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    // The back view is kept so unbind can remove its click listener.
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
    GetMoneyListActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;

    view2131230762.setOnClickListener(null);
    view2131230762 = null;
  }
}
