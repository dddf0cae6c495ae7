/*
 * Links GroupBuyOrderFragment's title, pager and tab indicator to views in its layout and sends
 * back-button clicks to its OnClick method through a debounced listener. unbind clears those
 * fields, removes the listener and drops the target. It may run only once; a second call throws
 * IllegalStateException.
 */
package com.evsavex.yuelai.fragment;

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

public class GroupBuyOrderFragment_ViewBinding implements Unbinder {
  private GroupBuyOrderFragment target;

  private View view2131230762;

  @UiThread
  public GroupBuyOrderFragment_ViewBinding(final GroupBuyOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    // The back view is kept so that unbind can detach its listener.
    view2131230762 = view;
    // Clicks that arrive while an earlier click is still pending are dropped, so a fast double tap
    // finishes the activity once.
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
    GroupBuyOrderFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.pager = null;
    target.indicator = null;

    // Detaching the listener stops the back view from holding a reference to the fragment.
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
  }
}
