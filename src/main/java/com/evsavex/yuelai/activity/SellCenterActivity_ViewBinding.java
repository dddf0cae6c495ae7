/*
 * Binds the seven SellCenterActivity views that show the money figures, avatar and name into its
 * fields, and routes clicks on back, rl_getmoney, rl_mycustomer and rl_mycard to its OnClick. A
 * required lookup throws when its id is absent or holds another view class, and the description
 * names the field or method in that error. unbind clears the activity's fields and removes the
 * four click listeners; a repeat call then throws.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.CircleImageView;

public class SellCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value here marks the bindings as cleared.
   */
  private SellCenterActivity target;

  /**
   * Click targets kept only so unbind can remove their listeners. The activity has no fields for
   * them.
   */
  private View backView;
  private View getMoneyView;
  private View myCustomerView;
  private View myCardView;

  @UiThread
  public SellCenterActivity_ViewBinding(SellCenterActivity target) {
    // Searches from the window decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellCenterActivity_ViewBinding(final SellCenterActivity target, View source) {
    this.target = target;

    target.tv_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tv_totalmoney'", TextView.class);
    target.tv_money_toget = Utils.findRequiredViewAsType(source, R.id.tv_money_toget, "field 'tv_money_toget'", TextView.class);
    target.tv_allmoney_get = Utils.findRequiredViewAsType(source, R.id.tv_allmoney_get, "field 'tv_allmoney_get'", TextView.class);
    target.tv_total_sell = Utils.findRequiredViewAsType(source, R.id.tv_total_sell, "field 'tv_total_sell'", TextView.class);
    target.tv_money_cumulative = Utils.findRequiredViewAsType(source, R.id.tv_money_cumulative, "field 'tv_money_cumulative'", TextView.class);
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_getmoney, "method 'OnClick'");
    getMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mycustomer, "method 'OnClick'");
    myCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mycard, "method 'OnClick'");
    myCardView = view;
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
    SellCenterActivity target = this.target;
    // Clearing target before the views means a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_totalmoney = null;
    target.tv_money_toget = null;
    target.tv_allmoney_get = null;
    target.tv_total_sell = null;
    target.tv_money_cumulative = null;
    target.user_head = null;
    target.tv_nickname = null;

    // Removing the listeners drops the activity references the views hold through them.
    backView.setOnClickListener(null);
    backView = null;
    getMoneyView.setOnClickListener(null);
    getMoneyView = null;
    myCustomerView.setOnClickListener(null);
    myCustomerView = null;
    myCardView.setOnClickListener(null);
    myCardView = null;
  }
}
