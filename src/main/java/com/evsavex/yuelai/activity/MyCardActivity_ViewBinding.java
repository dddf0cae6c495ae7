/*
 * Wires MyCardActivity's title, avatar, name, phone, invite-code and QR views into its fields and
 * sends back-button taps to its OnClick. unbind nulls those six fields and removes the listener,
 * and it may run only once.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsavex.yuelai.R;

/**
 * Binds the views of MyCardActivity and routes back to its OnClick.
 */
public class MyCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a repeated unbind is caught.
   */
  private MyCardActivity target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View viewBack;

  /**
   * Uses the activity's decor view as the root for every lookup.
   */
  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is missing, or if the
    // view is not of the given class.
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_userphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tv_userphone'", TextView.class);
    target.invite_code = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'invite_code'", TextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    // Back is looked up only for its click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    // Debouncing lets one tap through until it re-arms, so rapid taps produce a single OnClick.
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
    MyCardActivity target = this.target;
    // Rejects a second unbind once target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_userphone = null;
    target.invite_code = null;
    target.iv_code = null;

    // Removing the listener releases its captured reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
