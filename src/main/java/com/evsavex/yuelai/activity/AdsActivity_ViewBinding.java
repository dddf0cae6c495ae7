/*
 * Binds an AdsActivity's ad image view and sends clicks on the skip area, through a debouncing
 * listener, to the activity's OnClick. The skip view is kept only so that unbind can remove its
 * listener. unbind also nulls the image field, and it throws if the bindings were already cleared.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

public class AdsActivity_ViewBinding implements Unbinder {
  private AdsActivity target;

  private View rlSkipView;

  @UiThread
  public AdsActivity_ViewBinding(AdsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsActivity_ViewBinding(final AdsActivity target, View source) {
    this.target = target;

    View view;
    target.iv_ads = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'iv_ads'", ImageView.class);
    // The skip area has no field in the activity, so a missing rl_skip view fails binding with a
    // message that names the OnClick method.
    view = Utils.findRequiredView(source, R.id.rl_skip, "method 'OnClick'");
    rlSkipView = view;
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
    AdsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ads = null;

    rlSkipView.setOnClickListener(null);
    rlSkipView = null;
  }
}
