/*
 * Connects an AddressListActivity to its layout by finding the refresh view, the recycler list,
 * the title and the more-function text under a root view and storing them in the activity's
 * fields. Clicks on the more-function text and the back button go through debouncing listeners to
 * the activity's OnClick, which tells them apart by id. unbind clears those fields and detaches
 * both listeners, and it may be called only once.
 */
package com.evsavex.yuelai.activity;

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

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View morfuncView;
  private View backView;

  /**
   * The one-argument form searches the activity's whole window, starting from its decor view.
   */
  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    // If the morfunc view is missing or is not a TextView, binding fails immediately.
    view = Utils.findRequiredView(source, R.id.morfunc, "field 'morfunc' and method 'OnClick'");
    target.morfunc = Utils.castView(view, R.id.morfunc, "field 'morfunc'", TextView.class);
    morfuncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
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
    AddressListActivity target = this.target;
    // Clearing target before the fields makes a repeated call throw rather than run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.tittle = null;
    target.morfunc = null;

    morfuncView.setOnClickListener(null);
    morfuncView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
