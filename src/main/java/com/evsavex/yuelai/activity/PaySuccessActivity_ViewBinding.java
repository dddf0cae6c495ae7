/*
 * Binds PaySuccessActivity's title and order-details TextViews to its fields and routes clicks on
 * the details and back views to its OnClick. The two clicked views are kept in fields so unbind
 * can strip their listeners. Construction finds each view under the source root and throws if one
 * is missing. unbind nulls the activity fields and listeners and may be called once only.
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

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view2131231563;

  private View view2131230762;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the decor view as the root, so this must run after the activity's content view is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    // One lookup serves both the typed field and the click listener; a missing id throws with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.tv_view_orderdetails, "field 'tv_view_orderdetails' and method 'OnClick'");
    target.tv_view_orderdetails = Utils.castView(view, R.id.tv_view_orderdetails, "field 'tv_view_orderdetails'", TextView.class);
    view2131231563 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.tv_view_orderdetails = null;

    // The listeners hold the activity, so detaching them stops the views from keeping it alive.
    view2131231563.setOnClickListener(null);
    view2131231563 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
  }
}
