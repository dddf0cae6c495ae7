/*
 * Binds MyOpinionActivity's three view fields and routes clicks on the back and add-more views to
 * its OnClick, then clears all of it on unbind. The single-argument constructor searches the
 * window's decor view. Every lookup is required, so an absent id or a view of the wrong type fails
 * at bind time, and after a successful bind every bound field is set.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.itemremove.ItemRemoveRecyclerView;

public class MyOpinionActivity_ViewBinding implements Unbinder {
  private MyOpinionActivity target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131230762;

  private View view2131231191;

  @UiThread
  public MyOpinionActivity_ViewBinding(MyOpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOpinionActivity_ViewBinding(final MyOpinionActivity target, View source) {
    this.target = target;

    View view;
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    // The layout's view must be an ItemRemoveRecyclerView, or the typed lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", ItemRemoveRecyclerView.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addmore, "method 'OnClick'");
    view2131231191 = view;
    // Add-more clicks go to the same OnClick as back; the activity tells them apart by view id.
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
    MyOpinionActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.recyclerView = null;
    target.tittle = null;

    // The listeners are removed so that these views can no longer call into the unbound activity.
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131231191.setOnClickListener(null);
    view2131231191 = null;
  }
}
