/*
 * Looks up MyServiceOrderActivity's title TextView, its tab-row RecyclerView and its
 * NoScrollViewPager into the activity's fields on construction. Debounced taps on the back view go
 * to the activity's OnClick. unbind reverses this by clearing those fields and the back listener;
 * a second unbind throws because target is already null.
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

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.view.NoScrollViewPager;

/**
 * Binds the title, tab row and pager of MyServiceOrderActivity and routes back to its OnClick.
 */
public class MyServiceOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeat unbind is
   * detected.
   */
  private MyServiceOrderActivity target;

  /**
   * Kept only so unbind can remove the back listener, whose anonymous class holds a reference to
   * target.
   */
  private View viewBack;

  @UiThread
  public MyServiceOrderActivity_ViewBinding(MyServiceOrderActivity target) {
    // The window's decor view is the search root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServiceOrderActivity_ViewBinding(final MyServiceOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.recycler_indicator = Utils.findRequiredViewAsType(source, R.id.recycler_indicator, "field 'recycler_indicator'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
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
    MyServiceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.recycler_indicator = null;
    target.viewpager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
