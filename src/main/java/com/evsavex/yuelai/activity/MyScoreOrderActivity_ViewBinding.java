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
 * Binds the title, tab indicator and pager of MyScoreOrderActivity and routes back to its OnClick.
 */
public class MyScoreOrderActivity_ViewBinding implements Unbinder {
  private MyScoreOrderActivity target;

  private View viewBack;

  @UiThread
  public MyScoreOrderActivity_ViewBinding(MyScoreOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScoreOrderActivity_ViewBinding(final MyScoreOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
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
    MyScoreOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.indicator = null;
    target.pager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
