/*
 * Binds ServiceOrderCommentActivity's title and list views from a root view, and routes clicks on
 * the back and submit buttons to the activity's single OnClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as that root. unbind clears the fields and
 * listeners, and it may run only once.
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

public class ServiceOrderCommentActivity_ViewBinding implements Unbinder {
  private ServiceOrderCommentActivity target;

  /**
   * Kept only so that unbind can detach the listener, because the activity has no field for this
   * button.
   */
  private View viewBtCommit;

  private View viewBack;

  @UiThread
  public ServiceOrderCommentActivity_ViewBinding(ServiceOrderCommentActivity target) {
    // The decor view holds the whole inflated layout, so every id is looked up from the top of the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderCommentActivity_ViewBinding(final ServiceOrderCommentActivity target,
      View source) {
    this.target = target;

    View view;
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    // findRequiredView throws if the layout lacks the id, so both buttons must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'OnClick'");
    viewBtCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    ServiceOrderCommentActivity target = this.target;
    // The first call nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.recycler_list = null;

    viewBtCommit.setOnClickListener(null);
    viewBtCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
