/*
 * Binds ShoppingcartFragment's annotated view fields and click handler to a layout with
 * ButterKnife. The constructor looks up each required view under source by id, casts it to the
 * field's type and assigns it on the target. Five views also get a DebouncingOnClickListener that
 * forwards the click to target.OnClick. Those clickable views are kept in fields so unbind can
 * detach their listeners and drop every reference to the fragment's views.
 */
package com.evsavex.yuelai.fragment;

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

public class ShoppingcartFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call sees null and throws.
   */
  private ShoppingcartFragment target;

  /**
   * Each of these view fields holds one clickable view only so unbind can clear its listener.
   */
  private View view2131231301;

  private View view2131231427;

  private View view2131231229;

  private View view2131231302;

  private View view2131231541;

  @UiThread
  public ShoppingcartFragment_ViewBinding(final ShoppingcartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has a different type, so the layout must contain every bound id.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", ItemRemoveRecyclerView.class);
    target.cart_num = Utils.findRequiredViewAsType(source, R.id.cart_num, "field 'cart_num'", TextView.class);
    target.tv_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tv_totalmoney'", TextView.class);
    target.rl_account = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rl_account'", RelativeLayout.class);
    target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    // These two views are both fields and click targets, so the plain lookup is followed by a
    // cast; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_selectall_buy, "field 'rl_selectall_buy' and method 'OnClick'");
    target.rl_selectall_buy = Utils.castView(view, R.id.rl_selectall_buy, "field 'rl_selectall_buy'", RelativeLayout.class);
    view2131231301 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable post has run on the main thread, so rapid double taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selectall_delete, "field 'rl_selectall_delete' and method 'OnClick'");
    target.rl_selectall_delete = Utils.castView(view, R.id.rl_selectall_delete, "field 'rl_selectall_delete'", RelativeLayout.class);
    view2131231302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // rl_edit, tv_delete and tv_submit have no field on the fragment; they are looked up only to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.rl_edit, "method 'OnClick'");
    view2131231229 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnClick'");
    view2131231541 = view;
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
    ShoppingcartFragment target = this.target;
    // Clearing twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the view tree, and any later access to these
    // fields in the fragment gets null.
    target.xRefreshView = null;
    target.recyclerView = null;
    target.cart_num = null;
    target.tv_totalmoney = null;
    target.rl_account = null;
    target.rl_delete = null;
    target.edit = null;
    target.rl_selectall_buy = null;
    target.rl_selectall_delete = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // fragment.
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
    view2131231302.setOnClickListener(null);
    view2131231302 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231427.setOnClickListener(null);
    view2131231427 = null;
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
  }
}
