/*
 * Connects a ChooseItemActivity to its list and title views. It sends clicks on both the back
 * button and the confirm area to the same OnClick, which tells them apart by view id. The
 * one-argument constructor searches the activity window's decor view, and each lookup throws if
 * the view is missing or has the wrong type. unbind works once and removes both click listeners.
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

public class ChooseItemActivity_ViewBinding implements Unbinder {
  private ChooseItemActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131230762;

  /**
   * Keeps the confirm view so unbind can remove its click listener.
   */
  private View view2131231221;

  @UiThread
  public ChooseItemActivity_ViewBinding(ChooseItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseItemActivity_ViewBinding(final ChooseItemActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'OnClick'");
    view2131231221 = view;
    // Also a debouncing listener, so a quick double tap on confirm does not post the choice twice.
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
    ChooseItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind call fails at the guard
    // above.
    this.target = null;

    target.recyclerView = null;
    target.tittle = null;

    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
  }
}
