/*
 * Connects a PayForVipActivity's views to its fields, sends clicks on the pay-now and back views
 * to its OnClick method, and undoes this on unbind. The constructor looks up four description
 * TextViews and the pay-now TextView under a source view. It keeps both clickable views in fields
 * so unbind can detach their listeners later. unbind may run only once; a second call throws.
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

public class PayForVipActivity_ViewBinding implements Unbinder {
  private PayForVipActivity target;

  private View view2131231492;

  private View view2131230762;

  @UiThread
  public PayForVipActivity_ViewBinding(PayForVipActivity target) {
    // The window's decor view is the lookup root, so the activity's layout must already be set, or
    // each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForVipActivity_ViewBinding(final PayForVipActivity target, View source) {
    this.target = target;

    View view;
    target.tv_userdes1 = Utils.findRequiredViewAsType(source, R.id.tv_userdes1, "field 'tv_userdes1'", TextView.class);
    target.tv_userdes2 = Utils.findRequiredViewAsType(source, R.id.tv_userdes2, "field 'tv_userdes2'", TextView.class);
    target.tv_userdes3 = Utils.findRequiredViewAsType(source, R.id.tv_userdes3, "field 'tv_userdes3'", TextView.class);
    target.tv_userdes4 = Utils.findRequiredViewAsType(source, R.id.tv_userdes4, "field 'tv_userdes4'", TextView.class);
    // Looking the view up once untyped lets the same instance fill the typed field and take the
    // listener; the description names both uses in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_paynow, "field 'tv_paynow' and method 'OnClick'");
    target.tv_paynow = Utils.castView(view, R.id.tv_paynow, "field 'tv_paynow'", TextView.class);
    view2131231492 = view;
    // The debouncing listener ignores a click that follows another one too closely, so a fast
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Back is bound for clicks only and is never stored on the activity.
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
    PayForVipActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once rather than null
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_userdes1 = null;
    target.tv_userdes2 = null;
    target.tv_userdes3 = null;
    target.tv_userdes4 = null;
    target.tv_paynow = null;

    // Each listener captures the activity, so it is removed here or the views would keep the
    // activity reachable.
    view2131231492.setOnClickListener(null);
    view2131231492 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
  }
}
