/*
 * Wires the shopping cart screen's views into the activity's fields with Butter Knife and sends
 * clicks on six views to the activity's single OnClick handler. The constructor finds each view
 * under the given root and throws if a required id is missing or has the wrong type. It also keeps
 * the clickable views so that unbind can detach their listeners. unbind may run only once;
 * afterwards the activity's bound fields are null, and a second call throws.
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

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks the binding as cleared.
   */
  private ShoppingCartActivity target;

  /**
   * These views are kept only so that unbind can remove the listeners set on them. The last four
   * are click targets only and are not activity fields.
   */
  private View rlSelectallBuyView;
  private View rlSelectallDeleteView;
  private View rlEditView;
  private View tvDeleteView;
  private View tvSubmitView;
  private View backView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given type. The quoted text
    // names the field in that error message.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", ItemRemoveRecyclerView.class);
    target.cart_num = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cart_num'", TextView.class);
    target.tv_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tv_totalmoney'", TextView.class);
    target.rl_account = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rl_account'", RelativeLayout.class);
    target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_selectall_buy, "field 'rl_selectall_buy' and method 'OnClick'");
    target.rl_selectall_buy = Utils.castView(view, R.id.rl_selectall_buy, "field 'rl_selectall_buy'", RelativeLayout.class);
    rlSelectallBuyView = view;
    // The debouncing listener ignores extra clicks until the current one has been handled, so one
    // quick double tap cannot run OnClick twice. All six listeners call the same handler, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selectall_delete, "field 'rl_selectall_delete' and method 'OnClick'");
    target.rl_selectall_delete = Utils.castView(view, R.id.rl_selectall_delete, "field 'rl_selectall_delete'", RelativeLayout.class);
    rlSelectallDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "method 'OnClick'");
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'OnClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
    tvSubmitView = view;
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
    ShoppingCartActivity target = this.target;
    // This guard makes a second unbind fail right away, instead of calling methods on click views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes the check above trip on any later call.
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity lives on.
    // Code that reads these fields after unbind will see null.
    target.xRefreshView = null;
    target.recyclerView = null;
    target.cart_num = null;
    target.tv_totalmoney = null;
    target.rl_account = null;
    target.rl_delete = null;
    target.edit = null;
    target.rl_selectall_buy = null;
    target.rl_selectall_delete = null;

    // Each listener holds the activity, so it is detached before the view reference is dropped.
    rlSelectallBuyView.setOnClickListener(null);
    rlSelectallBuyView = null;
    rlSelectallDeleteView.setOnClickListener(null);
    rlSelectallDeleteView = null;
    rlEditView.setOnClickListener(null);
    rlEditView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
