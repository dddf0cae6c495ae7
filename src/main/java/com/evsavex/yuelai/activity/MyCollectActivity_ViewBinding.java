/*
 * Binds MyCollectActivity's fields to views in a given root and routes clicks on the select-all
 * row, back button and delete button to the activity's OnClick, which tells them apart by view id.
 * The clicked views are kept so unbind can detach their listeners and clear the activity's fields.
 * unbind may run only once.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.itemremove.ItemRemoveRecyclerView;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View view2131231302;
  private View view2131230762;
  private View view2131231427;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the view is missing or of another type.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", ItemRemoveRecyclerView.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_selectall_delete, "field 'rl_selectall_delete' and method 'OnClick'");
    // The select-all row is both a field and a click source, so it is looked up once and then cast
    // for the field.
    target.rl_selectall_delete = Utils.castView(view, R.id.rl_selectall_delete, "field 'rl_selectall_delete'", RelativeLayout.class);
    view2131231302 = view;
    // ButterKnife's debouncing listener ignores clicks that come in rapid succession, then
    // forwards the view so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'OnClick'");
    view2131231427 = view;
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
    MyCollectActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds these views.
    target.xRefreshView = null;
    target.recyclerView = null;
    target.tittle = null;
    target.rl_selectall_delete = null;

    view2131231302.setOnClickListener(null);
    view2131231302 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
  }
}
