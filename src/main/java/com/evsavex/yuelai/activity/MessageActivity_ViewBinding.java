/*
 * Wires MessageActivity's layout views into its fields and sends taps on the back button and the
 * no-network retry text to the activity's OnClick. A constructor looks up every view from a source
 * view, and unbind undoes that work. unbind may run only once, because a second call throws. Both
 * listeners pass the tapped view on, so OnClick can branch on its id.
 */
package com.evsavex.yuelai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;

/**
 * Binds the views of MessageActivity and routes back and tv_func_nonetwork to its OnClick.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MessageActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View viewBack;

  /**
   * Kept only so unbind can remove the retry text's listener.
   */
  private View viewTvFuncNonetwork;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    // findRequiredView throws an IllegalStateException carrying this description if the id is
    // missing. A layout without back therefore fails here instead of later through a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener lets one click through and drops clicks that arrive before it
    // re-arms, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.rl_nodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rl_nodata'", RelativeLayout.class);
    target.rl_nonetwork = Utils.findRequiredViewAsType(source, R.id.rl_nonetwork, "field 'rl_nonetwork'", RelativeLayout.class);
    // tv_func_nonetwork has no matching field on the activity, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.tv_func_nonetwork, "method 'OnClick'");
    viewTvFuncNonetwork = view;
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
    MessageActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.back = null;
    target.recyclerView = null;
    target.xRefreshView = null;
    target.rl_nodata = null;
    target.rl_nonetwork = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvFuncNonetwork.setOnClickListener(null);
    viewTvFuncNonetwork = null;
  }
}
