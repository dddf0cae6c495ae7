/*
 * Wires an OrderDetailsActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches click listeners that all forward to the
 * activity's single OnClick method. The six clickable views are kept in this object's own fields
 * so that unbind can detach their listeners later. unbind clears the activity's view fields and
 * listeners and may run only once, because it uses the stored target to tell whether it has
 * already run.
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

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.ScrollListView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and checks it to reject a
   * second call.
   */
  private OrderDetailsActivity target;

  /**
   * Holds the confirm-receive row so unbind can remove the listener set on it; the five fields
   * below do the same for the other clickable views.
   */
  private View view2131231222;

  private View view2131231317;

  private View view2131231470;

  private View view2131230762;

  private View view2131231202;

  private View view2131230780;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole activity layout;
    // call this only after the content view is set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent, naming the field in
    // the message; the typed form also fails when the view is not of the given class.
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ScrollListView.class);
    target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_userphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tv_userphone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_product_num = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tv_product_num'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.rl_tobepaid = Utils.findRequiredViewAsType(source, R.id.rl_tobepaid, "field 'rl_tobepaid'", RelativeLayout.class);
    // A view that has both a field and a click handler is found untyped first, so the same
    // instance can be cast into the field, saved for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_confirmreceive, "field 'rl_confirmreceive' and method 'OnClick'");
    target.rl_confirmreceive = Utils.castView(view, R.id.rl_confirmreceive, "field 'rl_confirmreceive'", RelativeLayout.class);
    view2131231222 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a double tap runs OnClick once. OnClick receives the clicked view and must tell the six
    // views apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tocomment, "field 'rl_tocomment' and method 'OnClick'");
    target.rl_tocomment = Utils.castView(view, R.id.rl_tocomment, "field 'rl_tocomment'", RelativeLayout.class);
    view2131231317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_transportfee = Utils.findRequiredViewAsType(source, R.id.tv_transportfee, "field 'tv_transportfee'", TextView.class);
    target.rl_shop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    target.tv_discountfee = Utils.findRequiredViewAsType(source, R.id.tv_discountfee, "field 'tv_discountfee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logisticsinfo, "field 'tv_logisticsinfo' and method 'OnClick'");
    target.tv_logisticsinfo = Utils.castView(view, R.id.tv_logisticsinfo, "field 'tv_logisticsinfo'", TextView.class);
    view2131231470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The back, cancel-order and pay views have no activity field; only this object keeps them,
    // and only for removing their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancleorder, "method 'OnClick'");
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_payorder, "method 'OnClick'");
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind fails here rather than dereferencing the view fields that were nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy.
    target.tittle = null;
    target.listView = null;
    target.tv_shopname = null;
    target.tv_username = null;
    target.tv_userphone = null;
    target.tv_address = null;
    target.tv_money = null;
    target.tv_product_num = null;
    target.tv_order_num = null;
    target.tv_order_date = null;
    target.tv_remark = null;
    target.rl_tobepaid = null;
    target.rl_confirmreceive = null;
    target.rl_tocomment = null;
    target.tv_transportfee = null;
    target.rl_shop = null;
    target.tv_discountfee = null;
    target.tv_logisticsinfo = null;

    // Removing each listener breaks the path from the view back to the activity, because every
    // anonymous listener captured target.
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231317.setOnClickListener(null);
    view2131231317 = null;
    view2131231470.setOnClickListener(null);
    view2131231470 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
  }
}
