/*
 * Fills OpinionDetailsActivity's title and its four detail TextViews through required id lookups.
 * Debounced taps on back are forwarded to the activity's OnClick. unbind clears those fields and
 * the listener and sets target to null, so a second unbind throws IllegalStateException.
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

/**
 * Binds the views of OpinionDetailsActivity and routes back to its OnClick.
 */
public class OpinionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity under binding; null marks the binding as cleared.
   */
  private OpinionDetailsActivity target;

  /**
   * Held so unbind can detach the back listener, which captures target.
   */
  private View viewBack;

  @UiThread
  public OpinionDetailsActivity_ViewBinding(OpinionDetailsActivity target) {
    // Searching from the decor view covers the layout of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionDetailsActivity_ViewBinding(final OpinionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at construction if the id is missing or the view is not a
    // TextView, so the activity never runs with one of these fields null.
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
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
    OpinionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_status = null;
    target.tv_reply = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
