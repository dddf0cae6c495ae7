/*
 * Wires MyOrderActivity's title, tab indicator and ViewPager into its fields and sends back-button
 * taps to its OnClick. unbind clears them once, and calling it again throws.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;
import com.viewpagerindicator.TabPageIndicator;

/**
 * Binds the title, tab indicator and pager of MyOrderActivity and routes back to its OnClick.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  private MyOrderActivity target;

  /**
   * Held only so unbind can remove the back listener.
   */
  private View viewBack;

  /**
   * Searches the whole decor view, so a subclass such as MyScoreOrderActivity must use a layout
   * that has these ids.
   */
  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    // Throws an IllegalStateException if the view is missing or is not a TabPageIndicator.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    // The debouncing listener ignores taps that come in before it re-arms.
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
    MyOrderActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.indicator = null;
    target.pager = null;

    // Removing the listener releases the activity it captured.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
